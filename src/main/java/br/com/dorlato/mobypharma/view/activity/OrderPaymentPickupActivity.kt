/*
 * Shows the payment step for an order picked up in person and sends the chosen payment to the
 * server. onCreate parses the JSON extra, loads the order by its ApiID through OrderViewModel and,
 * on the first result only, shows the total and order number. It then branches on the payment
 * code: it places the cash, card-brand or cheque fragment in pickupTypeView and wires btnFinish
 * for that method. A click builds the payload from getObjPagamento plus that method's fields and
 * posts it with setFormaPagamento while the shared loading flag is raised. On success
 * pagamentoFinalizado closes the screen; on failure the first server error goes to alertMessage.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.app.view.adapter.SelectCreditCardAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.getJSONByDotString
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.view.fragment.OrderCashPaymentFragment
import br.com.dorlato.mobypharma.view.fragment.OrderCheckPaymentFragment
import br.com.dorlato.mobypharma.view.fragment.SelectCreditCardDialogFragment
import java.text.DecimalFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OrderPaymentPickupActivity : BaseActivity() {

    companion object {
        /**
         * Set as the activity result by pagamentoFinalizado just before the activity finishes.
         */
        const val RESULT_CODE_PAYMENT_SUCCESSFUL = 200

        /**
         * Intent extra key whose value must be a JSON object string; the three keys below are read
         * from inside that object.
         */
        const val OBJECT_PAYMENT = "OBJECT_PAYMENT"
        const val OBJECT_PAYMENT_KEY_API_ID = "ApiID"
        const val OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO = "FormaPagamento"
        const val OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO = "FormaPagamentoCodigo"

        /**
         * Compared against the lowercased FormaPagamentoCodigo, so a code such as "Dinheiro" still
         * selects CASH.
         */
        const val CASH = "dinheiro"
        const val CARD_MACHINE = "maquininha"
        const val CHECK = "cheque"

        const val CODE_REQUEST_ADDRESS = 1
    }

    lateinit var orderViewModel: OrderViewModel
    /**
     * Kept in a field so the observer can detach itself from this same LiveData on its first
     * emission.
     */
    var observerGetByApiID: MutableLiveData<OrderModel>? = null
    /**
     * optInt yields 0 when ApiID is absent, and that 0 is then used both for the lookup and as
     * PedidoID in the payload.
     */
    var apiID = 0
    /**
     * Stays null until a brand is tapped in the card list; the card finish button refuses to send
     * while it is null.
     */
    var selectedCard: JSONObject? = null

    /**
     * Replaced in onCreate before any payload builder reads it, since every builder calls
     * getString on it.
     */
    var extraObjetoPagamento = JSONObject()

    var orderModel = OrderModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_payment_pickup)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val activity: OrderPaymentPickupActivity = this

        val viewLoading: View = findViewById(R.id.viewLoading)
        val textValorTotal: TextView = findViewById(R.id.textValorTotal)
        val textOrderNumber: TextView = findViewById(R.id.textOrderNumber)
        val btnFinish: FrameLayout = findViewById(R.id.btnFinish)

        // org.json throws JSONException here if the extra is not a valid JSON object, so the
        // caller must always supply it.
        extraObjetoPagamento = JSONObject(this.intent.getStringExtra(OBJECT_PAYMENT))

        apiID = extraObjetoPagamento.optInt(OBJECT_PAYMENT_KEY_API_ID)

        val factory: OrderViewModelFactory = OrderViewModelFactory(this.application)
        orderViewModel = ViewModelProvider(this, factory)
            .get(OrderViewModel::class.java)

        orderViewModel.loading.observe(this, object: Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                // The progress view and the mask always share one visibility, driven by the same
                // loading flag.
                viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = (if(isLoading!!) View.VISIBLE else View.GONE)
                viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility = (if(isLoading!!) View.VISIBLE else View.GONE)
            }
        })

        observerGetByApiID = orderViewModel.getByApiID(apiID)
        if(observerGetByApiID != null) {
            observerGetByApiID!!.observe(this, Observer {
                // Detaching at once makes the setup below run once per load; later emissions would
                // otherwise add fragments and rebind the button again.
                observerGetByApiID?.removeObservers(this)

                orderModel = it

                // The total is formatted with the pattern held in format_price before it is
                // inserted into the label.
                textValorTotal.text = this.getString(R.string.label_order_price, DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorTotal))
                textOrderNumber.text = getString(R.string.label_order_item_number, orderModel.numeroPedido.toString())

                // The fragment manager restores fragments after recreation: a restored cash or cheque
                // fragment is reused, and a new fragment is added only when none is found.
                run {
                    // getString throws if the code key is missing, and a code that matches none of
                    // the three branches leaves btnFinish without a click listener. Lowercasing
                    // with Locale.ROOT keeps the match independent of the device language.
                    when (extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO).lowercase(Locale.ROOT)) {
                        CASH -> {
                            val restored = supportFragmentManager.findFragmentById(R.id.pickupTypeView) as? OrderCashPaymentFragment
                            val fragment: OrderCashPaymentFragment = restored ?: OrderCashPaymentFragment(orderModel)
                            if(restored == null) supportFragmentManager.beginTransaction().apply {
                                add(R.id.pickupTypeView, fragment)
                                commit()
                            }

                            btnFinish.setOnClickListener(object: View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    val cashValue: Double = fragment.cashValue

                                    // The cash handed over must cover the total, e.g. with a total
                                    // of 45.50, a value of 50.00 is sent with TrocoPara 50.0,
                                    // while 40.00 only shows the cash error.
                                    if(cashValue >= orderModel.valorTotal!!) {
                                        val objPagamentoCash: JSONObject = getObjPagamentoCash(cashValue)

                                        // Raised before the request; both outcomes of the response
                                        // lower it again before navigating or alerting.
                                        activity.orderViewModel.loading.value = true

                                        activity.orderViewModel.setFormaPagamento(objPagamentoCash)
                                            .observe(activity, Observer {

                                                if(it?.success == true) {
                                                    activity.orderViewModel.loading.value = false

                                                    activity.pagamentoFinalizado()
                                                } else {
                                                    activity.orderViewModel.loading.value = false

                                                    // The alert text embeds the first error of the
                                                    // response, or null when the response or its error
                                                    // list is null.
                                                    activity.orderViewModel.alertMessage.value = activity.getString(R.string.error_send_payment_pickup, it?.errors?.first())
                                                }
                                            })
                                    } else {
                                        activity.showMessage(
                                            activity.getString(R.string.error_send_payment_pickup_cash)
                                        )
                                    }
                                }
                            })

                        }
                        CARD_MACHINE -> {
                            // Reads FormaPagamento.CartaoCredito through the dot path; the !!
                            // means the extra must contain that object, and its Bandeiras array is
                            // what the dialog lists.
                            val ojbBandeiras: JSONObject = extraObjetoPagamento.getJSONByDotString(
                                "${OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO}.CartaoCredito"
                            )!!

                            val jsonArray: JSONArray = ojbBandeiras.getJSONArray("Bandeiras")

                            val fragment: SelectCreditCardDialogFragment = SelectCreditCardDialogFragment(jsonArray, null, true)
                            // A tap both marks the card in the dialog and stores it for the finish
                            // button.
                            fragment.onclick = (object : SelectCreditCardAdapter.OnClickItem {
                                override fun onClick(jsonObject: JSONObject) {
                                    fragment.selectCard(jsonObject)

                                    selectedCard = jsonObject
                                }
                            })

                            supportFragmentManager.beginTransaction().apply {
                                add(R.id.pickupTypeView, fragment)
                                commit()
                            }

                            btnFinish.setOnClickListener(object: View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    // Without a chosen brand no request is made and only the card
                                    // error message is shown.
                                    if(selectedCard != null) {
                                        val objPagamentoCard: JSONObject = getObjPagamentoCard(selectedCard!!)

                                        activity.orderViewModel.loading.value = true

                                        activity.orderViewModel.setFormaPagamento(objPagamentoCard)
                                            .observe(activity, Observer {
                                                if(it?.success == true) {
                                                    activity.orderViewModel.loading.value = false
                                                    activity.pagamentoFinalizado()
                                                } else {
                                                    activity.orderViewModel.loading.value = false
                                                    activity.orderViewModel.alertMessage.value = activity.getString(R.string.error_send_payment_pickup, it?.errors?.first())
                                                }
                                            })
                                    } else {
                                        activity.showMessage(
                                            activity.getString(R.string.error_send_payment_pickup_card)
                                        )
                                    }
                                }
                            })
                        }
                        CHECK -> {
                            val restored = supportFragmentManager.findFragmentById(R.id.pickupTypeView) as? OrderCheckPaymentFragment
                            val fragment: OrderCheckPaymentFragment = restored ?: OrderCheckPaymentFragment(orderModel)
                            if(restored == null) supportFragmentManager.beginTransaction().apply {
                                add(R.id.pickupTypeView, fragment)
                                commit()
                            }

                            btnFinish.setOnClickListener(object: View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    // The cheque branch does no validation, so every click sends
                                    // the payload straight away.
                                    val objPagamentoCheck: JSONObject = getObjPagamentoCheck()

                                    activity.orderViewModel.loading.value = true

                                    activity.orderViewModel.setFormaPagamento(objPagamentoCheck)
                                        .observe(activity, Observer {
                                            if(it?.success == true) {
                                                activity.orderViewModel.loading.value = false

                                                activity.pagamentoFinalizado()
                                            } else {
                                                activity.orderViewModel.loading.value = false
                                                activity.orderViewModel.alertMessage.value = activity.getString(R.string.error_send_payment_pickup, it?.errors?.first())
                                            }
                                        })
                                }
                            })

                        }
                    }
                }

            })
        }
    }

    /**
     * The result code is set before finish so that it is the result this activity returns, while
     * the success screen is started on top.
     */
    fun pagamentoFinalizado() {
        startActivity(Intent(this, OrderPaymentOnlineSuccessfulActivity::class.java))
        setResult(RESULT_CODE_PAYMENT_SUCCESSFUL)
        finish()
    }

    /**
     * Uses Codigo 1, the same value getObjPagamento already put, and keeps the placeholder
     * Bandeira and TrocoPara plus QuantidadeCheque 1.
     */
    fun getObjPagamentoCheck(): JSONObject {
        val objPagamento = getObjPagamento()

        // getJSONObject returns the nested object stored in the payload, so the puts below already
        // change it; putting it back stores that same instance.
        val jsonObjectFormaPagamento = objPagamento.getJSONObject("FormaDePagamento")

        jsonObjectFormaPagamento.put("Codigo", 1)
        jsonObjectFormaPagamento.put("Forma", extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO))

        objPagamento.put("FormaDePagamento", jsonObjectFormaPagamento)

        return objPagamento

    }

    /**
     * Sets Codigo 0 and copies the selected item's Bandeira string; getString throws if the item
     * has no Bandeira key.
     */
    fun getObjPagamentoCard(cardSelected: JSONObject): JSONObject {
        val objPagamento: JSONObject = getObjPagamento()

        val jsonObjectFormaPagamento: JSONObject = objPagamento.getJSONObject("FormaDePagamento")

        jsonObjectFormaPagamento.put("Codigo", 0)
        jsonObjectFormaPagamento.put("Forma", extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO))
        jsonObjectFormaPagamento.put("Bandeira", cardSelected.getString("Bandeira"))

        objPagamento.put("FormaDePagamento", jsonObjectFormaPagamento)

        return objPagamento
    }

    /**
     * Sets Codigo 0 and replaces the empty TrocoPara placeholder with the entered amount as a
     * number, e.g. 50.0.
     */
    fun getObjPagamentoCash(cashValue: Double): JSONObject {
        val objPagamento: JSONObject = getObjPagamento()

        val jsonObjectFormaPagamento: JSONObject = objPagamento.getJSONObject("FormaDePagamento")

        jsonObjectFormaPagamento.put("Codigo", 0)
        jsonObjectFormaPagamento.put("Forma", extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO))
        jsonObjectFormaPagamento.put("TrocoPara", cashValue)

        objPagamento.put("FormaDePagamento", jsonObjectFormaPagamento)

        return objPagamento
    }

    /**
     * Builds a fresh payload on each call, so the three method builders never share state between
     * clicks. With apiID 57 it yields PedidoID 57, EnderecoCobrancaId 0, CanalId 2 and the tenant
     * id, plus a nested FormaDePagamento holding Codigo 1, the payment code, empty Bandeira and
     * TrocoPara, and QuantidadeCheque 1.
     */
    @Throws(JSONException::class)
    fun getObjPagamento(): JSONObject {
        val objPostFormaPagamento: JSONObject = JSONObject()
        val objPostObjPagamento: JSONObject = JSONObject()

        objPostFormaPagamento.put("PedidoID", apiID)
        objPostFormaPagamento.put("EnderecoCobrancaId", 0)
        objPostFormaPagamento.put("CanalId", 2)
        objPostFormaPagamento.put("TenantId", Tenant.id)

        objPostObjPagamento.put("Codigo", 1)
        objPostObjPagamento.put("Forma", extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO))
        objPostObjPagamento.put("Bandeira", "")
        objPostObjPagamento.put("TrocoPara", "")
        objPostObjPagamento.put("QuantidadeCheque", 1)

        objPostFormaPagamento.put("FormaDePagamento", objPostObjPagamento)

        return objPostFormaPagamento
    }

    /**
     * Up navigation finishes without setting RESULT_CODE_PAYMENT_SUCCESSFUL, so the caller gets no
     * success result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            this.finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
