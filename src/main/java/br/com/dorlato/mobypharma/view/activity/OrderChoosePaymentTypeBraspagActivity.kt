package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem

class OrderChoosePaymentTypeBraspagActivity : OrderChoosePaymentTypeActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Payment methods load only after the order lookup by API id has finished, using type "B".
        observerGetByApiIDCompleted.observe(this) {
            loadFormasPagamentoApi(PAYMENT_TYPE_BRASPAG)
        }
    }
}
