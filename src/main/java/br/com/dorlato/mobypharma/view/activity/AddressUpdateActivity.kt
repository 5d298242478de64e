package br.com.dorlato.mobypharma.view.activity

import android.content.DialogInterface
import android.os.Bundle

import br.com.dorlato.mobypharma.R

class AddressUpdateActivity : AddressFieldsActivity() {
    private var initComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val paramId = intent.getLongExtra(EXTRA_ID, 0)
        viewModel.getById(paramId).observe(this, { updateAddress ->
            if (updateAddress === null ||
                updateAddress.id == 0L) {
                this.showMessage(getString(R.string.error_address_load), null, DialogInterface.OnClickListener { _, _ ->
                    this@AddressUpdateActivity.setResult(AddressFieldsActivity.resultCodeAddressFields)
                    this@AddressUpdateActivity.finish()
                })
            } else if (!initComplete) {
                initComplete = true
            }
        })
    }
}
