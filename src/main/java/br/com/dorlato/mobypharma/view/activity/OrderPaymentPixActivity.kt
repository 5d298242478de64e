package br.com.dorlato.mobypharma.view.activity

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.OrderModel

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

import kotlin.concurrent.timer

import org.json.JSONObject

/**
 * Shows the Pix QR code for one order, counts down one hour from its generation time, and polls
 * the order status until it leaves awaiting-payment.
 */
class OrderPaymentPixActivity : BaseActivity() {
    companion object {
        // Parâmetros de recebimento
        const val OBJECT_PAYMENT =
            "OBJECT_PAYMENT" // JSON. Object completo do pagamento em solicitaçãoTipoPagamento (PIX)

        const val OBJECT_PAYMENT_KEY_API_ID =
            "ApiID" // Chave do apiID do pedido no objeto de pagamento

        // Parâmetros de retorno
        const val RESULT_CODE_PAYMENT_SUCCESSFUL = 200
    }

    protected lateinit var orderViewModel: OrderViewModel
    protected var observerGetByApiID: MutableLiveData<OrderModel>? = null
    protected var loadInitalComplete: MutableLiveData<Boolean> = MutableLiveData()
    protected var objPagamento: JSONObject =
        JSONObject() // Objeto específico do tipo de Pagamento
    protected var apiID: Int = 0
    protected var orderModel: OrderModel =
        OrderModel() // Carregado a partir do apiID do objeto de pagamento recebido pela intent extra
    protected var extraObjetoPagamento: JSONObject =
        JSONObject() // Objeto de pagamento enviado via extra no início da activity. Contém o apiId do pedido
    protected lateinit var userPrefs: UserPrefs
    var pixTimer: Timer? = null
    val disposables = CompositeDisposable()


    // UIs
    lateinit var progressBarHorizontal: ProgressBar
    lateinit var textHourMinute: TextView
    private lateinit var viewLoading: View
    private lateinit var scrollView: ScrollView
    private lateinit var layoutButtons: LinearLayout
    private lateinit var layoutPixGenerated: LinearLayout
    private lateinit var layoutPixNotGenerated: LinearLayout
    private lateinit var textOrderNumber: TextView
    private lateinit var textValorTotal: TextView
    private lateinit var textBarcodeNumber: TextView
    private lateinit var btnGerarPix: FrameLayout
    private lateinit var btnCopy: Button
    private lateinit var imageQrCode: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_payment_pix)

        // Show back option on tool bar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Assign UIs
        viewLoading = findViewById(R.id.viewLoading)
        scrollView = findViewById(R.id.scrollView)
        layoutButtons = findViewById(R.id.layoutButtons)
        layoutPixGenerated = findViewById(R.id.layoutPixGenerated)
        layoutPixNotGenerated = findViewById(R.id.layoutPixNotGenerated)
        textOrderNumber = findViewById(R.id.textOrderNumber)
        textValorTotal = findViewById(R.id.textValorTotal)
        textHourMinute = findViewById(R.id.textHourMinute)
        textBarcodeNumber = findViewById(R.id.text_barcode_number)
        btnGerarPix = findViewById(R.id.btnGerarPix)
        btnCopy = findViewById(R.id.btnCopy)
        imageQrCode = findViewById(R.id.imageQrCode)
        progressBarHorizontal = findViewById(R.id.progressBarHorizontal)


        // Get parameters from Intent's Extra
        // Convert to models
        val stringExtra =
            intent.getStringExtra(OBJECT_PAYMENT) // Objeto recebido da activity anterior
        extraObjetoPagamento = JSONObject(stringExtra)
        // optInt returns 0 when the key is missing or not numeric, so apiID falls back to 0.
        val apiIdFromExtra: Int = extraObjetoPagamento.optInt(OBJECT_PAYMENT_KEY_API_ID)
        apiID = apiIdFromExtra


        userPrefs = UserPrefs(applicationContext)

        // Instantiate view model
        val factory = OrderViewModelFactory(application)
        orderViewModel =
            ViewModelProvider(this, factory).get(OrderViewModel::class.java)

        // Observers
        viewLoading.findViewById<View>(R.id.viewLoading_mask).alpha = .4f
        orderViewModel.loading.observe(this) {
            it.let {
                if (it == false) {
                    // Load activity interface
                    scrollView.visibility = View.VISIBLE
                    layoutButtons.visibility =
                        if (orderModel.isAwaitingPixPayment) View.GONE else View.VISIBLE
                }
                // Loading component
                viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility =
                    if (it) View.VISIBLE else View.GONE
                viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }

        orderViewModel.alertMessage.observe(this) {
            showMessage(it)
        }

        // Hide all interface until load the initial complete
        scrollView.visibility = View.GONE

        observerGetByApiID = orderViewModel.getByApiID(apiID)
        observerGetByApiID?.observe(this) {
            // Observers are removed after the first emission, so later updates of this LiveData do
            // not re-run the header setup.
            observerGetByApiID?.removeObservers(this) // Stop after first read
            orderModel = it
            textValorTotal.text = getString(
                R.string.label_order_price,
                DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorTotal)
            )
            textValorTotal.backgroundTintList = ColorStateList.valueOf(
                orderModel.getStatusColor(
                    resources,
                    theme
                )
            )
            textOrderNumber.text =
                getString(R.string.label_order_item_number, orderModel.numeroPedido.toString())

            // Load data from model
            loadData()
        }

        // ACTION: BUTTON GERAR PIX
        btnGerarPix.setOnClickListener {
            // Both the success callback and the error callback reset loading to false. When qrCode
            // is null, nothing is reloaded.
            orderViewModel.loading.value = true
            val disposable = orderViewModel
                .generatePixPayment(orderModel)
                .subscribe({
                    if (it?.qrCode != null) {
                        // This observer is never removed. Each new emission replaces orderModel
                        // and calls loadData again.
                        orderViewModel.getByApiID(apiID)
                            ?.observe(this, { orderUpdated ->
                                orderModel = orderUpdated
                                loadData()
                            })
                    }
                    orderViewModel.loading.value = false
                }, {
                    orderViewModel.loading.value = false
                    orderViewModel.alertMessage.value =
                        getString(R.string.error_standard_request_internet)
                })
            disposables.add(disposable)
        }
    }

    private fun loadData() {
        val qrJaFoiGerado = orderModel.isAwaitingPixPayment
        // Layouts - Pix generated / not
        layoutPixGenerated.visibility = if (qrJaFoiGerado) View.VISIBLE else View.GONE
        layoutPixNotGenerated.visibility = if (qrJaFoiGerado) View.GONE else View.VISIBLE
        // Pix generate button
        btnGerarPix.visibility = if (qrJaFoiGerado) View.GONE else View.VISIBLE
        // Copy button
        btnCopy.visibility = if (qrJaFoiGerado) View.VISIBLE else View.GONE
        // Buttons
        layoutButtons.visibility = if (qrJaFoiGerado) View.GONE else View.VISIBLE
        scrollView.visibility = View.VISIBLE
        orderViewModel.loading.value = false


        if (qrJaFoiGerado) {
            // Update QR Code image
            applyQrCode()

            // Update code
            textBarcodeNumber.text =
                orderModel.pixQRString
            // ACTION: BUTTON COPY
            btnCopy.setOnClickListener {
                copyFromClipboard(textBarcodeNumber.text.toString())
            }

            // Timer a partir da geração do Pix (expira uma hora depois)

            val qrGeneratedAt: Date =
                orderModel.qrGeneratedAt!! // Este valor existira pois a parte para baixo só é executada se o QR ja foi gerado, que por sua vez cria essa data
            val calendarPixGenerated = DateUtil.dateToCalendar(qrGeneratedAt)
            calendarPixGenerated.add(Calendar.HOUR, 1)
            // This is negative once the hour has passed. The first tick then takes the else
            // branch, prints 00:00 and stops the task.
            val timeMilliseconds = calendarPixGenerated.time.time - DateUtil.dateNow().time // em ms

            // Tempo restante em Minutos e Segundos
            var durationSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMilliseconds)
            // These starting values are always overwritten or zeroed before they are displayed.
            var minutes = 59L
            var seconds = 59L

            // Counter
            pixTimer?.cancel() // cancel any timer already
            val timerId = "timerQrCode"
            // The timer fires on a background thread. Views and LiveData.value must be touched on
            // the main thread, so every tick body runs through runOnUiThread. durationSeconds is
            // therefore only changed on the UI thread.
            pixTimer = timer(timerId, false, period = 1000L) {
                runOnUiThread {
                    // The counter is decremented before it is checked, so the first tick after
                    // loadData already shows one second less than the computed remaining time.
                    durationSeconds--
                    if (durationSeconds >= 0) {
                        // The modulo is 5400 s (90 min), so it has no effect inside the one-hour
                        // window. For example, 3599 s gives 59 minutes and 59 s (59:59), and 125 s
                        // gives 02:05.
                        minutes = (durationSeconds % 5400L) / 60L
                        seconds = (durationSeconds % 60)

                        progressBarHorizontal.progress = durationSeconds.toInt()
                        textHourMinute.text = String.format("%02d:%02d", minutes, seconds)

                        // Checkar status do pagamento a cada 15 segundos até ele ser concluido
                        if ((durationSeconds % 15).toInt() == 0) {
                            val disposable = orderViewModel.getOrderDetailsApi(apiID)
                                .subscribe({ ordemModel ->
                                    if (ordemModel.statusPedidoId != EnumOrderUtil.OrderStatusId.aceito_aguardando_pagamento.orderStatusId) {
                                        // Ao identificar mudança de status a activity
                                        // acaba e volta para a tela anterior.
                                        // Está tela não á mais necessária.
                                        setResult(RESULT_CODE_PAYMENT_SUCCESSFUL)
                                        finish()
                                    }
                                }, { error ->
                                    // Errors are only logged
                                    Log.d(this@OrderPaymentPixActivity.toString(), "Error ${error.message}")
                                })
                            disposables.add(disposable)
                        }

                    } else {
                        durationSeconds = 0L
                        minutes = 0L
                        seconds = 0L

                        // Print last time
                        textHourMinute.text = String.format("%02d:%02d", minutes, seconds)

                        // Cancels the TimerTask from the enclosing timer lambda. The Timer thread
                        // itself is released by pixTimer.cancel() in onDestroy.
                        cancel()
                    }
                }
            }
        }
    }

    private fun applyQrCode() {
        val qrCodeBase64: String? = orderModel.pixQRImage
            ?.replace("data:image/png;base64,", "")
        if (qrCodeBase64 != null) {
            val decodedString: ByteArray = Base64.decode(qrCodeBase64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) then clears the view.
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString,
                0,
                decodedString.size
            )
            imageQrCode.setImageBitmap(decodedByte)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown and its polls end only here, so they go on while the customer pays in a
        // banking app and this screen is stopped.
        pixTimer?.cancel()
        orderViewModel.dispose()
        disposables.dispose()
    }

    override fun onBackPressed() {
        // While a Pix is still awaiting payment, leaving the screen also returns
        // RESULT_CODE_PAYMENT_SUCCESSFUL. The caller gets the same code for pending and for paid.
        if (orderModel.isAwaitingPixPayment) {
            setResult(RESULT_CODE_PAYMENT_SUCCESSFUL)
            finish()
        } else {
            // Do only default when not QRCODE pending
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar Up button goes through onBackPressed so that it returns the same result
            // as the back key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
