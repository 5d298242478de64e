/*
 * Requests a password reset for the typed e-mail through AccountViewModel.resetPassword. The view
 * model's loading LiveData shows the mask and progress views and disables the field and button
 * during a request. Text arriving in toastMessage or alertMessage is shown with showMessage, and
 * the up arrow closes the screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import com.google.android.material.textfield.TextInputEditText

class ForgotPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val viewLoading = findViewById<View>(R.id.viewLoading)
        val inputEmail = findViewById<TextInputEditText>(R.id.inputEmail)
        val btnReset = findViewById<Button>(R.id.btnReset)

        val viewModel = ViewModelProviders.of(this, AccountViewModelFactory(application))[AccountViewModel::class.java]

        // View
        viewModel.loading.observe(this) {
            // Null counts as not loading, so the mask stays hidden before the view model first
            // reports a state.
            val loading = it == true
            viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility = if (loading) View.VISIBLE else View.GONE
            viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = if (loading) View.VISIBLE else View.GONE
            // Locking the field and button while loading prevents a second reset request from
            // starting before the first one ends.
            inputEmail.isEnabled = !loading
            btnReset.isEnabled = !loading
        }
        viewModel.toastMessage.observe(this) {
            // Null and empty strings are skipped, so setting a message to empty shows nothing.
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        }
        viewModel.alertMessage.observe(this) {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        }

        // Controller: the result is told through toastMessage/alertMessage.
        btnReset.setOnClickListener {
            // The e-mail text is passed as typed, with no check here; the screen stays open after
            // the request, so the user can read the message and retry.
            viewModel.resetPassword(inputEmail.text.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ID do botão de voltar.
        if (item.itemId == android.R.id.home) {
            // Up navigation only finishes this activity, returning to whatever screen is below it
            // in the back stack.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
