/*
 * Fills the inherited profile form from stored user preferences and sends the edited values back
 * on save. onCreate locks the CPF and email fields and converts the stored birthday for display.
 * It also works on a temporary copy of the profile picture, so the stored picture changes only
 * after the update succeeds. save copies the form into the view model's current user and calls
 * update. On success it moves the temporary picture into place or deletes the stored one, clears
 * the temporary file and closes with result code 110.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import java.util.Calendar

class ProfileUpdateActivity : ProfileFieldsActivity() {

    companion object {
        val resultCodeProfile = 110
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setTitle(R.string.title_activity_profile)
        updatingProfile = true

        inputCPF.isEnabled = false
        inputEmail.isEnabled = false

        if (userPrefs.name.isNotEmpty()) {
            inputName.setText(userPrefs.name)
        }
        if (userPrefs.phone.isNotEmpty()) {
            inputPhone.setText(userPrefs.phone)
        }
        if (userPrefs.cpf.isNotEmpty()) {
            inputCPF.setText(userPrefs.cpf)
        }
        if (userPrefs.email.isNotEmpty()) {
            inputEmail.setText(userPrefs.email)
        }
        if (userPrefs.birthday.isNotEmpty()) {
            // The birthday is stored in DATE_US format but shown in DATE_BR format.
            inputBirthDate.setText(DateUtil.formatDate(DateUtil.stringToCalendar(userPrefs.birthday, DateUtil.Format.DATE_US.string), DateUtil.Format.DATE_BR.string))
        }

        // The picture is edited in a temporary file. It starts as a copy of the stored picture, or
        // is cleared when no stored picture exists.
        cameraGallerySetOptions(this.filesDir.path, getFilePathProfileTemp())
        if (!viewModel.fileProfile.exists()) {
            cameraGalleryRemoveFile()
        } else {
            viewModel.fileProfile.copyTo(getFileProfileTemp())
        }
        loadPicture()

        btnImgProfile.setOnClickListener {
            setBtnImgProfileOnClickListener()
        }

        if (userPrefs.birthday.isEmpty()) {
            birthDate.add(Calendar.YEAR, -30)
        } else {
            // Year, month and day are read at fixed positions, and Calendar months start at zero.
            // For example, "1990-05-12" gives year 1990, month 4 (May) and day 12.
            birthDate.set(
                userPrefs.birthday.substring(0, 4).toInt(),
                userPrefs.birthday.substring(5, 7).toInt() - 1,
                userPrefs.birthday.substring(8, 10).toInt()
            )
        }
        setBirthDateOnClickListener(birthDate)
    }

    override fun save() {
        val userLogged = viewModel.user.value
        // Nothing is saved while the view model holds no user.
        if (userLogged != null) {
            userLogged.name = inputName.text.toString()
            userLogged.phone = inputPhone.text.toString()
            userLogged.cpf = inputCPF.text.toString()
            userLogged.email = userPrefs.email
            userLogged.gender = selectedGenderId
            userLogged.birthday = inputBirthDate.text.toString()

            viewModel.update(true).observe(this, Observer {
                if (it == true) {
                    if (userLogged.picture.isNotEmpty()) {
                        if (getFileProfileTemp().exists()) {
                            getFileProfileTemp().copyTo(viewModel.fileProfile)
                        }
                    } else {
                        viewModel.removeFileProfile()
                    }

                    cameraGalleryRemoveFile()
                    setResult(resultCodeProfile)
                    finish()
                }
            })
        }
    }
}
