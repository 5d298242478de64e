/*
 * Confirms a boleto order. It loads the payment data for the order id in EXTRA_ID and fills the
 * greeting, the thanks line and the barcode. The content and OK button stay hidden while the view
 * model's loading flag is true. The payment observer clears that flag after filling the views, and
 * the content then appears after a short delay. OK returns result code 100 to the caller.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel

class OrderBilletSendSuccessfulActivity : BaseActivity() {

    companion object {
        /**
         * Intent key for the order id; when the extra is missing it reads as 0.
         */
        const val EXTRA_ID = "EXTRA_ID"
    }

    private lateinit var orderViewModel: OrderViewModel
    /**
     * Kept as a field so that the observer can detach itself after its first delivery.
     */
    private var observerGetDB: MutableLiveData<OrderDadosPagamentoModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_billet_send_successful)

        // Widgets
        val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
        val btnOK = findViewById<Button>(R.id.btnOK)
        val viewLoading = findViewById<View>(R.id.viewLoading)
        val textBarcodeNumber = findViewById<TextView>(R.id.text_barcode_number)
        val textHello = findViewById<TextView>(R.id.text_hello)
        val textBilletSend = findViewById<TextView>(R.id.text_billet_send)
        val textThanks = findViewById<TextView>(R.id.text_thanks)

        // Parametros
        val orderId = intent.getLongExtra(EXTRA_ID, 0)

        // Shared prefs
        val userPrefs = UserPrefs(applicationContext)

        // View Model: Order
        orderViewModel = ViewModelProvider(this, OrderViewModelFactory(application))[OrderViewModel::class.java]
        // Starts in the loading state so the content cannot appear before the payment data
        // arrives.
        orderViewModel.loading.value = true
        scrollView.visibility = View.GONE
        btnOK.visibility = View.GONE

        // Loading
        orderViewModel.loading.observe(this, { loading ->
            if (!loading)
                // The content shows 150 ms after loading ends, while the progress indicator hides
                // at once.
                Handler().postDelayed({
                    scrollView.visibility = View.VISIBLE
                    btnOK.visibility = View.VISIBLE
                }, 150)

            viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = if (loading) View.VISIBLE else View.GONE
        })

        // Dados do pagamento
        observerGetDB = orderViewModel.getDadosPagamentoDB(orderId)
        // Handled once: the callback removes this activity's observers from the LiveData, so later
        // updates neither rewrite the views nor rebind the click listener.
        observerGetDB?.observe(this, {
            // Remove o observer
            observerGetDB?.removeObservers(this)

            // Frase personalizada
            textHello.text = getString(R.string.label_order_received_hello, userPrefs.name).fromHtml()

            // Frase personalizada
            textBilletSend.text = getString(R.string.label_order_boleto_send_successful).fromHtml()

            // Frase personalizada
            val store = "Magistral"
            textThanks.text = getString(R.string.label_order_received_thanks, store).fromHtml()

            // Codigo de barras
            if (it?.barCodeNumber != null) textBarcodeNumber.text = it.barCodeNumber
            else textBarcodeNumber.visibility = View.GONE

            // Copiar codigo de barras
            textBarcodeNumber.setOnClickListener {
                // Passes the displayed barcode text to copyFromClipboard; when the number is null
                // the view is hidden instead.
                copyFromClipboard(textBarcodeNumber.text.toString())
            }

            // Finalizar a tarefa
            orderViewModel.loading.value = false
        })

        // Botao
        btnOK.setOnClickListener {
            // The caller receives code 100 with an empty Intent in onActivityResult.
            setResult(100, Intent()); finish()
        }
    }
}
