/*
 * Lets the user delete their account, and asks for the password only when preferences say a user
 * is logged in. The view model's loading state shows an overlay and disables the inputs while a
 * request runs. Its toast and alert messages both appear through showMessage. Confirming calls
 * removeAccount with the typed password. On success a dialog appears, and only its button logs
 * out, sets RESULT_OK and closes the screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModelProviders

class RemoveAccountActivity : BaseActivity() {

    companion object {
        val resultRemoveAccountActivity = 905
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userPrefs = UserPrefs(applicationContext)

        setContentView(R.layout.activity_remove_account)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val viewLoading = findViewById<View>(R.id.viewLoading)
        val inputPassword = findViewById<TextInputEditText>(R.id.inputPassword)
        val btnCancel = findViewById<Button>(R.id.btnCancel)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        val textRemoveAccount = findViewById<TextView>(R.id.text_remove_account)
        val textRemoveAccountConfirm = findViewById<TextView>(R.id.text_remove_account_confirm)
        val layoutPassword = findViewById<TextInputLayout>(R.id.inputLayoutPassword)

        val viewModel = ViewModelProviders.of(this, AccountViewModelFactory(application)).get(
            AccountViewModel::class.java)

        // The mask and the progress view follow the same flag. The password field and both buttons
        // stay disabled while it is true, so they cannot be used during a request.
        viewModel.loading.observe(this, Observer {
            val loading = it == true
            viewLoading.findViewById<View>(R.id.viewLoading_mask)!!.visibility =
                if (loading) View.VISIBLE else View.GONE
            viewLoading.findViewById<View>(R.id.viewLoading_progress)!!.visibility =
                if (loading) View.VISIBLE else View.GONE

            inputPassword.isEnabled = !loading
            btnCancel.isEnabled = !loading
            btnConfirm.isEnabled = !loading
        })

        viewModel.toastMessage.observe(this, Observer {
            // Null or empty messages are ignored, so a cleared LiveData shows nothing.
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        })

        viewModel.alertMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        })

        textRemoveAccount.text = getString(R.string.text_remove_account).fromHtml()
        // When not logged in, the confirmation text and the password field are hidden, but
        // removeAccount still receives the hidden field's text.
        if (userPrefs.logged) {
            textRemoveAccountConfirm.visibility = View.VISIBLE
            layoutPassword.visibility = View.VISIBLE
        } else {
            textRemoveAccountConfirm.visibility = View.GONE
            layoutPassword.visibility = View.GONE
        }

        btnCancel.setOnClickListener {
            finish()
        }

        btnConfirm.setOnClickListener {
            // Each tap calls removeAccount again and observes the new LiveData it returns. Only a
            // true value continues.
            viewModel.removeAccount(inputPassword.text.toString()).observe(this, Observer {
                if (it == true) {
                    showMessage(getString(R.string.success_remove_account),
                        getString(R.string.label_attention),
                        DialogInterface.OnClickListener { _, _ ->
                            viewModel.logout()
                            setResult(RESULT_OK)
                            finish()
                        }, true)
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the action bar just finishes, which returns to the screen that started this one.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
