/*
 * Shows the confirmation after an online payment: it greets the user by the name stored in
 * UserPrefs and shows the received and thanks messages, with the thanks text taking a fixed
 * "Magistral" argument. Every text is rendered with fromHtml, and both OK and Back close the
 * screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.local.UserPrefs

class OrderPaymentOnlineSuccessfulActivity: BaseActivity() {

    //region life cicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_payment_online_successful)

        val userPrefs = UserPrefs(applicationContext)

        // The !! throws if the layout lacks one of these ids.
        val textHello: TextView = this?.findViewById(R.id.text_hello)!!
        val textOrderReceived: TextView = this?.findViewById(R.id.text_order_received)!!
        val textThanks: TextView = this?.findViewById(R.id.text_thanks)!!

        val btnOk: Button = this?.findViewById(R.id.btnOK)!!

        textHello.text = getString(R.string.label_order_received_hello, userPrefs.name).fromHtml()
        textOrderReceived.text = getString(R.string.label_order_payment_online_received).fromHtml()

        // The thanks format always receives "Magistral", whatever the order held.
        textThanks.text = getString(R.string.label_order_received_thanks, "Magistral").fromHtml()

        btnOk.setOnClickListener {
            finish()
        }
    }

    //endregion

    //region override function

    override fun onBackPressed() {
        super.onBackPressed()

        // Back and OK both end in finish(), so this screen returns nothing to the one below it.
        finish()
    }

    //endregion

}
