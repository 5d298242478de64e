/*
 * Opens the shared address form for a new address, passing no saved values to any of its setup
 * steps.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle

class AddressInsertActivity : AddressFieldsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeVisibilityInputs(false)

        initInputCep()
        initAddressType()
        initStateAndCity()
        initBtnSave()
    }
}
