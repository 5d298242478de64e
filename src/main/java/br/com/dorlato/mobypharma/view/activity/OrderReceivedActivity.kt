/*
 * Shows a confirmation screen greeting the stored user by name, with an OK button that simply
 * closes it. On creation it also deletes any file in the temporary-files directory whose name
 * contains new_order_file_.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.widget.TextView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.local.UserPrefs
import java.io.File

open class OrderReceivedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_received)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val userPrefs: UserPrefs = UserPrefs(applicationContext)
        val textHello: TextView = findViewById(R.id.text_hello)
        val textOrderReceived: TextView = findViewById(R.id.text_order_received)
        val textThanks: TextView = findViewById(R.id.text_thanks)
        val btnOK: TextView = findViewById(R.id.btnOK)

        // The greeting inserts the name saved in UserPrefs, and each string is rendered as HTML.
        textHello.text = getString(R.string.label_order_received_hello, userPrefs.name).fromHtml()
        textOrderReceived.text = getString(R.string.label_order_received).fromHtml()
        textThanks.text = getString(R.string.label_order_received_thanks, "Magistral").fromHtml()

        btnOK.setOnClickListener {
            this.finish()
        }

        // walk visits the directory and everything below it, so matching files in subfolders are
        // deleted too; delete failures are ignored because the returned Boolean is not checked.
        val directoryFile: File = File(DIR_TEMP_FILES(applicationContext))

        directoryFile
            .walk()
            .forEach {
                if(it.name.contains("new_order_file_")) {
                    it.delete()
                }
            }
    }
}
