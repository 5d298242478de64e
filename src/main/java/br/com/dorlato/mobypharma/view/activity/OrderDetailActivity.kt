/*
 * Shows one order's details, identified by an API id taken from the launching intent, and lets the
 * user read messages, pay, repeat the order or view attachments, boleto and Pix data. Loading goes
 * through a chain of nested LiveData observers in sync(): sync with the server, read the order,
 * mark it read and save it, then read attachments, items and payment data. Only after the last of
 * these does updateModel() copy the results into the views. A loading flag on the view model hides
 * the content while this runs. A one-second timer drives the Pix QR countdown and is cancelled
 * when the activity is destroyed.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dorlato.app.view.adapter.OrderItemAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.factory.SettingsViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderAttachmentType
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderDeliveryRetiradaType
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderItemStatusId
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderStatusId
import br.com.dorlato.mobypharma.core.utils.WebViewUtil
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.core.viewmodel.SettingsViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.databinding.ActivityOrderDetailBinding
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter
import org.json.JSONObject
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.fixedRateTimer
import kotlin.jvm.internal.Ref

class OrderDetailActivity : BaseActivity() {

    companion object {

        /**
         * Intent key for the order id as a String. When present it overrides EXTRA_API_ID and must
         * parse as an Int.
         */
        const val EXTRA_ID = "EXTRA_ID"
        /**
         * Intent key for the order id as an Int. It is also the key used when passing the id on to
         * the message and payment screens.
         */
        const val EXTRA_API_ID = "EXTRA_API_ID"
        /**
         * Intent key naming a screen to open straight away, either MESSAGES or PAYMENT. It is
         * removed once handled, so it fires only once per intent.
         */
        const val ACTION = "ACTION"
        const val MESSAGES = "MESSAGES"
        const val PAYMENT = "PAYMENT"

    }

    /**
     * Starts true so the first onResume loads the order. openMessages sets it again so that
     * returning from the message screen reloads the order.
     */
    private var syncOnResume = true
    private lateinit var orderModel: OrderModel
    /**
     * Holds the attachment list from the last sync. updateModel reads it, so updateModel must run
     * only after sync has assigned it.
     */
    private lateinit var orderAttachmentList: List<IModel>
    /**
     * Payment data from the local store. When it has a barcode, the boleto section is shown.
     */
    private var orderDadosPagamento: OrderDadosPagamentoModel? = null
    private lateinit var orderAttachmentAdapter: OrderAttachmentAdapter
    private lateinit var orderItemAdapter: OrderItemAdapter
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var userPrefs: UserPrefs
    /**
     * The observer* fields keep the LiveData of the current sync step so that its observers can be
     * detached once the chain has finished. Each sync() call overwrites them.
     */
    private var observerGetByApiID: MutableLiveData<OrderModel>? = null
    private var observerGetAttachments: MutableLiveData<List<IModel>>? = null
    private var observerGetItens: MutableLiveData<List<OrderItemModel>>? = null
    private var observerSyncOrderDetail: LiveData<Boolean>? = null
    private var observerGetDadosPagamento: MutableLiveData<OrderDadosPagamentoModel>? = null
    private var observerSaveOrderDB: MutableLiveData<Boolean>? = null
    /**
     * The Pix countdown timer. It is cancelled before a new one is created, before the Pix screen
     * opens and in onDestroy, so at most one runs.
     */
    private var pixTimer : Timer? = null

    /**
     * Order id on the server, used for every view model call. It stays 0 when neither intent extra
     * is present.
     */
    var apiID: Int = 0
    lateinit var binding: ActivityOrderDetailBinding
    lateinit var orderViewModel: OrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // For example, EXTRA_ID "123" makes apiID 123 even if EXTRA_API_ID carried another value.
        // A non-numeric string throws NumberFormatException here.
        apiID = intent.getIntExtra(EXTRA_API_ID, 0)

        if (intent.hasExtra(EXTRA_ID)) {
            apiID = intent.getStringExtra(EXTRA_ID)!!.toInt()
        }

        userPrefs = UserPrefs(applicationContext)

        orderViewModel = ViewModelProvider(
            this,
            OrderViewModelFactory(
                application
            )
        ).get(OrderViewModel::class.java)

        settingsViewModel = ViewModelProvider(this,
            SettingsViewModelFactory(
                application)
        ).get(SettingsViewModel::class.java)

        // Content and buttons stay hidden until the first load finishes. The loading observer
        // below shows them again.
        binding.scrollView.visibility = View.GONE
        binding.layoutButtons.visibility = View.GONE
        // When loading ends, the content is revealed 150 ms later rather than at once. The mask
        // and the pull-to-refresh spinner follow the flag directly.
        orderViewModel.loading.observe(this) {
            if (!it) {
                Handler().postDelayed({
                    binding.scrollView.visibility = View.VISIBLE
                    binding.layoutButtons.visibility = View.VISIBLE
                }, 150)
            }
            binding.viewLoading.viewLoadingMask.visibility = if (it) View.VISIBLE else View.GONE
            binding.refresh.isRefreshing = it
        }

        orderViewModel.alertMessage.observe(this) {
            showMessage(it)
        }

        orderAttachmentAdapter = OrderAttachmentAdapter(applicationContext, true)
        binding.listViewAttachments.adapter = orderAttachmentAdapter
        binding.listViewAttachments.layoutManager = LinearLayoutManager(applicationContext)
        binding.listViewAttachments.setHasFixedSize(false)

        orderItemAdapter = OrderItemAdapter(this)
        binding.listViewItens.adapter = orderItemAdapter
        binding.listViewItens.layoutManager = LinearLayoutManager(applicationContext)
        binding.listViewItens.setHasFixedSize(false)

        orderAttachmentAdapter.setOnClickItem(object :
            OrderAttachmentAdapter.OnClickItem {
            override fun onClick(model: OrderAttachmentModel) {
                // Barcode attachments are matched by their label text and do not open the image
                // slider.
                if (model.description != getString(R.string.label_attachment_type_barcode)) {
                    val intent = Intent(
                        this@OrderDetailActivity,
                        ImageSliderActivity::class.java
                    )

                    // The slider receives only image attachments: barcode ones and those whose
                    // image failed to load are left out. So the start index below is -1 if the
                    // tapped item was one of those left out.
                    val listAttachments = ArrayList<IModel>()
                    for (item in orderAttachmentList) {
                        if (item is OrderAttachmentModel
                            && item.orderAttachmentType != OrderAttachmentType.barcode.orderAttachmentType
                            && !item.loadImgError
                        ) {
                            listAttachments.add(item)
                        }
                    }

                    intent.putExtra(
                        "EXTRA_ARRAY_LIST_SLIDER",
                        listAttachments as Serializable
                    )
                    intent.putExtra(
                        "EXTRA_INITIAL_POSITION",
                        listAttachments.indexOf(model)
                    )
                    startActivityForResult(intent, 0)
                }
            }
        })

        binding.btnMessage.setOnClickListener {
            openMessages()
        }

        binding.btnPay.setOnClickListener {
            openPayment()
        }

        binding.btnRepeat.setOnClickListener {
            // The repeat request runs only after the user confirms. A missing apiid or a failed
            // request shows the standard connection error.
            confirm(
                getString(R.string.label_order_repeat_title),
                getString(R.string.label_order_repeat_confirm),
                listenerPositiveButton = DialogInterface.OnClickListener { di, i ->
                    if (orderModel.apiid != null) {
                        orderViewModel.repeatOrder(orderModel.apiid!!).observe(this) { result ->
                            if (result) {
                                startActivityForResult(
                                    Intent(
                                        applicationContext,
                                        OrderReceivedActivity::class.java
                                    ), 310
                                )
                                // The result is set before finish so that the calling screen is
                                // told to refresh its order list.
                                setResult(MainActivity.resultRefreshOrder)
                                finish()
                            } else {
                                showMessage(getString(R.string.error_standard_request_internet))
                            }
                        }
                    } else {
                        showMessage(getString(R.string.error_standard_request_internet))
                    }
                })
        }

        // Only MESSAGES is handled at creation. PAYMENT needs the loaded order, so sync handles it
        // once the order has been read.
        if (intent.hasExtra(ACTION)) {
            when (intent.getStringExtra(ACTION)) {
                MESSAGES -> openMessages(false)
            }
        }

        binding.refresh.setOnRefreshListener {
            sync()
        }
    }

    override fun onResume() {
        super.onResume()

        // The order is reloaded only on the first resume or after openMessages. Other returns rely
        // on onActivityResult instead.
        if (syncOnResume) {
            sync()
        }

        syncOnResume = false
    }

    /**
     * Each step starts the next from inside its observer, in this order: server sync, read order,
     * save as read, attachments, items, payment data. Each time an outer LiveData emits, the inner
     * steps run again. The read and save observers detach on their first value, and the rest
     * detach after the views are updated.
     */
    fun sync(showLoading: Boolean = true) {
        if (showLoading) {
            orderViewModel.loading.value = true
        }

        observerSyncOrderDetail = orderViewModel.syncOrderDetail(apiID)
        if (observerSyncOrderDetail != null) {
            observerSyncOrderDetail!!.observe(this) { responseSync ->
                observerGetByApiID = orderViewModel.getByApiID(apiID)
                if (observerGetByApiID != null) {
                    observerGetByApiID!!.observe(this@OrderDetailActivity) { order ->
                        observerGetByApiID?.removeObservers(this@OrderDetailActivity)

                        // The payment screen opens here on the first read, and openPayment removes
                        // ACTION so later syncs do not reopen it.
                        if (intent.hasExtra(ACTION)) {
                            when (intent.getStringExtra(ACTION)) {
                                PAYMENT -> openPayment(false)
                            }
                        }

                        orderModel = order
                        // The order is marked read and saved before its details are shown.
                        orderModel.flagLido = true

                        observerSaveOrderDB = orderViewModel.saveOrderDB(orderModel)
                        if (observerSaveOrderDB != null) {
                            observerSaveOrderDB!!.observe(this) { responseSave ->
                                observerSaveOrderDB?.removeObservers(this@OrderDetailActivity)

                                observerGetAttachments = orderViewModel.getAttachments(order.id)
                                if (observerGetAttachments != null) {
                                    observerGetAttachments!!.observe(this@OrderDetailActivity) { attachmentList ->

                                        observerGetItens = orderViewModel.getItens(order.id)
                                        if (observerGetItens != null) {
                                            observerGetItens!!.observe(this@OrderDetailActivity) { listItens ->

                                                observerGetDadosPagamento = orderViewModel.getDadosPagamentoDB(order.id)
                                                if (observerGetDadosPagamento != null) {
                                                    observerGetDadosPagamento!!.observe(this@OrderDetailActivity) { dadosPagamento ->
                                                        orderAttachmentList = attachmentList

                                                        // Items are kept only if they are neither cancelled
                                                        // nor nao_trabalha, and their descriptions are
                                                        // capitalized. If the list is null or empty,
                                                        // orderModel.itens keeps whatever the stored order
                                                        // already held.
                                                        if (listItens != null && listItens.isNotEmpty()) {
                                                            orderModel.itens = ArrayList()
                                                            for (item in listItens) {
                                                                item.descricao = capitalize(item.descricao)
                                                                if ((item.statusItemPedidoId != OrderItemStatusId.cancelado.orderItemStatusId) &&
                                                                    (item.statusItemPedidoId != OrderItemStatusId.nao_trabalha.orderItemStatusId)) {
                                                                    orderModel.itens?.add(item)
                                                                }
                                                            }
                                                        }

                                                        orderDadosPagamento = dadosPagamento
                                                        // Passing false hides the loading mask once the
                                                        // views are filled.
                                                        updateModel(false)

                                                        if (orderModel.isAwaitingPixPayment){
                                                            // The countdown is restarted only when the sync
                                                            // showed loading. A sync with showLoading false
                                                            // refreshes the Pix section but leaves the running
                                                            // timer as it is.
                                                            setPixSection(showLoading)
                                                        } else {
                                                            binding.pixSection.visibility = View.GONE
                                                        }

                                                        // These are removed last so that a later refresh, or
                                                        // a new sync, starts the chain with new LiveData.
                                                        observerSyncOrderDetail?.removeObservers(this)
                                                        observerGetAttachments?.removeObservers(this)
                                                        observerGetItens?.removeObservers(this)
                                                        observerGetDadosPagamento?.removeObservers(this)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every gateway launcher clears the loading flag set by openPayment once it has started its
     * screen.
     */
    private fun goToBraspag(animated: Boolean = true) {
        val intent = Intent(this, OrderChoosePaymentTypeBraspagActivity::class.java)
        intent.putExtra(EXTRA_API_ID, orderModel.apiid as Serializable?)

        if (!animated) {
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

        startActivityForResult(intent, 0)
        orderViewModel.loading.value = false
    }

    private fun goToPagseguro(animated: Boolean = true) {
        // Pagseguro needs a total above 5. For example, a total of 5.00 shows the minimum-value
        // message instead of opening the screen.
        if (orderModel.valorTotal != null && orderModel.valorTotal!!.toDouble() > 5) {
            val intent = Intent(this, OrderChoosePaymentTypePagseguroActivity::class.java)
            intent.putExtra(EXTRA_API_ID, orderModel.apiid as Serializable?)

            if (!animated) {
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

            startActivityForResult(intent, 0)
            orderViewModel.loading.value = false
        } else {
            orderViewModel.alertMessage.value = getString(R.string.label_order_payment_pagseguro_minvalue)
            orderViewModel.loading.value = false
        }
    }

    private fun goToMobypay(animated: Boolean = true) {
        val intent = Intent(this, OrderChoosePaymentTypeMobyPayActivity::class.java)
        intent.putExtra(EXTRA_API_ID, orderModel.apiid as Serializable?)

        if (!animated) {
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

        startActivityForResult(intent, 0)
        orderViewModel.loading.value = false
    }

    fun errorLoadPagamento() {
        orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
    }

    /**
     * Copies orderModel, the attachment list and the payment data into the views. The loading flag
     * is set only when a value is passed, and this happens even if the view update throws.
     */
    fun updateModel(valueOrderViewModelLoading: Boolean? = null) {
        // Any exception stops the rest of the view updates at the point where it happens, and its
        // message is only printed.
        try {
            // With statusPedidoId 1 or lower, the total and the price breakdown are hidden and the
            // "more information" text is shown instead. Above 1, the total is shown, tinted with
            // the status color.
            if (orderModel.statusPedidoId > 1) {
                binding.textMoreInformation.visibility = View.GONE
                binding.textValorTotal.visibility = View.VISIBLE
                binding.textValorTotal.text = resources.getString(
                    R.string.label_order_price,
                    DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorTotal ?: 0.0)
                )
                binding.textValorTotal.backgroundTintList = ColorStateList.valueOf(
                    orderModel.getStatusColor(resources, theme)
                )
            } else {
                binding.textValorTotal.visibility = View.GONE
                binding.textMoreInformation.visibility = View.VISIBLE
            }

            binding.layoutImgStatus.backgroundTintList = ColorStateList.valueOf(
                orderModel.getStatusColor(resources, theme)
            )
            binding.imgStatus.setImageResource(orderModel.getStatusIcon())
            binding.labelOrderTitle.text = resources.getString(
                R.string.label_order_item_number, orderModel.numeroPedido.toString())
            binding.labelOrderDescription.text = orderModel.statusPedidoDescricao

            if (orderModel.itens != null && orderModel.itens!!.isNotEmpty()) {
                binding.listViewItens.visibility = View.VISIBLE
                orderItemAdapter.swap(orderModel.itens!!)
            } else {
                binding.listViewItens.visibility = View.GONE
            }

            if (orderModel.statusPedidoId > 1) {
                binding.layoutItens.visibility = View.VISIBLE

                // Each value is formatted with the price pattern from resources. A null additional
                // value, discount or total is shown as 0.
                binding.labelItemTotalSum.text = resources.getString(
                    R.string.label_order_price,
                    DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorItens))
                binding.labelItemAdditionalValue.text = resources.getString(
                    R.string.label_order_price,
                    DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorAdicional ?: 0))
                binding.labelItemDiscount.text = resources.getString(
                    R.string.label_order_price,
                    DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorDesconto ?: 0))
                binding.labelItemTotalPay.text = resources.getString(
                    R.string.label_order_price,
                    DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorTotal ?: 0))

                // The additional-value and discount rows appear only when the value is above zero.
                if (orderModel.valorAdicional != null && orderModel.valorAdicional!! > 0) {
                    binding.layoutItemAddValue.visibility = View.VISIBLE
                } else {
                    binding.layoutItemAddValue.visibility = View.GONE
                }

                if (orderModel.valorDesconto != null && orderModel.valorDesconto!! > 0) {
                    binding.layoutItemDiscount.visibility = View.VISIBLE
                } else {
                    binding.layoutItemDiscount.visibility = View.GONE
                }
            } else {
                binding.layoutItens.visibility = View.GONE
            }

            // Store pickup shows the pickup label when lockers are stored in the preferences, and
            // the store-delivery label otherwise.
            if (orderModel.tipoRetiradaPedido == OrderDeliveryRetiradaType.loja.orderDeliveryRetiradaType) {
                if (userPrefs.lockers != null && userPrefs.lockers!!.length() > 0) {
                    binding.textDeliveryType.text = getString(R.string.label_retirar)
                } else {
                    binding.textDeliveryType.text = getString(R.string.hint_radio_delivery_store)
                }
                binding.imgDeliveryType.setImageResource(R.drawable.ic_store)
            } else {
                binding.textDeliveryType.text = getString(R.string.hint_radio_delivery_home)
                binding.imgDeliveryType.setImageResource(R.drawable.ic_home)
            }

            // The address block appears if either the street or the number is present. For
            // example, "RUA DAS FLORES" and "12" give "Rua Das Flores, 12".
            if (orderModel.endereco != null || orderModel.numero != null) {
                binding.itemDelivery.visibility = View.VISIBLE
                binding.itemDeliveryErrorLoad.visibility = View.GONE

                binding.labelAddress1.text = "${capitalize(orderModel.endereco)}, ${capitalize(orderModel.numero)}"
                binding.labelAddress2.text =
                    "${capitalize(orderModel.bairro)} - ${capitalize(orderModel.cidade)}/${orderModel.estado} ${orderModel.cep}"
            } else {
                binding.itemDeliveryErrorLoad.visibility = View.VISIBLE
                binding.itemDelivery.visibility = View.GONE
            }

            if (orderModel.observacoesAdicionais != null){
                binding.titleObservacoes.visibility = View.VISIBLE
                binding.textObservacoes.visibility = View.VISIBLE
                binding.textObservacoes.text = orderModel.observacoesAdicionais
            } else {
                binding.titleObservacoes.visibility = View.GONE
                binding.textObservacoes.visibility = View.GONE
            }

            if (orderModel.podeRepetir()) {
                binding.btnRepeat.visibility = View.VISIBLE
            } else {
                binding.btnRepeat.visibility = View.GONE
            }

            if (orderModel.podePagar()) {
                binding.btnPay.visibility = View.VISIBLE
            } else {
                binding.btnPay.visibility = View.GONE
            }

            // Attachments are shown only when the first entry is an OrderAttachmentModel, since
            // the list is typed as plain IModel.
            if (orderAttachmentList.isNotEmpty()
                && orderAttachmentList.first() is OrderAttachmentModel) {
                binding.layoutTitleAttachment.visibility = View.VISIBLE
                binding.listViewAttachments.visibility = View.VISIBLE
                orderAttachmentAdapter.swap(orderAttachmentList)
            } else {
                binding.layoutTitleAttachment.visibility = View.GONE
                binding.listViewAttachments.visibility = View.GONE
            }

            if (orderModel.novasMensagensCount > 0){
                binding.badgeCountMessages.visibility = View.VISIBLE
                binding.badgeCountMessages.text = orderModel.novasMensagensCount.toString()
            } else {
                binding.badgeCountMessages.visibility = View.GONE
            }

            // The boleto section appears only when a barcode exists and the order is in one of the
            // two awaiting statuses (awaiting authorization or awaiting payment).
            if (orderDadosPagamento?.barCodeNumber != null
                && (orderModel.statusPedidoId == OrderStatusId.aceito_aguardando_autorizacao.orderStatusId
                || orderModel.statusPedidoId == OrderStatusId.aceito_aguardando_pagamento.orderStatusId)) {
                binding.layoutBillet.visibility = View.VISIBLE

                binding.textBilletBarcode.text = orderDadosPagamento?.barCodeNumber
                // A tap on the barcode passes its text to copyFromClipboard.
                binding.textBilletBarcode.setOnClickListener {
                    copyFromClipboard(binding.textBilletBarcode.text.toString())
                }

                if (orderDadosPagamento?.boletoUrl != null) {
                    binding.btnOpenBillet.visibility = View.VISIBLE
                    binding.btnOpenBillet.setOnClickListener {
                        WebViewUtil().openWebView(
                            orderDadosPagamento?.boletoUrl!!, this
                        )
                    }
                } else {
                    binding.btnOpenBillet.visibility = View.GONE
                }

                // The shared text has the order title, the barcode and the boleto URL, separated
                // by blank lines.
                binding.btnShareBillet.setOnClickListener {
                    val title = getString(R.string.label_order_item_number, orderModel.numeroPedido.toString())
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TITLE, title)
                    intent.putExtra(Intent.EXTRA_TEXT, "$title\n\n${orderDadosPagamento?.barCodeNumber}\n\n${orderDadosPagamento?.boletoUrl}")
                    intent.type = "text/plain"
                    startActivity(Intent.createChooser(intent, null));
                }
            } else {
                binding.layoutBillet.visibility = View.GONE
            }
        } catch (e: Exception) {
            println(e.message)
        }

        if (valueOrderViewModelLoading != null) {
            orderViewModel.loading.value = valueOrderViewModelLoading
        }
    }

    /**
     * ACTION is removed from the activity's own intent. The local intent declared below shadows it
     * after this line.
     */
    fun openMessages(animated: Boolean = true) {
        intent.removeExtra(ACTION)

        val intent = Intent(applicationContext, OrderMessageActivity::class.java)
        intent.putExtra(EXTRA_API_ID, apiID)

        if (!animated) {
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }

        // Set so that returning from the message screen reloads the order, for example to update
        // the unread badge.
        syncOnResume = true
        startActivity(intent)
    }

    /**
     * The tenant setting picks the gateway: "P" is Pagseguro, "M" is MobyPay and "B" is Braspag.
     * If that lookup fails, the older provider setting is used, where 1 is Braspag and 2 is
     * Pagseguro. Every path either opens a gateway screen or clears loading and shows an error.
     */
    fun openPayment(animated: Boolean = true) {
        intent.removeExtra(ACTION)
        // Loading is switched on until a gateway screen opens or an error is shown.
        orderViewModel.loading.value = true

        settingsViewModel.getTenantSettingsForKey("MobyPayProvedorPagamento").observe(this) {
            if (it != null && it.success) {
                when(it.value) {
                    "P" -> goToPagseguro(animated)
                    "M" -> goToMobypay(animated)
                    "B" -> goToBraspag(animated)
                    else -> {
                        orderViewModel.loading.value = false
                        orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
                    }
                }
            } else {
                settingsViewModel.getProvedorPagamento().observe(this) { gateway ->
                    if (gateway.success) {
                        when (gateway.gatewayPagamento) {
                            1 -> goToBraspag(animated)
                            2 -> goToPagseguro(animated)
                            else -> {
                                orderViewModel.loading.value = false
                                orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
                            }
                        }
                    } else {
                        orderViewModel.loading.value = false
                        orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Splits on single spaces, lowercases each word, capitalizes its first character and trims
     * only the end. For example, "JOÃO  DA silva " becomes "João  Da Silva", keeping the double
     * space. A null input gives null.
     */
    private fun capitalize(s: String?): String? {
        return s?.split(" ")?.joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.uppercase() }
        }?.trimEnd()
    }

    private fun setPixSection(setCounter: Boolean = true) {
        binding.pixSection.visibility = View.VISIBLE

        // The countdown is stopped before the Pix screen opens. A result code of 200 from that
        // screen makes onActivityResult reload the order.
        binding.btnPixView.setOnClickListener {
            pixTimer?.cancel()

            val obj = JSONObject()
            obj.put("ApiID", orderModel.apiid)

            val intent = Intent(this, OrderPaymentPixActivity::class.java)
            intent.putExtra("OBJECT_PAYMENT", obj.toString())
            startActivityForResult(intent, 0)
        }

        if (setCounter) {
            setPixCounter()
        }
    }

    private fun setPixCounter() {
        // Throws if the order has no QR generation time, so this runs only for orders awaiting Pix
        // payment.
        val orderQrGeneratedAt = orderModel.qrGeneratedAt!!

        val qrGeneratedCalendar = DateUtil.dateToCalendar(orderQrGeneratedAt)
        // The QR code is treated as valid for one hour after it was generated.
        qrGeneratedCalendar.add(Calendar.HOUR, 1)

        // subtrai a data atual da data de geração do qrcode + 1h em ms, passando para segundos
        val progress = Ref.LongRef()
        // For example, a QR generated at 10:00 and a current time of 10:20 give 2400 seconds. The
        // value is negative once the hour has passed.
        progress.element = TimeUnit.MILLISECONDS.toSeconds((qrGeneratedCalendar.time.time - DateUtil.dateNow().time))
        // Ref holders are used because each tick builds a new PixCountdownRunnable. Sharing these
        // holders carries the progress, minutes and seconds from one tick to the next.
        val minutes = Ref.LongRef()
        minutes.element = 59
        val seconds = Ref.LongRef()
        seconds.element = 59

        // The first tick runs immediately, then one runs every second on a non-daemon timer
        // thread. Each tick is posted to the UI thread, where PixCountdownRunnable updates the
        // views and polls the order every 15 s.
        pixTimer?.cancel()
        pixTimer = fixedRateTimer("timerQrCode", false, 0L, 1000L) {
            // The last argument is the TimerTask that receives the lambda, not the activity.
            runOnUiThread(PixCountdownRunnable(progress, minutes, seconds, this@OrderDetailActivity, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer thread is not a daemon, so it keeps running until it is cancelled here.
        pixTimer?.cancel()
    }

    /**
     * A result code of 200 from any child screen, whatever the request code, hides the content and
     * reloads the order. The loading observer shows the content again when the load finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 200) {
            binding.scrollView.visibility = View.GONE
            binding.layoutButtons.visibility = View.GONE
            sync()
        }
    }

}
