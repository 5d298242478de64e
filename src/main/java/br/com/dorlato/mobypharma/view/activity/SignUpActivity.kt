/*
 * Fills the registration form from intent extras, then sets up the profile picture and the birth
 * date picker. save copies the form into the view model's user and chains three LiveData calls,
 * signUp, then signIn, then update. Each step starts only when the one before emits true.
 * updateComplete takes the last result and either opens MainActivity or finishes with
 * resultCodeLogin.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

class SignUpActivity : ProfileFieldsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.setTitle(R.string.title_activity_register)

        val name = intent.getStringExtra(extraName)
        val email = intent.getStringExtra(extraEmail)
        // When the extra is absent this defaults to false, so the else branch below removes the
        // stored picture file instead of loading it.
        val keepPictureProfile = intent.getBooleanExtra(extraKeepPictureProfile, false)

        if (!name.isNullOrEmpty()) {
            this.inputName.setText(name)
        }

        if (!email.isNullOrEmpty()) {
            this.inputEmail.setText(email)
        }

        this.cameraGallerySetOptions(
            this.filesDir.path,
            this.viewModel.filePathProfile)

        if (keepPictureProfile) {
            this.loadPicture()
        } else {
            this.cameraGalleryRemoveFile()
        }

        // Moves the birth date back thirty years before it is handed to
        // setBirthDateOnClickListener below.
        this.birthDate.add(Calendar.YEAR, -30)
        this.btnImgProfile.setOnClickListener {
            this.setBtnImgProfileOnClickListener()
        }
        this.setBirthDateOnClickListener(this.birthDate)
    }

    /**
     * The SIGN_UP analytics event is logged before the null-user check, so it is recorded even
     * when nothing is submitted.
     */
    override fun save() {
        App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)

        val user = this.viewModel.user.value;

        if (user == null) {
            return;
        }

        user.name = this.inputName.text.toString()
        user.phone = this.inputPhone.text.toString()
        user.cpf = this.inputCPF.text.toString()
        user.email = this.inputEmail.text.toString()
        user.pwd = this.inputPwd.text.toString()
        user.confirmPwd = this.inputConfirmPwd.text.toString()
        user.gender = this.selectedGenderId
        user.birthday =  this.inputBirthDate.text.toString()
        val activity = this

        // signIn reads the email and password again from the inputs, not from the user object. If
        // signUp or signIn emits false or null, the chain stops and the activity stays open.
        this.viewModel.signUp(stopLoadingInSuccess = false,
                              displayMessagesInSuccess = false)
        .observe(this,
            Observer<Boolean> {
                if (it != null && it) {
                    this@SignUpActivity.viewModel.signIn(this@SignUpActivity.inputEmail.text.toString(),
                            this@SignUpActivity.inputPwd.text.toString(),
                                false).observe(this@SignUpActivity,
                            Observer<Boolean?> {
                                if (it != null && it) {
                                    this@SignUpActivity.viewModel.update(true).observe(this@SignUpActivity,
                                    Observer<Boolean> {
                                        activity.updateComplete(it)

                                    })
                                }

                            })
                        }
                })

    }

    /**
     * On true it starts MainActivity. On false or null it sets result 100 (resultCodeLogin) for
     * the caller. Either way the activity finishes.
     */
    fun updateComplete(it: Boolean?) {
        if (it != null && it) {
            this.startActivity(Intent(this, MainActivity::class.java))
            this.finish();
        } else {
            this.setResult(resultCodeLogin);
            this.finish();
        }

    }

    /**
     * Intent extra keys that callers use to prefill the form and to keep the picture.
     */
    companion object {
        val resultCodeLogin: Int = 100
        const val extraName = "EXTRA_NAME"
        const val extraEmail = "EXTRA_EMAIL"
        const val extraKeepPictureProfile = "EXTRA_KEEP_PICTURE_PROFILE"
    }
}
