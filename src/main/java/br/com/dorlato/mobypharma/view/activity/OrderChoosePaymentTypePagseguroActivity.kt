/*
 * Specializes the payment-choice screen for PagSeguro. After the order is fetched, orders with
 * tipoLiberacaoPagamento 1 or 3 first get a PagSeguro session id and the PagSeguro methods for the
 * order total. Both are stored on the base class before loading with type "P", while other orders
 * load without a type.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem

class OrderChoosePaymentTypePagseguroActivity : OrderChoosePaymentTypeActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observerGetByApiIDCompleted.observe(this) {
            // Values 1 and 3 take the session path; a missing valorTotal is sent as 0.0.
            if (orderModel.tipoLiberacaoPagamento != 1 && orderModel.tipoLiberacaoPagamento != 3)
                loadFormasPagamentoApi() else
                settingsViewModel.getPagSeguroSessionID().observe(this, { pagSeguroSessionID_API ->
                    // Set
                    pagSeguroSessionID = pagSeguroSessionID_API

                    // Verifica
                    if (pagSeguroSessionID_API.success) {
                        // Get
                        orderViewModel.getFormaPagamentoPagseguro(pagSeguroSessionID_API.sessionID, pagSeguroSessionID_API.production, orderModel.valorTotal ?: 0.0).observe(this, { formasPagamentoPagSeguro ->
                            // Set
                            formasPagamentoPagseguro = formasPagamentoPagSeguro

                            // Runs only after both PagSeguro results are stored; a failed session
                            // request goes to errorLoadFormasPagamento instead.
                            loadFormasPagamentoApi("P")
                        })
                    } else errorLoadFormasPagamento()
                })
        }
    }
}
