/*
 * Signs the user in with email and password, then loads the user's details before opening the main
 * screen. The view model's loading, toast and alert LiveData drive the overlay, the input state
 * and the messages. A successful signIn logs an analytics login event and calls getUserDetails.
 * When that succeeds, MainActivity starts and this screen finishes. When the refresh-token error
 * flag is set, the up button is hidden and an error message is shown.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.databinding.ActivitySignInBinding
import br.com.dorlato.mobypharma.view.App

class SignInActivity : BaseActivity() {
    private lateinit var viewModel : AccountViewModel
    private val reqResetPwd = 1
    private val reqSignUp = 3

    companion object {
        const val extraRefreshTokenError = "EXTRA_REFRESH_TOKEN_ERROR"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivitySignInBinding =
            ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The refresh-token error flag overrides the line above and hides the up button.
        if (intent.getBooleanExtra(extraRefreshTokenError, false)) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }

        val factory = AccountViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(AccountViewModel::class.java)

        viewModel.loading.observe(this, Observer {
            val loading = it == true
            binding.viewLoading.viewLoadingMask.visibility =
                if (loading) View.VISIBLE else View.GONE
            binding.viewLoading.viewLoadingProgress.visibility =
                if (loading) View.VISIBLE else View.GONE
            binding.inputEmail.isEnabled = !loading
            binding.inputPwd.isEnabled = !loading
            binding.btnEnter.isEnabled = !loading
        })

        viewModel.toastMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        })

        viewModel.alertMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                showMessage(it)
            }
        })

        binding.btnEnter.setOnClickListener {
            viewModel.signIn(binding.inputEmail.text.toString(),
                binding.inputPwd.text.toString()).observe(this, Observer {
                // Only a true result goes on; a null or false result leaves the form as it is.
                if (it != null && it) {
                    val bundle = Bundle()
                    // The event is tagged with login type EMAIL, because the enter button is the
                    // only path to signIn on this screen.
                    bundle.putString("type", "EMAIL")

                    App.firebaseAnalytics.logEvent("login", bundle)

                    getUserDetails()
                }
            })
        }

        binding.btnResetPwd.setOnClickListener {
            // The reset and sign-up screens open on top of this one, which stays alive for when
            // they close.
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        binding.btnSignUp.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }

        if (intent.getBooleanExtra(extraRefreshTokenError, false)) {
            showMessage(applicationContext.getString(R.string.error_refresh_token))
        }
    }

    /**
     * Passes subscribeInFirebase through, false by default. The details LiveData must report
     * success before MainActivity opens; otherwise the user stays on this screen.
     */
    fun getUserDetails(subscribeInFirebase: Boolean = false) {
        viewModel.getDetalhes(subscribeInFirebase = subscribeInFirebase).observe(this, Observer {
            if (it != null && it.success) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes this screen directly.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
