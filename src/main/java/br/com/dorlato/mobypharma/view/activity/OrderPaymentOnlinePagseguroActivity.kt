/*
 * Runs an online card or boleto payment through a hidden WebView that loads the payment provider's
 * JavaScript library, on top of the base online payment activity. Setup waits for the base class's
 * loadInitalComplete. It then reads the intent extras, builds and loads the HTML page, and polls
 * setSessionId until the script is ready. Once six card digits are typed, a bin lookup resolves
 * the brand and calls the page's PagSeguroGetInstallments, whose answer returns through
 * onGetInstallments to fill the installment list and reveal the form. Finishing a payment
 * validates the input, gets a sender hash and card token, then calls efetuarPagamento. The text
 * watcher and onGetInstallments share buscarBandeiraEnabled, the _aux fields and
 * observerCreditCardInvalid.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import br.com.dorlato.mobypharma.BuildConfig
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.getJSONByDotString
import br.com.dorlato.mobypharma.core.utils.getStringByDotString
import br.com.dorlato.mobypharma.core.utils.round
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class is open so other activities can extend it. The views, orderViewModel, objPagamento,
 * orderModel and extraObjetoPagamento used here are not declared in this class.
 */
open class OrderPaymentOnlinePagseguroActivity : OrderPaymentOnlineActivity() {
    /**
     * Assigned only inside the loadInitalComplete observer, before loadScriptPagseguro runs. The
     * card watcher and setSessionId read it, so they must not run before that observer.
     */
    lateinit var pagSeguroSessionID: String
    private var pagSeguroProduction: Boolean = true
    /**
     * Caps how many entries onGetInstallments keeps, and is written into the page as
     * maxInstallmentNoInterest. It stays 1 when the extra is absent.
     */
    private var pagSeguroMaxParcelas: Int = 1
    /**
     * Looked up by the key paymentMethods.CREDIT_CARD.options.<brand in upper case> to get a
     * brand's code, display name and image path.
     */
    lateinit var pagSeguroFormasPagamento: JSONObject

    /**
     * Used as the base URL of the generated page. The JavaScript URL is HTML-encoded into the
     * page's script tag.
     */
    private var pagSeguroUrlService = ""
    private var pagSeguroUrlJavascript = ""

    /**
     * Current attempt of the setSessionId poll, starting at 1.
     */
    private var PagseguroSetSessionIdTentativaAtual: Int = 1
    /**
     * With a limit of 60 and an interval of 500 ms, the script gets 60 readiness checks with 60
     * half-second waits between and after them, about 30 seconds, before the error dialog.
     */
    private var PagseguroSetSessionIdTentativaLimite: Int = 60
    private var PagseguroSetSessionIdIntervalo: Long = 500

    /**
     * Keeps loadDadosCartao to a single call even if setSessionId reaches its ready branch again.
     */
    private var loadDadosCartaoExecuted: Boolean =  false

    companion object {
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_MAXIMO_PARCELAS = "EXTRA_MAXIMO_PARCELAS"
        const val EXTRA_PAGSEGURO_PRODUCTION = "EXTRA_PAGSEGURO_PRODUCTION"
        const val EXTRA_PAGSEGURO_FORMAS_PAGAMENTO_OPTIONS = "EXTRA_PAGSEGURO_FORMAS_PAGAMENTO_OPTIONS"
        const val EXTRA_PAGSEGURO_URL_SERVICE = "EXTRA_PAGSEGURO_URL_SERVICE"
        const val EXTRA_PAGSEGURO_URL_JAVASCRIPT = "EXTRA_PAGSEGURO_URL_JAVASCRIPT"
    }

    private val stringUtil: StringUtil = StringUtil(application)
    /**
     * Last non-null bin lookup result. It is passed to validatePaymentCreditCard and supplies the
     * brand name for the token request, which falls back to "" while it is still empty.
     */
    var objBin: JSONObject = JSONObject()

    /**
     * True shows the invalid-number label and hides the card form. The finish button also refuses
     * to proceed while it is true.
     */
    val observerCreditCardInvalid = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All wiring waits for the base class's load signal, because the extras, the page and the
        // listeners depend on state it prepares.
        loadInitalComplete.observe(this, Observer {
            // The !! makes a missing session ID, service URL or script URL throw here.
            this.pagSeguroSessionID = intent.getStringExtra(EXTRA_SESSION_ID)!!
            this.pagSeguroMaxParcelas = intent.getIntExtra(EXTRA_MAXIMO_PARCELAS, 1)
            this.pagSeguroProduction = intent.getBooleanExtra(EXTRA_PAGSEGURO_PRODUCTION, true)
            this.pagSeguroFormasPagamento = JSONObject(intent.getStringExtra(EXTRA_PAGSEGURO_FORMAS_PAGAMENTO_OPTIONS))
            this.pagSeguroUrlService = intent.getStringExtra(EXTRA_PAGSEGURO_URL_SERVICE)!!
            this.pagSeguroUrlJavascript = intent.getStringExtra(EXTRA_PAGSEGURO_URL_JAVASCRIPT)!!
            // Must come after the assignments above, since the page embeds the script URL and
            // pagSeguroMaxParcelas.
            loadScriptPagseguro()
            btnAlterarBandeira.visibility = View.GONE

            // The code is lowercased, so "CartaoCredito" also matches. For card payments, the card
            // form stays hidden until a brand is known, and the holder's CPF, phone and birth date
            // fields are shown.
            when (this.extraObjetoPagamento.getString("FormaPagamentoCodigo").lowercase()) {
                "cartaocredito", "credit_card" -> {
                    layoutSelectParcelamento.visibility = View.GONE
                    layoutCreditCardFields.visibility = View.GONE
                    layoutAddress.visibility = View.GONE
                    layoutParcelamento.visibility = View.GONE
                    checkboxSavePayment.visibility = View.GONE

                    inputLayoutCPF.visibility = View.VISIBLE
                    inputLayoutPhone.visibility = View.VISIBLE
                    inputLayoutBirthDate.visibility = View.VISIBLE
                }
            }

            inputCreditCardNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An emptied field re-arms the brand lookup, clears the invalid flag and hides
                    // the form.
                    if (s.isNullOrEmpty()) {
                        buscarBandeiraEnabled = true
                        observerCreditCardInvalid.value = false
                        toggleFields(false)
                    } else {
                        // Only digits count, so "4111 11" gives six digits and triggers the
                        // lookup.
                        val cardNumber = StringUtil().onlyNumbers(s.toString())
                        if (cardNumber.length >= 6) {
                            // The flag makes the lookup run once per entry into six or more
                            // digits. Typing further digits does not repeat it; it is re-armed
                            // only when the count drops below six or the field is emptied.
                            if (buscarBandeiraEnabled) {
                                buscarBandeiraEnabled = false

                                orderViewModel.getBandeiraCartaoPagseguro(pagSeguroSessionID, cardNumber).observe(this@OrderPaymentOnlinePagseguroActivity, Observer {
                                    this@OrderPaymentOnlinePagseguroActivity._auxResultGetBandeiraCartaoPagseguro = it
                                    // A null result keeps the previous objBin, but the brand name
                                    // then reads as null and the number is flagged invalid.
                                    if (it != null) this@OrderPaymentOnlinePagseguroActivity.objBin = it
                                    try {
                                        val resultGetBandeiraCartaoPagseguro_Name = this@OrderPaymentOnlinePagseguroActivity._auxResultGetBandeiraCartaoPagseguro?.let { result -> result.getStringByDotString("bin.brand.name") }
                                        if (resultGetBandeiraCartaoPagseguro_Name != null) {
                                            this@OrderPaymentOnlinePagseguroActivity._auxBandeiraName = resultGetBandeiraCartaoPagseguro_Name
                                            // The brand name is uppercased for the options key,
                                            // e.g. "visa" reads options.VISA.
                                            val auxJsonData = this@OrderPaymentOnlinePagseguroActivity.pagSeguroFormasPagamento.getJSONByDotString("paymentMethods.CREDIT_CARD.options.${this@OrderPaymentOnlinePagseguroActivity._auxBandeiraName.toUpperCase()}")
                                            val auxBandeiraCodigo = auxJsonData?.getInt("code")
                                            // A fresh object per lookup, so the Parcela array
                                            // starts empty before onGetInstallments fills it.
                                            this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira = JSONObject()
                                            this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira.put("Bandeira", this@OrderPaymentOnlinePagseguroActivity._auxBandeiraName)
                                            this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira.put("Codigo", auxBandeiraCodigo)
                                            this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira.put("Parcela", JSONArray())

                                            loadingInstallments.visibility = View.VISIBLE
                                            // JSONObject.quote turns the name into a JavaScript
                                            // string literal. The evaluation result is ignored
                                            // because the library answers asynchronously.
                                            webView.evaluateJavascript("PagSeguroGetInstallments(${JSONObject.quote(this@OrderPaymentOnlinePagseguroActivity._auxBandeiraName)})"){ value ->
                                                // the installments arrive through onGetInstallments
                                            }
                                        } else {
                                            // Routes a missing brand to the catch, which marks the
                                            // number invalid.
                                            throw Exception("bin.brand is null")
                                        }
                                    } catch (t: Exception) {
                                        observerCreditCardInvalid.value = true
                                    }
                                })
                            }
                        } else if (cardNumber.length < 6) {
                            buscarBandeiraEnabled = true
                            observerCreditCardInvalid.value = false
                            toggleFields(false)
                        }
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })


            btnGerarBoleto.setOnClickListener {
                orderViewModel.loading.value = true
                // evaluateJavascript returns the hash JSON-encoded, so the quotes are stripped,
                // e.g. "\"abc\"" becomes abc.
                webView.evaluateJavascript("PagSeguroDirectPayment.getSenderHash()", object: ValueCallback<String?> {
                    override fun onReceiveValue(value: String?) {
                        objPagamento.put("PagSeguroSenderHash", value?.replace("\"",""))
                        gerarBoleto()
                    }
                })
            }

            btnFinalizarPagamento.setOnClickListener {
                // Checks run in order: empty field, then fewer than six characters or a number
                // flagged invalid, then full validation.
                if (inputCreditCardNumber.text.isNullOrEmpty()) {
                    orderViewModel.alertMessage.value = this.getString(R.string.error_require_field, this.getString(R.string.hint_credit_card_number))
                } else if (inputCreditCardNumber.text.toString().length < 6 || observerCreditCardInvalid.value == true) {
                    orderViewModel.alertMessage.value = this.getString(R.string.error_credit_card_invalid)
                } else {
                    objPagamento.put("NumeroCartao", inputCreditCardNumber.text.toString())
                    objPagamento.put("CodigoSeguranca", inputCreditCardCV.text.toString())
                    objPagamento.put("NomeNoCartao", inputCreditCardName.text.toString())
                    // Expiry is built as month/year from the two spinners, e.g. "05/2030".
                    objPagamento.put("DataExpiracao", "${spinnerCreditCardMonth.selectedItem}/${spinnerCreditCardYear.selectedItem}")
                    objPagamento.put("CPFTitularCartao", stringUtil.onlyNumbers(inputCPF.text.toString()))
                    objPagamento.put("TelefoneTitularCartao", stringUtil.onlyNumbers(inputPhone.text.toString()))
                    objPagamento.put("DataNascimentoTitularCartao", inputBirthDate.text.toString())
                    objPagamento.put("ValorTotal", orderModel.valorTotal!!.toString())

                    // A non-empty result is an error message, and the payment stops here.
                    val validationResult = orderViewModel.validatePaymentCreditCard(objPagamento, this.javaClass.simpleName, objBin)
                    if (!validationResult.isNullOrEmpty()) {
                        orderViewModel.loading.value = false
                        orderViewModel.alertMessage.value = validationResult
                        return@setOnClickListener
                    }

                    // The digits are split after validation. The first two become the DDD and the
                    // rest overwrite TelefoneTitularCartao, e.g. "11987654321" gives "11" and
                    // "987654321".
                    val TelefoneTitularCartao = objPagamento.getString("TelefoneTitularCartao")
                    val DDDTitularCartao = TelefoneTitularCartao!!.substring(0, 2)
                    val TelefoneTitularCartao_sem_DDD = TelefoneTitularCartao!!.substring(2, TelefoneTitularCartao!!.length)
                    objPagamento.put("DDDTitularCartao", DDDTitularCartao)
                    objPagamento.put("TelefoneTitularCartao", TelefoneTitularCartao_sem_DDD)

                    orderViewModel.loading.value = true
                    // The sender hash is fetched again right before tokenising, and quote-stripped
                    // as for the boleto.
                    webView.evaluateJavascript("PagSeguroDirectPayment.getSenderHash()", object: ValueCallback<String?> {
                        override fun onReceiveValue(value: String?) {
                            objPagamento.put("PagSeguroSenderHash", value?.replace("\"",""))
                            // The token request uses the brand from the last bin lookup and the
                            // raw card number text.
                            orderViewModel.createCardTokenPagseguro(
                                pagSeguroSessionID,
                                orderModel.valorTotal!!,
                                inputCreditCardNumber.text.toString(),
                                objBin.getStringByDotString("bin.brand.name") ?: "",
                                spinnerCreditCardMonth.selectedItem.toString(),
                                spinnerCreditCardYear.selectedItem.toString()
                            ).observe(this@OrderPaymentOnlinePagseguroActivity, Observer {
                                // The token is read from card.token. A null response or a missing
                                // token both end in the generic connection error.
                                val cardToken = if (it != null) it.getStringByDotString("card.token") else null
                                if (it != null && cardToken != null) {
                                    objPagamento.put("PagSeguroCreditCardToken", cardToken)
                                    orderViewModel.efetuarPagamento(objPagamento).observe(this@OrderPaymentOnlinePagseguroActivity, Observer {
                                        // Only an explicit success finishes. Otherwise the first
                                        // reported error is shown in the card error message.
                                        if (it?.success == true) {
                                            orderViewModel.loading.value = false
                                            pagamentoFinalizado()
                                        } else {
                                            orderViewModel.loading.value = false
                                            orderViewModel.alertMessage.value = this@OrderPaymentOnlinePagseguroActivity.getString(
                                                R.string.error_send_payment_online_credit_card,
                                                it?.errors?.first()
                                            )
                                        }
                                    })
                                } else {
                                    orderViewModel.loading.value = false
                                    orderViewModel.alertMessage.value = this@OrderPaymentOnlinePagseguroActivity.getString(
                                        R.string.error_standard_request_internet
                                    )
                                }
                            })
                        }
                    })
                }
            }
        })

        // On invalid, the brand icon is reset to the generic one and the card form is hidden.
        observerCreditCardInvalid.observe(this, Observer {
            if (it == true) {
                labelNumberCreditCardInvalid.visibility = View.VISIBLE
                imgCreditCard.setImageResource(getIconBandeiraCreditCard(""))
                toggleFields(false)
            } else {
                labelNumberCreditCardInvalid.visibility = View.GONE
            }
        })
    }

    private val getInstallmentsObserver = MutableLiveData<JSONObject>()
    /**
     * Set false when a lookup starts and true when the digits drop below six.
     */
    var buscarBandeiraEnabled: Boolean = true
    /**
     * Brand, code and Parcela array handed to alterarBandeira once installments arrive.
     */
    var _auxObjectBandeira: JSONObject = JSONObject()
    /**
     * Set by the text watcher and read by onGetInstallments to pick installments.<name in
     * lowercase>.
     */
    var _auxBandeiraName: String = ""
    /**
     * Raw bin lookup result, which may be null. onGetInstallments reads cvvSize from it.
     */
    var _auxResultGetBandeiraCartaoPagseguro: JSONObject? = JSONObject()

    @JavascriptInterface
    fun onSetSessionId(value: String) {
        println("SetSessionId")
    }

    @JavascriptInterface
    fun onGetInstallments(value: String) {
        println(value)
        try {
            // JavaScript interface calls arrive off the main thread, so view changes and setValue
            // go through runOnUiThread.
            runOnUiThread {
                try {
                    loadingInstallments.visibility = View.GONE
                    val parcelas: JSONObject? = JSONObject(value)
                    val parcelasBandeira = parcelas?.optJSONObject("installments")?.optJSONArray(this._auxBandeiraName.lowercase())
                    if (parcelasBandeira == null) throw Exception("parcelasBandeira null")
                    for (p in 0 until (parcelasBandeira?.length() ?: 0)) {
                        // Entries are kept only while the array is shorter than
                        // pagSeguroMaxParcelas. With a max of 3 and 12 offered options, indices 0
                        // to 2 are stored and the rest skipped.
                        if (this._auxObjectBandeira.getJSONArray("Parcela").length() < this.pagSeguroMaxParcelas) {
                            val objectParcela = parcelasBandeira?.getJSONObject(p)
                            // Id mirrors quantity, and Texto holds the label from getTextoParcela.
                            objectParcela?.put("Id", parcelasBandeira?.getJSONObject(p)?.getString("quantity"))
                            objectParcela?.put("Texto", getTextoParcela(objectParcela!!))
                            this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira.getJSONArray("Parcela").put(p, objectParcela)
                        }
                    }
                    alterarBandeira(this@OrderPaymentOnlinePagseguroActivity._auxObjectBandeira, false, false)
                    alterarImagemBandeira(this@OrderPaymentOnlinePagseguroActivity._auxBandeiraName)

                    // Defaults to 3 only when the lookup result or its bin object is absent.
                    val cvvSize: Int = this@OrderPaymentOnlinePagseguroActivity._auxResultGetBandeiraCartaoPagseguro?.optJSONObject("bin")?.optInt("cvvSize") ?: 3

                    // Limits the security code field to the brand's length.
                    inputCreditCardCV.filters = arrayOf(InputFilter.LengthFilter(cvvSize))

                    toggleFields(true)
                } catch (t: Exception) {
                    observerCreditCardInvalid.value = true
                }
            }
        } catch (t: Exception) {
            // postValue is used here because this path runs off the main thread.
            observerCreditCardInvalid.postValue(true)
        }
    }

    fun loadScriptPagseguro() {
        // PagSeguroLoadComplete reports whether the library's global object is defined, which is
        // what setSessionId polls.
        var htmlPagseguro = "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Security-Policy\" content=\"img-src * data:; default-src * gap:; style-src 'self' 'unsafe-inline'; script-src 'self' 'unsafe-inline' 'unsafe-eval' https://stc.sandbox.pagseguro.uol.com.br/ https://stc.pagseguro.uol.com.br/ https://maps.googleapis.com/ http://192.168.1.195:*/; media-src *\"/><script type=\"text/javascript\" src=\""+TextUtils.htmlEncode(this.pagSeguroUrlJavascript)+"\"></script><script type=\"text/javascript\">function PagSeguroLoadComplete() { return (typeof PagSeguroDirectPayment != \"undefined\") ? true : false }</script>"
        // The total is rounded to two decimals and the max installments are written into the
        // script. Both callbacks forward the JSON response to android.onGetInstallments.
        htmlPagseguro += "<script type=\"text/javascript\">function PagSeguroGetInstallments(brand) { PagSeguroDirectPayment.getInstallments({amount: "+orderModel.valorTotal!!.round(2)+",brand: brand,maxInstallmentNoInterest: "+this.pagSeguroMaxParcelas+",success: function(response) { android.onGetInstallments(JSON.stringify(response)) },error: function(response) { android.onGetInstallments(JSON.stringify(response)) } })}</script>"
        htmlPagseguro += "</head></html>"

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // The name "android" must match the calls made from the page's scripts.
        webView.addJavascriptInterface(this, "android")
        // The service URL becomes the page's origin for the script's requests.
        webView.loadDataWithBaseURL(this.pagSeguroUrlService,  htmlPagseguro, "text/html", "UTF-8", null);

        // Polling starts at once because the script loads asynchronously after
        // loadDataWithBaseURL.
        setSessionId()
    }


    // Retries until the PagSeguro script is loaded, giving up after the attempt limit
    fun setSessionId() {
        // Each call checks the page once. A "true" result sets the session, and anything else
        // reschedules the check after the interval.
        if (PagseguroSetSessionIdTentativaAtual <= PagseguroSetSessionIdTentativaLimite) {
            webView.evaluateJavascript("javascript:PagSeguroLoadComplete()", object: ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    Log.d("setSessionId", "PagSeguroLoadComplete: " + value)
                    // The callback gets JSON text, so a ready library yields the string "true".
                    if (value == "true") {
                        // The session ID is quoted into a JavaScript literal, and the return value
                        // of setSessionId is passed to onSetSessionId.
                        webView.evaluateJavascript("android.onSetSessionId(PagSeguroDirectPayment.setSessionId(" + JSONObject.quote(pagSeguroSessionID) + "))", null)

                        if (!loadDadosCartaoExecuted) {
                            when (extraObjetoPagamento.getString("FormaPagamentoCodigo").lowercase()) {
                                "cartaocredito", "credit_card" -> {
                                    loadDadosCartao()
                                    loadDadosCartaoExecuted = true
                                }
                            }
                        }

                        // The loading indicator is cleared only when the session is set.
                        orderViewModel.loading.value = false
                        Log.d("setSessionId", "PagSeguroDirectPayment.setSessionId executado")
                    } else {
                        Handler().postDelayed({
                            // The counter rises before each retry, so the call after the last
                            // allowed check takes the error branch.
                            PagseguroSetSessionIdTentativaAtual++
                            Log.d("setSessionId", "Tentando pela "+PagseguroSetSessionIdTentativaAtual+" vez")
                            setSessionId()
                        }, PagseguroSetSessionIdIntervalo)
                    }
                }
            })
        } else {
            // After the limit, an error dialog is shown and the activity closes on its button or
            // on dismissal.
            showMessage(getString(R.string.error_standard_request_internet), null, { _, _ ->
                finish()
            })
            this.getAlertDialog()?.setOnDismissListener {
                finish()
            }
        }
    }

    /**
     * Shows or hides the installment, card, address and save-payment sections together.
     */
    fun toggleFields(show: Boolean) {
        var emitVisibility = View.VISIBLE
        if (!show) {
            // Hiding also resets the brand icon and label. Showing does not restore them;
            // alterarImagemBandeira does that.
            imgCreditCard.setImageResource(getIconBandeiraCreditCard(""))
            labelBandeiraName.visibility = View.GONE
            emitVisibility = View.GONE
        }

        layoutSelectParcelamento.visibility = emitVisibility
        layoutCreditCardFields.visibility = emitVisibility
        layoutAddress.visibility = emitVisibility
        layoutParcelamento.visibility = emitVisibility
        checkboxSavePayment.visibility = emitVisibility
    }

    /**
     * Builds the label for one installment option, joining the per-installment text and the total
     * with " . ".
     */
    fun getTextoParcela(objectParcela: JSONObject): String {
        var parcelaTexto = ""
        var parcelaTotal = ""

        // Both amounts use the format_price pattern.
        val parcelaValor = DecimalFormat(getString(R.string.format_price)).format(objectParcela.getDouble("installmentAmount"))
        val valorTotal = DecimalFormat(getString(R.string.format_price)).format(objectParcela.getDouble("totalAmount"))

        // interestFree selects between the interest-free and interest-bearing label, each filled
        // with quantity and installment amount.
        if (objectParcela.getBoolean("interestFree")) {
            parcelaTexto = getString(R.string.label_parcelamento_valor_parcela_sem_juros, objectParcela.getString("quantity"), parcelaValor.toString())
        } else {
            parcelaTexto = getString(R.string.label_parcelamento_valor_parcela_com_juros, objectParcela.getString("quantity"), parcelaValor.toString())
        }

        parcelaTotal = getString(R.string.label_parcelamento_valor_total, valorTotal.toString())

        return parcelaTexto+" . "+parcelaTotal
    }

    /**
     * Shows the brand's display name and loads its image from the BuildConfig STC prefix plus
     * images.MEDIUM.path.
     */
    fun alterarImagemBandeira(name: String) {
        try {
          val jsonBandeira = pagSeguroFormasPagamento.getJSONByDotString("paymentMethods.CREDIT_CARD.options.${name.toUpperCase()}")

          val bandeiraImage = "${BuildConfig.PAGSEGURO_STC_URL}${jsonBandeira?.let { it.getStringByDotString("images.MEDIUM.path") }}"
          // A missing displayName throws into the catch, which hides the label.
          labelBandeiraName.text = jsonBandeira?.getString("displayName")
          labelBandeiraName.visibility = View.VISIBLE
          Picasso.get().load(bandeiraImage).into(imgCreditCard, object : Callback {
              override fun onSuccess() { }

              // A failed image load falls back to the generic card icon.
              override fun onError(e: Exception?) {
                  imgCreditCard.setImageResource(getIconBandeiraCreditCard(""))
              }
          })

        } catch (t: Exception) {
            t.message?.let { Log.d("alterarImagemBandeira", it) }
            labelBandeiraName.visibility = View.GONE
        }
    }

}
