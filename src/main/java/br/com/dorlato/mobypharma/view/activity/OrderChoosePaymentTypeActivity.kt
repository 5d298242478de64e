/*
 * Lets the user pick how to pay for one order: it loads the order by its API ID, then builds two
 * lists of payment methods from a JSON returned by the order view model, one to pay now online and
 * one to pay at pickup or delivery. The order has to be loaded first, because building the lists
 * reads the order's delivery type and payment release type. observerGetByApiIDCompleted turns true
 * once orderModel holds the loaded order, and onCreate does not itself call
 * loadFormasPagamentoApi. Each list item carries an action that opens a gateway-specific payment
 * screen for result. A result code of 200 from any of those screens is passed back to the caller
 * and this screen closes, while the loading LiveData keeps the content hidden until the lists are
 * shown or an error dialog ends the screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.factory.SettingsViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.getJSONByDotString
import br.com.dorlato.mobypharma.core.utils.getStringByDotString
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.core.viewmodel.SettingsViewModel
import br.com.dorlato.mobypharma.data.model.NavItemModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.view.adapter.NavItemAdapter

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * Declared open, with protected state and an open loader. The PagSeguro fields below are only read
 * by this class's methods, so any value they hold is assigned from outside them.
 */
open class OrderChoosePaymentTypeActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra holding the order's API ID; without the extra, apiID is 0.
         */
        const val EXTRA_API_ID = "EXTRA_API_ID"
        /**
         * Gateway codes passed as paymentType. B, M and P name the online gateway. BP and PP are
         * pickup-section codes derived in loadFormasPagamentoApi, where P maps to PP and any other
         * code, including M, maps to BP.
         */
        const val PAYMENT_TYPE_BRASPAG = "B"
        const val PAYMENT_TYPE_MOBYPAY = "M"
        const val PAYMENT_TYPE_PAGSEGURO = "P"
        const val PAYMENT_TYPE_BRASPAG_PICKUP = "BP"
        const val PAYMENT_TYPE_PAGSEGURO_PICKUP = "PP"
    }

    /**
     * Read once in onCreate and used both to fetch the order and to fetch its payment methods.
     */
    protected var apiID: Int = 0
    protected lateinit var orderViewModel: OrderViewModel
    protected lateinit var settingsViewModel: SettingsViewModel
    protected lateinit var viewLoading: View
    protected lateinit var scrollView: NestedScrollView
    protected lateinit var layoutPagamentoOnline: LinearLayout
    protected lateinit var listViewPagamentoOnline: RecyclerView
    protected lateinit var navItemAdapterPagamentoOnline: NavItemAdapter

    protected lateinit var layoutPagamentoRetirada: LinearLayout
    protected lateinit var textPagamentoRetirada: TextView
    protected lateinit var listViewPagamentoRetirada: RecyclerView
    protected lateinit var navItemAdapterPagamentoRetirada: NavItemAdapter

    /**
     * Keeps the LiveData returned by getByApiID so its observer can detach itself after the first
     * value.
     */
    protected var observerGetByApiID: MutableLiveData<OrderModel>? = null
    /**
     * Set to true once orderModel holds the fetched order. Building the payment lists before that
     * would read a default OrderModel.
     */
    protected var observerGetByApiIDCompleted: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * PagSeguro session data copied into the PagSeguro payment intent at tap time; while it is
     * null, each of those extras is null.
     */
    protected var pagSeguroSessionID: Response.PagSeguroSessionID? = null
    /**
     * PagSeguro options JSON. Its paymentMethods object becomes the online list for non-Braspag
     * gateways, and its full text is sent to the PagSeguro screen.
     */
    protected var formasPagamentoPagseguro: JSONObject? = null
    /**
     * Starts as an empty model and is replaced by the first order emitted from getByApiID.
     */
    protected var orderModel: OrderModel = OrderModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_payment_type)
        // The !! throws if the theme supplies no action bar; the up arrow it enables is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        apiID = intent.getIntExtra(EXTRA_API_ID, 0)

        val that = this
        orderViewModel = ViewModelProvider(this, OrderViewModelFactory(this.application)).get(OrderViewModel::class.java)
        settingsViewModel = ViewModelProvider(this, SettingsViewModelFactory(this.application)).get(SettingsViewModel::class.java)

        viewLoading = findViewById(R.id.viewLoading)
        scrollView = findViewById(R.id.scrollView)

        layoutPagamentoOnline = findViewById(R.id.layoutPagamentoOnline)
        layoutPagamentoRetirada = findViewById(R.id.layoutPagamentoRetirada)
        textPagamentoRetirada = findViewById(R.id.textPagamentoRetirada)

        // Online section list. A tap runs the item's action, which opens the matching payment
        // screen; items without an action do nothing.
        navItemAdapterPagamentoOnline = NavItemAdapter(true)
        listViewPagamentoOnline = findViewById(R.id.listViewPagamentoOnline)
        listViewPagamentoOnline.adapter = navItemAdapterPagamentoOnline
        listViewPagamentoOnline.layoutManager = LinearLayoutManager(this.applicationContext)
        listViewPagamentoOnline.setHasFixedSize(false)
        navItemAdapterPagamentoOnline.setOnClickItem(object : NavItemAdapter.OnClickItem {
            override fun onClick(model: NavItemModel) {
                if (model.action != null) model.executeAction()
            }
        })

        // Pickup/delivery section list, wired the same way as the online one.
        navItemAdapterPagamentoRetirada = NavItemAdapter(true)
        listViewPagamentoRetirada = findViewById(R.id.listViewPagamentoRetirada)
        listViewPagamentoRetirada.adapter = navItemAdapterPagamentoRetirada
        listViewPagamentoRetirada.layoutManager = LinearLayoutManager(this.applicationContext)
        listViewPagamentoRetirada.setHasFixedSize(false)
        navItemAdapterPagamentoRetirada.setOnClickItem(object : NavItemAdapter.OnClickItem {
            override fun onClick(model: NavItemModel) {
                if (model.action != null) model.executeAction()
            }
        })

        // Set before observing, so the first callback hides the scroll view and shows the progress
        // view until the lists are built or an error ends the screen.
        orderViewModel.loading.value = true

        orderViewModel.loading.observe(that) {
            scrollView.visibility = if (it) View.GONE else View.VISIBLE

            // Looked up on every change, inside the included loading view.
            val viewLoading_progress = viewLoading.findViewById<View>(R.id.viewLoading_progress)
            viewLoading_progress.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Messages posted by the order view model are shown through the base class's showMessage.
        orderViewModel.alertMessage.observe(that) {
            showMessage(it)
        }

        observerGetByApiID = orderViewModel.getByApiID(apiID)
        // Handles only the first emitted order. removeObservers drops every observer this activity
        // holds on that LiveData, so later updates neither replace orderModel nor set the
        // completion flag again.
        observerGetByApiID?.observe(that) {
            if (observerGetByApiID != null) observerGetByApiID?.removeObservers(that)
            this@OrderChoosePaymentTypeActivity.orderModel = it
            observerGetByApiIDCompleted.value = true
        }
    }

    /**
     * The toolbar up arrow acts as back; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Observes the payment-method JSON for the order and fills both sections. The online section
     * comes from PagarAgora for Braspag, or from the PagSeguro paymentMethods object otherwise,
     * and the pickup/delivery section always comes from PagarRetirada. Both paths sit under
     * FormasDePagamento.Retirada for store pickup and under FormasDePagamento.Entrega for any
     * other delivery type. tipoLiberacaoPagamento decides which sections exist: 1 gives only
     * online, 2 only pickup/delivery, 3 both, and any other value gives neither, which ends in the
     * error dialog.
     */
    protected open fun loadFormasPagamentoApi(paymentType: String = PAYMENT_TYPE_BRASPAG) {
        val that = this
        // Each call adds a new observer on the returned LiveData, and every emission rebuilds both
        // sections.
        orderViewModel.getFormaPagamento(apiID).observe(that) {
            var jsonObject: JSONObject? = it
            if (jsonObject != null) {
                try {
                    var listNavItemModelPagOnline: ArrayList<NavItemModel>
                    var listNavItemModelPagEntrega: ArrayList<NavItemModel>
                    var jsonDataPagOnline: JSONObject?
                    var jsonDataPagEntrega: JSONObject?

                    jsonDataPagOnline = null
                    jsonDataPagEntrega = null
                    // Store pickup and any other delivery type differ only in the section label
                    // and the JSON branch (Retirada or Entrega); the rest of the logic matches the
                    // else branch.
                    if (this@OrderChoosePaymentTypeActivity.orderModel.tipoRetiradaPedido == EnumOrderUtil.OrderDeliveryType.store.orderDeliveryType) {
                        this@OrderChoosePaymentTypeActivity.textPagamentoRetirada.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_retirada)

                        // Online payment is offered when the release type is 1 or 3.
                        if (this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 1 || this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 3) {
                            jsonDataPagOnline = null;
                            // Non-Braspag gateways list PagSeguro's own methods, and Pix is added
                            // only when the server's PagarAgora block has Pix.Ativo equal to
                            // "true", compared case-insensitively. If formasPagamentoPagseguro is
                            // null, jsonDataPagOnline stays null, the safe-call put is skipped,
                            // and the online section stays empty.
                            if(paymentType != PAYMENT_TYPE_BRASPAG) {
                                if(this@OrderChoosePaymentTypeActivity.formasPagamentoPagseguro != null) {
                                    jsonDataPagOnline = this@OrderChoosePaymentTypeActivity.formasPagamentoPagseguro!!.getJSONByDotString("paymentMethods")
                                }
                                var jsonPagseguro: JSONObject? = null;
                                if(jsonObject != null) {
                                    jsonPagseguro = jsonObject.getJSONByDotString("FormasDePagamento.Retirada.PagarAgora")
                                }
                                var isPixPagseguroAtivo: String? = null;
                                if(jsonPagseguro != null) isPixPagseguroAtivo = jsonPagseguro!!.getStringByDotString("Pix.Ativo")
                                isPixPagseguroAtivo = isPixPagseguroAtivo?.lowercase(Locale.ROOT)
                                // Inserts Pix as {"Ativo": true} into the online JSON, so
                                // getListNavItemModel meets a Pix key it can turn into an item.
                                if (isPixPagseguroAtivo == "true") {
                                    var jsonPix = JSONObject();
                                    jsonPix.put("Ativo", true)
                                    jsonDataPagOnline?.put("Pix", jsonPix)
                                }
                            } else {
                                // Braspag uses the server's PagarAgora block directly, where each
                                // key is a method with its own Ativo flag.
                                jsonDataPagOnline = if (jsonObject != null) jsonObject.getJSONByDotString("FormasDePagamento.Retirada.PagarAgora") else null
                            }
                        }

                        // Pay-on-pickup methods are offered when the release type is 2 or 3;
                        // otherwise this section gets null.
                        jsonDataPagEntrega =
                            if ((this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 2 || this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 3) && jsonObject != null) jsonObject.getJSONByDotString(
                                "FormasDePagamento.Retirada.PagarRetirada"
                            ) else null
                    } else {
                        // Delivery branch, which mirrors the store branch but reads the Entrega
                        // paths.
                        this@OrderChoosePaymentTypeActivity.textPagamentoRetirada.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_entrega)

                        if (this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 1 || this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 3) {
                            jsonDataPagOnline = null;

                            if(paymentType != PAYMENT_TYPE_BRASPAG) {
                                if(this@OrderChoosePaymentTypeActivity.formasPagamentoPagseguro != null) {
                                    jsonDataPagOnline = this@OrderChoosePaymentTypeActivity.formasPagamentoPagseguro!!.getJSONByDotString("paymentMethods")
                                }
                                var jsonPagseguro: JSONObject? = null;
                                if(jsonObject != null) {
                                    jsonPagseguro = jsonObject.getJSONByDotString("FormasDePagamento.Entrega.PagarAgora")
                                }
                                var isPixPagseguroAtivo: String? = null;
                                if(jsonPagseguro != null) isPixPagseguroAtivo = jsonPagseguro!!.getStringByDotString("Pix.Ativo")
                                isPixPagseguroAtivo = isPixPagseguroAtivo?.lowercase(Locale.ROOT)
                                if (isPixPagseguroAtivo == "true") {
                                    var jsonPix = JSONObject();
                                    jsonPix.put("Ativo", true)
                                    jsonDataPagOnline?.put("Pix", jsonPix)
                                }
                            } else {
                                jsonDataPagOnline = if (jsonObject != null) jsonObject.getJSONByDotString("FormasDePagamento.Entrega.PagarAgora") else null
                            }
                        }

                        // Pay-on-delivery methods are read from PagarRetirada under Entrega.
                        jsonDataPagEntrega =
                            if ((this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 2 || this@OrderChoosePaymentTypeActivity.orderModel.tipoLiberacaoPagamento == 3) && jsonObject != null) jsonObject.getJSONByDotString(
                                "FormasDePagamento.Entrega.PagarRetirada"
                            ) else null
                    }

                    // Both lists start empty, so a section whose JSON is null counts as having no
                    // items in the checks below.
                    listNavItemModelPagOnline = arrayListOf()
                    listNavItemModelPagEntrega = arrayListOf()

                    // swap runs only for a non-null section. A null section keeps whatever the
                    // adapter held before, but its layout is hidden below because its list is
                    // empty.
                    if(jsonDataPagOnline != null) {
                        listNavItemModelPagOnline = this@OrderChoosePaymentTypeActivity.getListNavItemModel(
                            jsonDataPagOnline!!,
                            paymentType,
                            pagamentoOnline = true
                        )
                        this@OrderChoosePaymentTypeActivity.navItemAdapterPagamentoOnline.swap(
                                listNavItemModelPagOnline
                        )
                    }
                    if(jsonDataPagEntrega != null) {
                        // The pickup list uses the gateway's pickup code: PAGSEGURO gives PP, and
                        // BRASPAG or MOBYPAY give BP. That code changes both the filtering and the
                        // screen each item opens.
                        val payRetiradaPaymentType: String = if(paymentType == PAYMENT_TYPE_PAGSEGURO) PAYMENT_TYPE_PAGSEGURO_PICKUP else PAYMENT_TYPE_BRASPAG_PICKUP
                        listNavItemModelPagEntrega = this@OrderChoosePaymentTypeActivity.getListNavItemModel(
                            jsonDataPagEntrega!!,
                            payRetiradaPaymentType,
                            pagamentoOnline = false
                        )
                        this@OrderChoosePaymentTypeActivity.navItemAdapterPagamentoRetirada.swap(
                                listNavItemModelPagEntrega
                        )
                    }

                    // With no item in either section there is nothing to choose, so the error
                    // dialog closes the screen. Otherwise each section shows only if it has items;
                    // for example, release type 1 with two active Braspag methods shows only the
                    // online section.
                    if (listNavItemModelPagOnline.isEmpty() && listNavItemModelPagEntrega.isEmpty()) {
                        this@OrderChoosePaymentTypeActivity.errorLoadFormasPagamento()
                    } else {
                        this@OrderChoosePaymentTypeActivity.layoutPagamentoOnline.visibility = if (!listNavItemModelPagOnline.isEmpty()) View.VISIBLE else View.GONE
                        this@OrderChoosePaymentTypeActivity.layoutPagamentoRetirada.visibility = if (!listNavItemModelPagEntrega.isEmpty()) View.VISIBLE else View.GONE
                    }

                    // Hides the spinner and shows the content after a successful build; the error
                    // path hides the spinner itself.
                    this@OrderChoosePaymentTypeActivity.orderViewModel.loading.value = false
                } catch (e: Exception) {
                    // Any exception thrown while reading the JSON or building the items goes to
                    // the error dialog, and its message is logged.
                    this@OrderChoosePaymentTypeActivity.errorLoadFormasPagamento(e.message)
                }
            } else {
                // A null payload from the view model is treated as a failed load.
                this@OrderChoosePaymentTypeActivity.errorLoadFormasPagamento()
            }
        }
    }

    /**
     * Turns each key of a payment-method JSON into a list item whose action opens the matching
     * payment screen. Debit card (cartaodebito) is never listed in the online section. The other
     * keys pass by paymentType: Braspag codes need key.Ativo equal to "true", PP takes every key,
     * and M, P or null take only pix when active, credit_card, cartoes, and boleto when its status
     * is "available". Item order follows the iteration order of keys().
     */
    fun getListNavItemModel(formasPagamento: JSONObject, paymentType: String? = PAYMENT_TYPE_BRASPAG, pagamentoOnline: Boolean): ArrayList<NavItemModel> {
        val list = arrayListOf<NavItemModel>()

        for (formaPagamento in formasPagamento.keys()) {
            var isAddNavItem = false;
            if(formaPagamento.lowercase(Locale.ROOT) == "cartaodebito" && pagamentoOnline) {
                isAddNavItem = false;
            } else {
                when (paymentType) {
                    OrderChoosePaymentTypeActivity.PAYMENT_TYPE_BRASPAG -> {
                        isAddNavItem =
                            formasPagamento.getStringByDotString(formaPagamento + ".Ativo")
                                ?.lowercase(Locale.ROOT) == "true"
                    }
                    OrderChoosePaymentTypeActivity.PAYMENT_TYPE_BRASPAG_PICKUP -> {
                        isAddNavItem =
                            formasPagamento.getStringByDotString(formaPagamento + ".Ativo")
                                ?.lowercase(Locale.ROOT) == "true"
                    }
                    OrderChoosePaymentTypeActivity.PAYMENT_TYPE_PAGSEGURO_PICKUP -> {
                        isAddNavItem = true
                    }
                    else -> if (formaPagamento.lowercase(Locale.ROOT) == "pix" && formasPagamento.getStringByDotString(
                            formaPagamento + ".Ativo"
                        )?.lowercase(Locale.ROOT) == "true"
                    ) {
                        isAddNavItem = true
                    } else if (formaPagamento.lowercase(Locale.ROOT) == "credit_card") isAddNavItem =
                        true else if (formaPagamento.lowercase(Locale.ROOT) == "cartoes") isAddNavItem =
                        true else if (formaPagamento.lowercase(Locale.ROOT) == "boleto" && formasPagamento.getStringByDotString(
                            formaPagamento + ".options." + formaPagamento + ".status"
                        )
                            ?.lowercase(Locale.ROOT) == "available"
                    ) isAddNavItem = true
                }
            }
            if (isAddNavItem) {
                val navItemModel = NavItemModel()
                // Picks the icon and label from the lowercased key. Any key without its own case,
                // such as credit_card or cartoes, is shown as credit card.
                when (formaPagamento.lowercase(Locale.ROOT)) {
                    "boleto" -> {
                        navItemModel.imgResId = R.drawable.ic_boleto
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_boleto)
                    }
                    "cheque" -> {
                        navItemModel.imgResId = R.drawable.ic_checkbook
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_checkbook)
                    }
                    "maquininha" -> {
                        navItemModel.imgResId = R.drawable.ic_credit_card_machine
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_machine)
                    }
                    "pix" -> {
                        navItemModel.imgResId = R.drawable.ic_pix
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_pix)
                    }
                    "dinheiro" -> {
                        navItemModel.imgResId = R.drawable.ic_cash
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_money)
                    }
                    "cartaodebito" -> {
                        navItemModel.imgResId = R.drawable.ic_credit_card
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_debit_card)
                    }
                    else -> {
                        navItemModel.imgResId = R.drawable.ic_credit_card
                        navItemModel.text = this@OrderChoosePaymentTypeActivity.getString(R.string.label_order_payment_type_credit_card)
                    }
                }
                // that is the activity. The action reads orderModel through it when tapped, so it
                // uses the order held at tap time.
                val that = this
                // The label lets the Pix branch return early from the anonymous function, which
                // skips the gateway switch.
                navItemModel.action = (label@ fun() {
                    var intentPagamento: Intent? = null
                    var objectPayment = JSONObject()
                    // Pix always goes to its own screen, whatever the gateway
                    if(formaPagamento.lowercase(Locale.ROOT) == "pix") {
                        // The Pix screen only receives the order's ApiID, whichever gateway built
                        // the list.
                        objectPayment.put("ApiID", that.orderModel.apiid)

                        intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentPixActivity::class.java)
                        intentPagamento?.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                        startActivityForResult(intentPagamento, 0)
                        return@label
                    }

                    // Every screen is started with request code 0, and onActivityResult checks
                    // only the result code. A null paymentType matches no case here, so tapping a
                    // non-Pix item then does nothing.
                    when(paymentType) {
                        OrderChoosePaymentTypeActivity.PAYMENT_TYPE_BRASPAG -> {
                            objectPayment.put("ApiID", that.orderModel.apiid)
                            // FormaPagamento carries this method's own JSON value, and
                            // FormaPagamentoCodigo carries its key.
                            objectPayment.put("FormaPagamento", formasPagamento.get(formaPagamento))
                            objectPayment.put("FormaPagamentoCodigo", formaPagamento)

                            intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentOnlineBraspagActivity::class.java)
                            intentPagamento.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                            startActivityForResult(intentPagamento,0)
                        }
                        OrderChoosePaymentTypeActivity.PAYMENT_TYPE_MOBYPAY -> {
                            // MobyPay sends the whole methods object under one fixed code,
                            // whatever key was tapped. The !! throws if the order has no apiid.
                            objectPayment.put("ApiID", that.orderModel.apiid!!)
                            objectPayment.put("FormaPagamento", formasPagamento)
                            objectPayment.put("FormaPagamentoCodigo", "cartaocredito")

                            intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentOnlineMobypayActivity::class.java)
                            intentPagamento.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                            startActivityForResult(intentPagamento,0)
                        }
                        OrderChoosePaymentTypeActivity.PAYMENT_TYPE_PAGSEGURO -> {
                            objectPayment.put("ApiID", that.orderModel.apiid)
                            objectPayment.put("FormaPagamento", formasPagamento.get(formaPagamento))
                            objectPayment.put("FormaPagamentoCodigo", formaPagamento)

                            intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentOnlinePagseguroActivity::class.java)
                            // Session fields are read at tap time; a null pagSeguroSessionID makes
                            // each of these extras null.
                            intentPagamento.putExtra("EXTRA_SESSION_ID", pagSeguroSessionID?.sessionID)
                            intentPagamento.putExtra("EXTRA_MAXIMO_PARCELAS", pagSeguroSessionID?.numeroParcelas as Serializable?)
                            intentPagamento.putExtra("EXTRA_PAGSEGURO_PRODUCTION", pagSeguroSessionID?.production as Serializable?)
                            intentPagamento.putExtra("EXTRA_PAGSEGURO_URL_SERVICE", pagSeguroSessionID?.urlService)
                            intentPagamento.putExtra("EXTRA_PAGSEGURO_URL_JAVASCRIPT", pagSeguroSessionID?.urlJavaScript)
                            // Kotlin's toString on a null formasPagamentoPagseguro yields the text
                            // "null".
                            intentPagamento.putExtra("EXTRA_PAGSEGURO_FORMAS_PAGAMENTO_OPTIONS", formasPagamentoPagseguro.toString())

                            intentPagamento.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                            startActivityForResult(intentPagamento,0)
                        }
                        // Both pickup codes open the same pickup screen with the same payload;
                        // they differ only in which methods were listed.
                        OrderChoosePaymentTypeActivity.PAYMENT_TYPE_BRASPAG_PICKUP -> {
                            objectPayment.put("ApiID", that.orderModel.apiid)
                            objectPayment.put("FormaPagamento", formasPagamento.get(formaPagamento))
                            objectPayment.put("FormaPagamentoCodigo", formaPagamento)

                            intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentPickupActivity::class.java)
                            intentPagamento.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                            startActivityForResult(intentPagamento,0)
                        }
                        OrderChoosePaymentTypeActivity.PAYMENT_TYPE_PAGSEGURO_PICKUP -> {
                            objectPayment.put("ApiID", that.orderModel.apiid)
                            objectPayment.put("FormaPagamento", formasPagamento.get(formaPagamento))
                            objectPayment.put("FormaPagamentoCodigo", formaPagamento)

                            intentPagamento = Intent(this@OrderChoosePaymentTypeActivity, br.com.dorlato.mobypharma.view.activity.OrderPaymentPickupActivity::class.java)
                            intentPagamento.putExtra("OBJECT_PAYMENT", objectPayment.toString())
                            startActivityForResult(intentPagamento,0)
                        }
                    }
                })
                list.add(navItemModel)
            }
        }

        return list
    }

    /**
     * Logs the reason, stops the spinner and shows the standard connection error. Pressing the
     * dialog's button finishes the activity.
     */
    fun errorLoadFormasPagamento(errorMessage: String? = null) {
        Log.d("errLoadFormasPagamento", if (errorMessage === null) "error" else errorMessage)
        orderViewModel.loading.value = false
        this@OrderChoosePaymentTypeActivity.showMessage(
            getString(R.string.error_standard_request_internet),
            null, { dialog, which ->
                finish()
            })

        // If getAlertDialog returns a dialog, dismissing it in any way also finishes the activity,
        // not just pressing the button.
        var alertDialog: AlertDialog? = getAlertDialog()
        if (alertDialog != null) {
            alertDialog.setOnDismissListener { dialog -> finish() };
        }
        // Keeps the content hidden even though loading is now false.
        scrollView.visibility = View.GONE
    }

    /**
     * A result code of 200 from any payment screen is passed to this activity's caller and this
     * screen closes; the returned Intent is not forwarded. Any other code leaves the user here to
     * pick another method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 200) {
            this@OrderChoosePaymentTypeActivity.setResult(resultCode)
            finish()
            return
        }
    }
}
