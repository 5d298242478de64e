/*
 * Configures the online payment screen for the payment form in extraObjetoPagamento: "Boleto"
 * hides every card control and the finalize button, and "CartaoCredito" loads card data, hides the
 * boleto button and sets up a brand picker. This setup waits until the base class's
 * loadInitalComplete emits, then clears the loading flag. Finalize copies the form inputs into the
 * shared objPagamento and validates them through orderViewModel. Valid data is sent with
 * efetuarPagamento, whose observed result either calls pagamentoFinalizado or raises an alert.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import br.com.dorlato.app.view.adapter.SelectCreditCardAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.fragment.SelectCreditCardDialogFragment
import org.json.JSONObject
import java.util.Locale

open class OrderPaymentOnlineBraspagActivity : OrderPaymentOnlineActivity() {

    //region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // extraObjetoPagamento and objPagamento are read only inside this observer, after the
        // initial load has been reported.
        loadInitalComplete.observe(this, Observer {isComplete ->

            //Configura UI por objeto pagamento
            when(extraObjetoPagamento["FormaPagamentoCodigo"]){
                "Boleto" -> {
                    // Any other FormaPagamentoCodigo matches neither branch, so the UI stays as
                    // the base layout left it and only loading is cleared below.
                    layoutCreditCardNumber.visibility = View.GONE
                    layoutCreditCardFields.visibility = View.GONE
                    layoutParcelamento.visibility = View.GONE
                    checkboxSavePayment.visibility = View.GONE
                    layoutInfoPaymentBrasil.visibility = View.GONE
                    btnFinalizarPagamento.visibility = View.GONE
                }
                "CartaoCredito" -> {
                    loadDadosCartao()
                    btnGerarBoleto.visibility = View.GONE

                    val bandeiras = extraObjetoPagamento.getJSONObject("FormaPagamento").getJSONArray("Bandeiras")
                    // The dialog lists the Bandeiras array; picking an entry applies it through
                    // alterarBandeira and closes the dialog.
                    orderCreditCardDialog = SelectCreditCardDialogFragment(bandeiras, object:
                        SelectCreditCardAdapter.OnClickItem {
                        override fun onClick(model: JSONObject) {
                            alterarBandeira(model)
                            orderCreditCardDialog.dismiss()
                        }
                    })

                    // The listener can use orderCreditCardDialog because the field is assigned
                    // just above, before any tap can occur.
                    layoutBandeira.setOnClickListener {
                        orderCreditCardDialog.show(supportFragmentManager, orderCreditCardDialog.tag)
                    }

                    // Checa se pode setar a primeira bandeira de cartao, caso esteja invalida
                    val bandeiraCodigo = objPagamento.optString("CodigoBandeira")

                    // A JSON null in CodigoBandeira comes back from optString as the text "null",
                    // so the first brand is preselected; an empty Bandeiras array makes get(0)
                    // throw.
                    if(bandeiraCodigo.lowercase(Locale.ROOT).equals("null")
                        || (objPagamento.optString("CodigoBandeira") == null || objPagamento.optString("CodigoBandeira") == JSONObject.NULL)){
                        alterarBandeira(extraObjetoPagamento.getJSONObject("FormaPagamento").getJSONArray("Bandeiras").get(0) as JSONObject)
                    }
                }
            }

            // This runs for both branches and for unmatched codes.
            orderViewModel.loading.value = false
        });

        //gerar boleto
        btnGerarBoleto.setOnClickListener {
            gerarBoleto()
        }

        //finalizar pagamento
        btnFinalizarPagamento.setOnClickListener {
            // The fields are rewritten on every press, so a retry sends the current inputs; month
            // "05" and year "2027" give DataExpiracao "05/2027".
            objPagamento.put("NumeroCartao", inputCreditCardNumber.text.toString())
            objPagamento.put("CodigoSeguranca", inputCreditCardCV.text.toString())
            objPagamento.put("NomeNoCartao", inputCreditCardName.text.toString())
            objPagamento.put("DataExpiracao", "${spinnerCreditCardMonth.selectedItem}/${spinnerCreditCardYear.selectedItem}")
            // valorTotal!! throws if the order has no total yet.
            objPagamento.put("ValorTotal", orderModel.valorTotal!!.toString())

            // An empty message means the card data passed validation.
            val errorMessage = orderViewModel.validatePaymentCreditCard(objPagamento, this::class.java.simpleName)

            if(errorMessage.isEmpty()){
                orderViewModel.loading.value = true

                orderViewModel.efetuarPagamento(objPagamento).observe(this,  Observer {
                    if(it != null && it.success){
                        orderViewModel.loading.value = false
                        pagamentoFinalizado()
                    }else{
                        orderViewModel.loading.value = false
                        // The alert shows the first entry of errors; first() throws if errors is
                        // present but empty, and a null result passes null to the format.
                        orderViewModel.alertMessage.value = getString(R.string.error_send_payment_online_credit_card, it?.errors?.first())
                    }
                })
            }else{
                orderViewModel.loading.value = false
                orderViewModel.alertMessage.value = errorMessage
            }
        }

    }

    //endregion

}
