/*
 * Shows a bottom sheet with camera, gallery and remove buttons that report taps through the nested
 * OnClickListener. Each button runs its listener, if one is set, and then dismisses the sheet.
 * Listeners are read at tap time, so they can be set at any point before then. showButtonRemove,
 * by contrast, is read once in onViewCreated and must be set before the sheet is shown.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.dorlato.mobypharma.databinding.FragmentTakePictureDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TakePictureDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentTakePictureDialogBinding

    var onClickCamera: OnClickListener? = null
    var onClickGallery: OnClickListener? = null
    var onClickRemove: OnClickListener? = null
    var showButtonRemove = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTakePictureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCamera.setOnClickListener {
            if (onClickCamera != null) {
                onClickCamera?.onClick()
            }

            // Dismissal happens even when no listener is set, so a tap always closes the sheet.
            dismiss()
        }

        binding.btnGallery.setOnClickListener {
            if (onClickGallery != null) {
                onClickGallery?.onClick()
            }

            dismiss()
        }

        binding.btnRemove.setOnClickListener {
            if (onClickRemove != null) {
                onClickRemove?.onClick()
            }

            dismiss()
        }

        // Remove is hidden with GONE rather than INVISIBLE, so the sheet leaves no gap for it.
        if (showButtonRemove) {
            binding.btnRemove.visibility = View.VISIBLE
        } else {
            binding.btnRemove.visibility = View.GONE
        }
    }

    fun setOnClickCameraListener(onClickItem: OnClickListener) {
        onClickCamera = onClickItem
    }

    fun setOnClickGalleryListener(onClickItem: OnClickListener) {
        onClickGallery = onClickItem
    }

    fun setOnClickRemoveListener(onClickItem: OnClickListener) {
        onClickRemove = onClickItem
    }

    interface OnClickListener {
        fun onClick()
    }
}
