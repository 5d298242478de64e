/*
 * Bottom sheet for picking one of three order filters (all, calculated, paid). The host configures
 * it through setters for the click listeners, badge counts and the selected filter. The counts and
 * filter are held in LiveData and observed with viewLifecycleOwner in onViewCreated. Values set
 * before the sheet is shown therefore appear once its view exists, and later values update it.
 * Each option closes the sheet before calling its listener.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.databinding.FragmentOrderFilterDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderFilterDialogFragment : BottomSheetDialogFragment() {

    /**
     * All three listeners start as null. A click with no listener set only dismisses the sheet.
     */
    var onClickAll: OnClickListener? = null
    var onClickCalculated: OnClickListener? = null
    var onClickPaid: OnClickListener? = null

    /**
     * A count set before the view exists is kept here and applied when onViewCreated starts
     * observing.
     */
    var orderCountAll: MutableLiveData<Int> = MutableLiveData()
    var orderCountCalculated: MutableLiveData<Int> = MutableLiveData()
    var orderCountPaid: MutableLiveData<Int> = MutableLiveData()

    /**
     * Expected to hold one of the companion constants. Any other string leaves every radio
     * unchecked.
     */
    var filterSelected: MutableLiveData<String> = MutableLiveData()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_filter_dialog, container, false)
    }

    fun setOnClickAllListener(onClickItem: OnClickListener?) {
        this.onClickAll = onClickItem
    }

    fun setOnClickCalculatedListener(onClickItem: OnClickListener?) {
        this.onClickCalculated = onClickItem
    }

    fun setOnClickPaidListener(onClickItem: OnClickListener?) {
        this.onClickPaid = onClickItem
    }

    fun setBadgeAll(count: Int?) {
        // LiveData.setValue requires the main thread.
        this.orderCountAll.value = count
    }

    fun setBadgeCalculated(count: Int?) {
        this.orderCountCalculated.value = count
    }

    fun setBadgePaid(count: Int?) {
        this.orderCountPaid.value = count
    }

    fun setFilterSelected(filter: String) {
        this.filterSelected.value = filter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentOrderFilterDialogBinding.bind(view)
        // Each option closes the sheet and runs its listener.
        binding.btnAll.setOnClickListener { dismiss(); onClickAll?.onClick() }
        binding.btnCalculated.setOnClickListener { dismiss(); onClickCalculated?.onClick() }
        binding.btnPaid.setOnClickListener { dismiss(); onClickPaid?.onClick() }
        // A null count is shown as "0".
        orderCountAll.observe(viewLifecycleOwner) { binding.badgeAll.text = (it ?: 0).toString() }
        orderCountCalculated.observe(viewLifecycleOwner) { binding.badgeCalculated.text = (it ?: 0).toString() }
        orderCountPaid.observe(viewLifecycleOwner) { binding.badgePaid.text = (it ?: 0).toString() }
        // Exactly one radio is checked when the value matches a constant.
        filterSelected.observe(viewLifecycleOwner) {
            binding.radioAll.isChecked = it == FILTER_ALL_SELECTED
            binding.radioCalculated.isChecked = it == FILTER_CALCULATED_SELECTED
            binding.radioPaid.isChecked = it == FILTER_PAID_SELECTED
        }
    }

    /**
     * The callback takes no arguments, so the host tells the options apart by which setter it
     * registered the listener with.
     */
    interface OnClickListener {
        fun onClick()
    }

    /**
     * Values passed to setFilterSelected and compared in the filterSelected observer.
     */
    companion object {
        const val FILTER_ALL_SELECTED = "FILTER_ALL_SELECTED"
        const val FILTER_CALCULATED_SELECTED = "FILTER_CALCULATED_SELECTED"
        const val FILTER_PAID_SELECTED = "FILTER_PAID_SELECTED"
    }
}
