/*
 * Builds the address-type choices as a list of maps, one per AddressId constant in declaration
 * order. Each map holds the enum constant under "key", its integer id under "addressId" and a
 * resource label under "label".
 */
package br.com.dorlato.mobypharma.core.utils

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import java.util.ArrayList
import java.util.HashMap

class EnumAddressTypeUtil {
    enum class AddressKeys(val addressKey: String) {
        key("key"),
        addressId("addressId"),
        label("label")
    }
    enum class AddressId(val addressId: Int) {
        home(0),
        business(1)
    }
    companion object {
        fun getList(): ArrayList<HashMap<String, Any>> {
            val stringUtil = App.stringUtil
            val list = ArrayList<HashMap<String, Any>>()
            for (id in AddressId.values()) {
                list.add(HashMap<String, Any>().apply {
                    put(AddressKeys.key.addressKey, id)
                    put(AddressKeys.addressId.addressKey, id.addressId)
                    // The label is chosen by the constant's name, and any name not matched falls
                    // back to the home label.
                    put(AddressKeys.label.addressKey, stringUtil.getString(
                        when (id.toString()) {
                            "home" -> R.string.label_address_type_home
                            "business" -> R.string.label_address_type_business
                            else -> R.string.label_address_type_home
                        })
                    )
                })
            }
            return list
        }
    }
}
