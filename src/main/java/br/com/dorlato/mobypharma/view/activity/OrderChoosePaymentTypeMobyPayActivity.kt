/*
 * Specializes the payment-choice screen for MobyPay. Once the base class signals that the order
 * was fetched by its API id, it requests methods from getFormaPagamentoMobypay and builds
 * NavItemModel entries with type "M". Only the online section is shown, and the retirada section
 * is hidden. A null response, an empty list or a parse exception each goes to
 * errorLoadFormasPagamento.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.data.model.NavItemModel

class OrderChoosePaymentTypeMobyPayActivity : OrderChoosePaymentTypeActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading needs the orderModel and apiID fetched by the base class, so it waits for
        // observerGetByApiIDCompleted.
        observerGetByApiIDCompleted.observe(this) {
            loadFormasPagamentoApi("M")
        }
    }

    override fun loadFormasPagamentoApi(paymentType: String) {
        orderViewModel.getFormaPagamentoMobypay(apiID).observe(this, {
            // Flag
            var pagamentoOnlineOK = false

            if (it != null) {
                // The response may wrap the methods in a FormaDePagamento object or be that object
                // itself; both are read the same way.
                try {
                    // Input JSON para o formato padrao NavItemModel
                    val inputJSON = if (it.has("FormaDePagamento")) it.getJSONObject("FormaDePagamento") else it

                    // Exibe o tipo retirada
                    if (orderModel.tipoRetiradaPedido == EnumOrderUtil.OrderDeliveryType.store.orderDeliveryType)
                        textPagamentoRetirada.text = getString(R.string.label_order_payment_type_retirada) else
                        textPagamentoRetirada.text = getString(R.string.label_order_payment_type_entrega)

                    // Forma de pagamento: online
                    var listOnline = ArrayList<NavItemModel>()

                    // Nao vazio
                    if (inputJSON != null) {
                        // Online
                        listOnline = getListNavItemModel(inputJSON, paymentType, true)
                        // The third argument, true, asks getListNavItemModel for the online
                        // entries.
                        navItemAdapterPagamentoOnline.swap(listOnline)
                    }

                    // Carregado com sucesso
                    pagamentoOnlineOK = listOnline.isNotEmpty()

                    when {
                        // Having no online methods counts as a failure, yet the loading flag is
                        // still set to false below.
                        !pagamentoOnlineOK -> errorLoadFormasPagamento()
                        else -> {
                            // Retirada
                            layoutPagamentoRetirada.visibility = View.GONE

                            // Online
                            layoutPagamentoOnline.visibility = if (listOnline.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }

                    // Finaliza a tarefa
                    orderViewModel.loading.value = false
                } catch (ex: Exception) {
                    // An exception skips the loading=false line above and leaves that flag to
                    // errorLoadFormasPagamento.
                    errorLoadFormasPagamento(ex.message)
                }
            } else errorLoadFormasPagamento()
        })
    }
}
