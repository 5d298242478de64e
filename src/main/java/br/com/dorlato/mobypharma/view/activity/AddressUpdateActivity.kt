/*
 * Loads the address whose id comes in the intent and fills the shared form with it. If nothing
 * loads or the id is 0, an error dialog appears, and its button finishes the screen with
 * resultCodeAddressFields. initComplete makes later emissions of the same LiveData leave the form
 * untouched.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.DialogInterface
import android.os.Bundle

import br.com.dorlato.mobypharma.R

class AddressUpdateActivity : AddressFieldsActivity() {
    /**
     * Set on the first valid emission so user edits are not overwritten when the row emits again.
     */
    private var initComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0.
        val paramId = intent.getLongExtra(extraID, 0)
        viewModel.getById(paramId).observe(this, { updateAddress ->
            if (updateAddress === null ||
                updateAddress.id == 0L) {
                this.showMessage(getString(R.string.error_address_load), null, DialogInterface.OnClickListener { _, _ ->
                    this@AddressUpdateActivity.setResult(AddressFieldsActivity.resultCodeAddressFields)
                    this@AddressUpdateActivity.finish()
                })
            } else if (!initComplete) {
                initComplete = true

                // The texts are set before the CEP watcher is added, so loading them starts no
                // lookup; the spinners select the saved type, state and city.
                inputCep.setText(updateAddress.cep)
                inputAddress.setText(updateAddress.endereco)
                inputNumber.setText(updateAddress.numero)
                inputComplement.setText(updateAddress.complemento)
                inputNeighborhood.setText(updateAddress.bairro)

                initInputCep()
                initAddressType(updateAddress.tipo)
                initStateAndCity(updateAddress.estado ?: "", updateAddress.cidade ?: "")
                // Save is wired with the loaded local id and API id.
                initBtnSave(updateAddress.id, updateAddress.apiid)
            }
        })
    }
}
