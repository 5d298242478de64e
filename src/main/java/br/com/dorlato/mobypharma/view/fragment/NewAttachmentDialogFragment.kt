/*
 * Shows a bottom sheet with camera, gallery and barcode buttons and passes each tap to a callback
 * that the host sets through the setters or the public properties. Each button calls its callback,
 * if one is set, and then dismisses the sheet, so the sheet handles one choice per showing.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.dorlato.mobypharma.databinding.FragmentOrderNewAttachmentBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewAttachmentDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which the framework runs before onViewCreated reads it.
     */
    lateinit var binding: FragmentOrderNewAttachmentBinding

    /**
     * Stays null when the host sets no callback, and a tap then only closes the sheet; the same
     * holds for the gallery and barcode callbacks.
     */
    var onClickCamera: OnClickListener? = null
    var onClickGallery: OnClickListener? = null
    var onClickBarcode: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderNewAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCamera.setOnClickListener {
            onClickCamera?.onClick()
            dismiss()
        }
        binding.btnGallery.setOnClickListener {
            onClickGallery?.onClick()
            dismiss()
        }
        binding.btnBarcode.setOnClickListener {
            onClickBarcode?.onClick()
            dismiss()
        }
    }

    fun setOnClickCameraListener(onClickItem: OnClickListener) {
        onClickCamera = onClickItem
    }

    fun setOnClickGalleryListener(onClickItem: OnClickListener) {
        onClickGallery = onClickItem
    }

    fun setOnClickBarcodeListener(onClickItem: OnClickListener) {
        onClickBarcode = onClickItem
    }

    interface OnClickListener {
        fun onClick()
    }

}
