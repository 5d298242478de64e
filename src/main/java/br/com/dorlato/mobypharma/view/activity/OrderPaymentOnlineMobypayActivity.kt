/*
 * Sets up the Mobypay variant of online card payment once the base class reports that its initial
 * load is complete. At that point it loads card data, builds a Parcela list for each card with
 * addParcelaKey, sets up the brand dialog over Cartoes, and preselects the first card when the
 * brand is JSON null. Finalize fills objPagamento from the inputs and validates it. Valid data
 * then goes through two chained asynchronous steps: fingerprint registration, then
 * efetuarPagamentoMobypay with the fingerprint added. A failure at either step clears loading and
 * shows an alert.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import br.com.dorlato.app.view.adapter.SelectCreditCardAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.fragment.SelectCreditCardDialogFragment
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class OrderPaymentOnlineMobypayActivity : OrderPaymentOnlineActivity() {

    //region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadInitalComplete.observe(this, Observer {isComplete ->
            loadDadosCartao()

            orderViewModel.loading.value = false

            val formaPagamento = extraObjetoPagamento.getJSONObject("FormaPagamento")

            // addParcelaKey changes formaPagamento in place, so the Cartoes entries handed to the
            // dialog already carry their Parcela lists.
            addParcelaKey(formaPagamento)

            // Interativas
            val bandeiras = formaPagamento.getJSONArray("Cartoes")
            // Choosing a card applies it through alterarBandeira and closes the dialog.
            orderCreditCardDialog = SelectCreditCardDialogFragment(bandeiras, object:
                SelectCreditCardAdapter.OnClickItem {
                override fun onClick(model: JSONObject) {
                    alterarBandeira(model)
                    orderCreditCardDialog.dismiss()
                }
            })

            layoutBandeira.setOnClickListener {
                orderCreditCardDialog.show(supportFragmentManager, orderCreditCardDialog.tag)
            }

            // Checa se pode setar a primeira bandeira de cartao, caso esteja invalida
            val bandeiraCodigo = objPagamento.optString("CodigoBandeira")

            if(bandeiraCodigo.lowercase(Locale.ROOT).equals("null")
                || (objPagamento.optString("CodigoBandeira") == null || objPagamento.optString("CodigoBandeira") == JSONObject.NULL)){
                // optString turns a JSON null into the text "null", which selects the first card
                // here; an empty Cartoes array makes get(0) throw.
                alterarBandeira(formaPagamento.getJSONArray("Cartoes").get(0) as JSONObject)
            }

            // The handler is attached only inside the observer, so this class gives the button no
            // action before the load completes; a later emission replaces it.
            btnFinalizarPagamento.setOnClickListener {
                objPagamento.put("NumeroCartao", inputCreditCardNumber.text.toString())
                objPagamento.put("CodigoSeguranca", inputCreditCardCV.text.toString())
                objPagamento.put("NomeNoCartao", inputCreditCardName.text.toString())
                objPagamento.put("DataExpiracao", "${spinnerCreditCardMonth.selectedItem}/${spinnerCreditCardYear.selectedItem}")
                // valorTotal!! throws when the order total is null.
                objPagamento.put("ValorTotal", orderModel.valorTotal!!.toString())

                val errorMessage = orderViewModel.validatePaymentCreditCard(objPagamento, this::class.java.simpleName)

                if(errorMessage.isEmpty()){
                    orderViewModel.loading.value = true

                    // The fingerprint is requested before payment; a null or empty value is
                    // reported as a connection error, and no payment is sent.
                    orderViewModel.braspagFingerprintRegister().observe(this, Observer {fingerprint ->
                        if(!fingerprint.isNullOrEmpty()){
                            objPagamento.put("fingerprintID", fingerprint)

                            orderViewModel.efetuarPagamentoMobypay(objPagamento).observe(this, Observer {
                                if(it != null && it.success){
                                    orderViewModel.loading.value = false
                                    pagamentoFinalizado()
                                }else{
                                    orderViewModel.loading.value = false
                                    // Failures here show the response's mensagem instead of an
                                    // errors list.
                                    orderViewModel.alertMessage.value = getString(R.string.error_send_payment_online_credit_card, it?.mensagem)
                                }
                            })
                        }else{
                            orderViewModel.loading.value = false
                            orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
                        }

                    })
                }else{
                    orderViewModel.loading.value = false
                    orderViewModel.alertMessage.value = errorMessage
                }
            }

        });
    }

    //endregion

    //region functions

    @Throws(JSONException::class)
    fun addParcelaKey(formaPagamento: JSONObject){
        // Each card's ValorMinimoParcela entries become {Id, Texto} objects under Parcela; for
        // example {"qtdParcelas":3,"Texto":"3x"} becomes {"Id":3,"Texto":"3x"}. A missing key or
        // non-integer qtdParcelas throws the declared JSONException.
        val cartoesPagamento =  formaPagamento.getJSONArray("Cartoes")

        for(i in 0 until cartoesPagamento.length()){
            val parcelas = JSONArray()
            val valorMinimoParcela = cartoesPagamento.getJSONObject(i).getJSONArray("ValorMinimoParcela")

            for(j in 0 until valorMinimoParcela.length()){
                val parcela =  JSONObject()
                parcela.put("Id", valorMinimoParcela.getJSONObject(j).getInt("qtdParcelas"))
                parcela.put("Texto", valorMinimoParcela.getJSONObject(j).getString("Texto"))

                parcelas.put(parcela)
            }

            // put replaces any earlier Parcela, so running this twice does not duplicate
            // installments.
            formaPagamento.getJSONArray("Cartoes").getJSONObject(i).put("Parcela", parcelas)
        }

    }

    //endregion

}
