/*
 * Shows the message thread of one order, identified by an API id read from the launching intent,
 * and lets the user send new messages when the order allows it. Each time the order arrives from
 * the view model, the send panel is shown or hidden and sync runs. sync asks the view model to
 * sync that order's messages, then reads the stored messages into the adapter. A timer repeats
 * sync every interval, but only after a first delay has passed, and a successful send ends with
 * sync(true), which clears and re-enables the input.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.app.view.adapter.OrderMessageAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.databinding.ActivityOrderMessageBinding
import br.com.dorlato.mobypharma.view.App
import java.util.Timer
import kotlin.concurrent.timer

class OrderMessageActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderMessageBinding

    private lateinit var orderViewModel: OrderViewModel
    private lateinit var orderModel: OrderModel
    private lateinit var orderMessageAdapter: OrderMessageAdapter
    /**
     * These handles are kept so that sync can remove their observers once the first result has
     * arrived.
     */
    private var observerGetByApiID: MutableLiveData<OrderModel>? = null
    private var observerGetMessages: MutableLiveData<List<OrderMessageModel>>? = null
    private var observerSyncOrderMessage: LiveData<Boolean>? = null
    private var apiID: Int = 0
    /**
     * Holds either the stored messages or a single EmptyModel placeholder; updateMessageList
     * passes it to the adapter.
     */
    private var orderMessageList = arrayListOf<IModel>()
    /**
     * True while a send is in flight; its observer swaps the send button for a spinner and locks
     * the input, and the click handler uses it to ignore repeated taps.
     */
    private val sendingMessage = MutableLiveData<Boolean>()
    /**
     * Set while this activity saves the order itself, so the order observer ignores the emission
     * caused by that save; it is cleared 500 ms after the save reports back.
     */
    private var atualizandoOrderBD = false

    /**
     * Gates the timer, which fires first with no delay; it turns true only intervalSync after the
     * order observer has run, so the timer cannot call sync before orderModel is assigned.
     */
    var intervalSyncEnabled = false
    /**
     * Milliseconds: 20000 means the timer repeats every 20 s, and the gate above opens 20 s after
     * the order first loads.
     */
    private var intervalSync: Long = 20000
    private var syncTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Falls back to 0 when the extra is missing.
        apiID = intent.getIntExtra(EXTRA_API_ID, 0)
        orderViewModel = ViewModelProvider(
            this,
            OrderViewModelFactory(this.application)
        )[OrderViewModel::class.java]

        // Content stays hidden behind the progress view until updateMessageList shows it after the
        // first sync.
        binding.scrollView.visibility = View.GONE
        binding.layoutSendMessage.visibility = View.GONE
        binding.viewLoading.viewLoadingProgress.visibility = View.VISIBLE

        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is only dimmed, not disabled: empty or whitespace-only text such as "
                // " gives 0.3f, and the click handler repeats the same check.
                binding.layoutButtonSend.alpha =
                    if (s.isNullOrEmpty() || (s.trim().isNotEmpty() != true)) 0.3f else 1.0f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        orderMessageAdapter = OrderMessageAdapter(this)
        binding.listViewPagamentoOnline.adapter = orderMessageAdapter

        val llm = LinearLayoutManager(applicationContext)
        // Stacking from the end keeps the newest messages in view at the bottom.
        llm.stackFromEnd = true
        binding.listViewPagamentoOnline.layoutManager = llm
        binding.listViewPagamentoOnline.setHasFixedSize(false)

        observerGetByApiID = orderViewModel.getByApiID(apiID)
        observerGetByApiID?.observe(this) {
            if (atualizandoOrderBD) {
                return@observe
            }

            orderModel = it

            if (orderModel.podeEnviarMensagem()) {
                binding.layoutSendMessage.visibility = View.VISIBLE
                binding.layoutMessageBlocked.visibility = View.GONE
            } else {
                binding.layoutSendMessage.visibility = View.GONE
                binding.layoutMessageBlocked.visibility = View.VISIBLE
            }

            // Every emission of the order runs a sync and posts another delayed enable of the
            // timer gate.
            sync()

            Handler().postDelayed({
                intervalSyncEnabled = true
            }, intervalSync)
        }

        runOnUiThread {
            binding.loadingSendMessage.visibility = View.GONE
        }

        sendingMessage.observe(this) {
            if (it) {
                binding.layoutButtonSend.visibility = View.GONE
                runOnUiThread {
                    binding.loadingSendMessage.visibility = View.VISIBLE
                }
                binding.inputMessage.isEnabled = false
            } else {
                binding.layoutButtonSend.visibility = View.VISIBLE
                runOnUiThread {
                    binding.loadingSendMessage.visibility = View.GONE
                }
                binding.inputMessage.isEnabled = true
            }
        }

        // Empty or whitespace-only input is ignored; the text sent is trimmed.
        binding.layoutButtonSend.setOnClickListener {
            if (binding.inputMessage.text.isNullOrEmpty() || binding.inputMessage.text?.trim()
                    ?.isNotEmpty() != true
            ) {
                return@setOnClickListener
            }

            if (sendingMessage.value == true) {
                return@setOnClickListener
            }

            // This is set before the asynchronous save, so a second tap while saving returns
            // early.
            sendingMessage.value = true

            // Salvando...
            orderViewModel.saveMessageApi(
                orderModel.apiid!!,
                binding.inputMessage.text!!.trim().toString()
            ).observe(this) { success ->
                App.firebaseAnalytics.logEvent("message_sent", null)

                // On success, sync(true) resets sendingMessage and clears the input only after the
                // list has been refreshed; on failure, input is unlocked at once and the typed
                // text is kept.
                if (success) {
                    sync(true)
                } else {
                    sendingMessage.value = false
                    orderViewModel.alertMessage.value =
                        getString(R.string.error_order_save_message)
                }
            }
        }

        orderViewModel.alertMessage.observe(this) {
            // Null or empty alert values are not shown.
            if (!orderViewModel.alertMessage.value.isNullOrEmpty()) {
                showMessage(orderViewModel.alertMessage.value!!)
            }
        }

        // The callback runs on a timer thread, so sync is posted to the UI thread, where LiveData
        // values may be set and observed.
        syncTimer = timer("SyncOrderMessage", false, 0, intervalSync) {
            runOnUiThread {
                if (intervalSyncEnabled) {
                    sync()
                }
            }
        }
    }

    /**
     * Syncs the order's messages by API id, then reads them by the local order id. When
     * completeSendingMessage is true, it also finishes a send by unlocking the input and clearing
     * it after the list is updated.
     */
    private fun sync(completeSendingMessage: Boolean = false) {
        orderViewModel.loading.value = true
        observerSyncOrderMessage = orderViewModel.syncOrderMessage(apiID)
        observerSyncOrderMessage?.observe(this) {
            observerGetMessages = orderViewModel.getMessages(orderModel.id)
            observerGetMessages?.observe(this) { listMessagesBD ->
                observerGetMessages?.removeObservers(this)
                observerSyncOrderMessage?.removeObservers(this)

                val messages: ArrayList<IModel> = arrayListOf()

                // A null or empty result shows one EmptyModel row carrying the no-messages label.
                if (listMessagesBD.isNullOrEmpty()) {
                    val noData = EmptyModel()
                    noData.text = getString(R.string.label_order_message_no_data)
                    messages.add(noData)
                } else {
                    listMessagesBD.forEach { message ->
                        messages.add(message)
                    }
                }

                orderMessageList = messages

                // Resets the unread count and saves the order; atualizandoOrderBD stops the order
                // observer from reacting to this save and starting another sync.
                if (orderModel.novasMensagensCount > 0) {
                    atualizandoOrderBD = true
                    orderModel.novasMensagensCount = 0
                    orderViewModel.saveOrderDB(orderModel).observe(this) {
                        Handler().postDelayed({
                            atualizandoOrderBD = false
                        }, 500)
                    }
                }

                updateMessageList()
                orderViewModel.loading.value = false

                if (completeSendingMessage) {
                    sendingMessage.value = false
                    binding.inputMessage.setText(null)
                }
            }
        }
    }

    /**
     * Shows the content, hides the loader, re-applies the send-panel rule and swaps
     * orderMessageList into the adapter.
     */
    fun updateMessageList() {
        binding.scrollView.visibility = View.VISIBLE
        binding.layoutSendMessage.visibility = if (orderModel.podeEnviarMensagem()) View.VISIBLE else View.GONE
        binding.viewLoading.viewLoadingProgress.visibility = View.GONE
        orderMessageAdapter.swap(orderMessageList)
        // Posting defers the scroll until after layout, so fullScroll reaches the real bottom of
        // the new list.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun onDestroy() {
        // Cancelling stops the timer from posting sync calls to a destroyed activity.
        syncTimer?.cancel()
        syncTimer = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Intent extra key for the order's API id, read in onCreate.
         */
        const val EXTRA_API_ID = "EXTRA_API_ID"
    }
}
