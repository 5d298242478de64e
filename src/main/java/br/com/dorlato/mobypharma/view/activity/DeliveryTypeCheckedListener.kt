/*
 * Switches the order screen between home, locker and store delivery when the radio selection
 * changes. Each branch shows one layout, hides the other two, and sets the confirmation label. If
 * that option's adapter has a selected model, it is copied as a one-item list into
 * orderDeliveryAdapterAddressConfirm. Otherwise the confirm adapter keeps what it held before.
 */
package br.com.dorlato.mobypharma.view.activity

import android.view.View
import android.widget.RadioGroup

import br.com.dorlato.mobypharma.R

class DeliveryTypeCheckedListener(private val activity: OrderInsertActivity) :
        RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the home or locker button falls into the store branch.
        when (checkedId) {
            R.id.radioDeliveryHome -> {
                activity.layoutAddresses.visibility = View.VISIBLE
                activity.layoutStories.visibility = View.GONE
                activity.layoutLockers.visibility = View.GONE
                activity.textViewOptionLocker.visibility = View.GONE
                activity.textDeliveryTypeConfirm.text = activity.getString(R.string.hint_radio_delivery_home)
                // The confirmation list shows the selected address. Swap gets a single-item list
                // and 0.
                if (activity.orderDeliveryAdapterAddress.getModelSelected() != null) {
                    activity.orderDeliveryAdapterAddressConfirm.swap(arrayListOf(activity.orderDeliveryAdapterAddress.getModelSelected()!!), 0)
                }
            }
            R.id.radioDeliveryLocker -> {
                activity.layoutAddresses.visibility = View.GONE
                activity.layoutStories.visibility = View.GONE
                activity.layoutLockers.visibility = View.VISIBLE
                // The locker option text is shown only when textHtmlOptionLocker has content.
                activity.textViewOptionLocker.visibility = if (activity.textHtmlOptionLocker.isEmpty()) View.GONE else View.VISIBLE
                // The label comes from optionName in userPrefs.lockers. If lockers is null, the
                // text is set to null.
                activity.textDeliveryTypeConfirm.text = activity.userPrefs.lockers?.optString("optionName")
                if (activity.orderDeliveryAdapterLocker.getModelSelected() != null) {
                    activity.orderDeliveryAdapterAddressConfirm.swap(arrayListOf(activity.orderDeliveryAdapterLocker.getModelSelected()!!), 0)
                }
            }
            else -> {
                activity.layoutAddresses.visibility = View.GONE
                activity.layoutStories.visibility = View.VISIBLE
                activity.layoutLockers.visibility = View.GONE
                activity.textViewOptionLocker.visibility = View.GONE
                activity.textDeliveryTypeConfirm.text = activity.getString(R.string.hint_radio_delivery_store)
                if (activity.orderDeliveryAdapterStore.getModelSelected() != null) {
                    activity.orderDeliveryAdapterAddressConfirm.swap(arrayListOf(activity.orderDeliveryAdapterStore.getModelSelected()!!), 0)
                }
            }
        }
    }

}
