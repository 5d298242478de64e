/*
 * Lets the user change their password: three text fields feed AccountViewModel.changePassword, and
 * the activity closes once the LiveData that call returns reports true. The view model's loading
 * LiveData shows a mask and a progress view and locks the form while a request runs. Text arriving
 * in toastMessage or alertMessage is shown through showMessage.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import com.google.android.material.textfield.TextInputEditText

class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // The !! assumes the theme provides an action bar; enabling the up arrow makes
        // android.R.id.home reach onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val viewLoading = findViewById<View>(R.id.viewLoading)

        val inputOldPassword = findViewById<TextInputEditText>(R.id.inputOldPassword)
        val inputNewPassword = findViewById<TextInputEditText>(R.id.inputNewPassword)
        val inputConfirmNewPassword = findViewById<TextInputEditText>(R.id.inputConfirmNewPassword)
        val btnChange = findViewById<Button>(R.id.btnChange)

        val viewModel = ViewModelProvider(this, AccountViewModelFactory(application))[AccountViewModel::class.java]

        // View
        viewModel.loading.observe(this) {
            // A null value counts as not loading, so the mask stays hidden until the view model
            // first sets true.
            val loading = it == true

            viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility = if (loading) View.VISIBLE else View.GONE
            viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = if (loading) View.VISIBLE else View.GONE

            // Disabling every field and the button while loading stops a second submit from
            // starting during a running request.
            inputOldPassword.isEnabled = !loading
            inputNewPassword.isEnabled = !loading
            inputConfirmNewPassword.isEnabled = !loading
            btnChange.isEnabled = !loading
        }
        viewModel.toastMessage.observe(this) {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        }
        viewModel.alertMessage.observe(this) {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        }

        // Controller
        btnChange.setOnClickListener {
            // Each click starts a new call and attaches a fresh observer to the LiveData it
            // returns; the three texts are passed as typed, with no check in this activity.
            viewModel.changePassword(
                inputOldPassword.text.toString(),
                inputNewPassword.text.toString(),
                inputConfirmNewPassword.text.toString()
            ).observe(this) {
                // Only a true result closes the screen; false or null leaves the user on the form.
                if (it == true) {
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ID do botão de voltar.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
