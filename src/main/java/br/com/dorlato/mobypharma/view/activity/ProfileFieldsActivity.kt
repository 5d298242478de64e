/*
 * Shared base for the profile form screens: subclasses supply save(), and this class binds the
 * sign-up layout's fields, fills the gender spinner from EnumGenderUtil and mirrors the
 * AccountViewModel's loading, toast and alert LiveData onto the views. A picture from the camera
 * or gallery arrives in onActivityResult, is written to a file, and loadPicture then decodes it
 * and records the path on the view model's user. updatingProfile picks which file is used: the
 * temporary file in app storage when true, the view model's fileProfile otherwise. The loading
 * observer reads updatingProfile and forceDisabledCPF each time it runs, and subclasses wire the
 * picture and birth-date listeners by calling the two set...Listener methods.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumGenderUtil
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.view.fragment.TakePictureDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Calendar
import java.util.Date

abstract class ProfileFieldsActivity: BaseActivity() {

    protected lateinit var viewModel: AccountViewModel
    protected lateinit var userPrefs: UserPrefs

    protected lateinit var inputName: TextInputEditText
    protected lateinit var inputPhone: TextInputEditText
    protected lateinit var inputCPF: TextInputEditText
    protected lateinit var inputEmail: TextInputEditText
    protected lateinit var inputPwd: TextInputEditText
    protected lateinit var inputConfirmPwd: TextInputEditText
    protected lateinit var inputBirthDate: TextInputEditText
    protected lateinit var spinnerGender: Spinner
    protected lateinit var btnImgProfile: CircleImageView
    protected lateinit var imgProfile: CircleImageView
    protected lateinit var btnSave: Button
    protected lateinit var viewLoading: View

    /**
     * When true, picture handling uses the temporary file and the loading observer leaves the CPF,
     * email and password fields alone.
     */
    protected var updatingProfile = false
    /**
     * Keeps inputCPF disabled whatever the loading state, but is only checked while
     * updatingProfile is false.
     */
    protected var forceDisabledCPF = false

    /**
     * Starts at the current date; setBirthDateOnClickListener changes the Calendar it is given in
     * place.
     */
    protected var birthDate = Calendar.getInstance()
    /**
     * Null when the spinner reports no selection or the gender id does not parse as an Int.
     */
    protected var selectedGenderId: Int? = null

    /**
     * Index of the gender whose id equals userPrefs.gender; stays 0 when none matches.
     */
    private var initialGenderPosition = 0

    abstract fun save()

    /**
     * The name is fixed, so each new temporary picture overwrites the previous one in filesDir.
     */
    protected fun getFilePathProfileTemp(): String {
        return "profile_temp.jpg"
    }

    protected fun getFileProfileTemp(): File {
        return File(applicationContext.filesDir, getFilePathProfileTemp())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sign_up)

        inputName = findViewById(R.id.inputName)
        inputPhone = findViewById(R.id.inputPhone)
        inputCPF = findViewById(R.id.inputCPF)
        inputEmail = findViewById(R.id.inputEmail)
        inputPwd = findViewById(R.id.inputPwd)
        inputConfirmPwd = findViewById(R.id.inputConfirmPwd)
        inputBirthDate = findViewById(R.id.inputBirthDate)
        spinnerGender = findViewById(R.id.spinnerGender)
        btnImgProfile = findViewById(R.id.btnImgProfile)
        imgProfile = findViewById(R.id.imgProfile)
        btnSave = findViewById(R.id.btnSave)
        viewLoading = findViewById(R.id.viewLoading)

        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val accountViewModelFactory = AccountViewModelFactory(
                application = application
        )

        viewModel = ViewModelProvider(
                this,
                accountViewModelFactory
        ).get(AccountViewModel::class.java)

        userPrefs = UserPrefs(applicationContext)

        BottomSheetDialog(this).also {
            it.setContentView(layoutInflater.inflate(R.layout.fragment_take_picture_dialog, null))
        }

        setupMaskCPF(inputCPF)
        setupMaskTelefone(inputPhone)

        // Labels are added in the same order as genders, so a spinner position indexes genders
        // directly; if several entries share the stored id, the last one sets the initial
        // position.
        val genders = EnumGenderUtil.getList()
        val gendersString = mutableListOf<String>().apply {
            genders.withIndex().forEach {
                add(it.value.getValue(EnumGenderUtil.GenderKeys.label.genderKey).toString())
                if (it.value.getValue(EnumGenderUtil.GenderKeys.genderId.genderKey) == userPrefs.gender) {
                    initialGenderPosition = it.index
                }
            }
        }
        // Defaults to the first gender's id until the spinner reports a selection.
        selectedGenderId = genders.first().getValue(EnumGenderUtil.GenderKeys.genderId.genderKey).toString().toIntOrNull()

        val spinnerGenderAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                gendersString
        )

        spinnerGender.adapter = spinnerGenderAdapter
        spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                selectedGenderId = genders[position].getValue(EnumGenderUtil.GenderKeys.genderId.genderKey).toString().toIntOrNull()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedGenderId = null
            }
        }

        spinnerGender.setSelection(initialGenderPosition)

        btnSave.setOnClickListener {
            // Taps are ignored while a request is running; a null loading value counts as not
            // loading.
            if (viewModel.loading.value != true) {
                save()
            }
        }

        // observa loading da view model e exibe barra de progresso
        viewModel.loading.observe(this, {
            // A null emission is treated as not loading.
            val loading = it ?: false

            viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility =
                    if (loading) View.VISIBLE else View.GONE
            viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility =
                    if (loading) View.VISIBLE else View.GONE

            btnImgProfile.isEnabled = !loading
            inputName.isEnabled = !loading
            inputPhone.isEnabled = !loading
            // CPF, email and password are only toggled on the non-update form.
            if (!updatingProfile) {
                if (forceDisabledCPF) {
                    inputCPF.isEnabled = false
                } else inputCPF.isEnabled = !loading
                inputEmail.isEnabled = !loading
                inputPwd.isEnabled = !loading
                inputConfirmPwd.isEnabled = !loading
            }
            spinnerGender.isEnabled = !loading
            inputBirthDate.isEnabled = !loading
        })

        // observa mensagem para exibir no toasts
        viewModel.toastMessage.observe(this, {
            // Null or empty messages are skipped, so clearing the LiveData shows nothing.
            if (!it.isNullOrEmpty()) {
                showMessage(it)
            }
        })

        // observa mensagem de alerta
        viewModel.alertMessage.observe(this, {
            if (!it.isNullOrEmpty()) {
                // Calls BaseActivity's showMessage directly, bypassing any override a subclass
                // gives it, unlike the toast observer above.
                super.showMessage(it)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow closes the screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the camera the file is expected to be written already, so only the preview is
        // reloaded.
        if (requestCode == getCodeReqCamera()) {
            if (resultCode == Activity.RESULT_OK) {
                loadPicture()
            }
        } else if (requestCode == getCodeReqStorage()) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The gallery item is copied into the file from cameraGalleryGetFile before
                // reloading; the !! calls throw if the result has no URI or the stream cannot be
                // opened.
                val returnUri = data.data!!
                val inputStream = contentResolver.openInputStream(returnUri)
                val file = cameraGalleryGetFile().toString()
                inputStream!!.inputStreamToFile(file)
                loadPicture()
            }
        }
        // The base implementation still runs for every request code, including the two handled
        // here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A missing file shows the placeholder image and clears the user's picture path; an existing
     * one is decoded and its path recorded as viewModel.filePathProfile.
     */
    protected fun loadPicture() {
        val file = if (updatingProfile) getFileProfileTemp() else viewModel.fileProfile

        if (!file.exists()) {
            imgProfile.setImageResource(R.drawable.img_anonymous_picture)
            viewModel.user.value?.picture = ""
        } else {
            // Clears the previous image before the decode, which can take a while on large files.
            imgProfile.setImageBitmap(null)
            var bitmap = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(file)!!
            // The output is always 600x600 whatever the source ratio, so a 1200x900 image is
            // squeezed to a square.
            bitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, true)
            imgProfile.setImageBitmap(bitmap)
            viewModel.user.value?.picture = viewModel.filePathProfile
        }
    }

    /**
     * The remove option is offered only if the file exists when the dialog is built; removing
     * deletes the temporary file or asks the view model to delete its file, then loadPicture shows
     * the placeholder.
     */
    protected fun setBtnImgProfileOnClickListener() {
        val file = if (updatingProfile) getFileProfileTemp() else viewModel.fileProfile
        TakePictureDialogFragment().also {
            it.setOnClickCameraListener(object : TakePictureDialogFragment.OnClickListener { override fun onClick() {
                openCamera()
            } })
            it.setOnClickGalleryListener(object : TakePictureDialogFragment.OnClickListener { override fun onClick() {
                openGallery()
            } })
            if (file.exists()) {
                it.setOnClickRemoveListener(object : TakePictureDialogFragment.OnClickListener { override fun onClick() {
                    if (updatingProfile) {
                        cameraGalleryRemoveFile()
                    } else {
                        viewModel.removeFileProfile()
                    }
                    loadPicture()
                } })
                it.showButtonRemove = true
            }
            it.show(this.supportFragmentManager, it.tag)
        }
    }

    protected fun setBirthDateOnClickListener(birthDate: Calendar) {
        // DatePicker months are 0-based like Calendar.MONTH, so monthOfYear is stored as is;
        // picking March sets 2.
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            birthDate.apply {
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                set(Calendar.MONTH, monthOfYear)
                set(Calendar.YEAR, year)

                inputBirthDate.setText(
                    DateUtil.formatDate(
                        birthDate,
                        DateUtil.Format.DATE_BR.string
                    )
                )
            }
        }

        inputBirthDate.setOnClickListener {
            // The dialog opens at the Calendar's current value, so reopening it shows the last
            // date picked.
            DatePickerDialog(
                this,
                R.style.MySpinnerDatePickerStyle,
                listener,
                birthDate.get(Calendar.YEAR),
                birthDate.get(Calendar.MONTH),
                birthDate.get(Calendar.DAY_OF_MONTH)
            ).also {
                // Taken at each click, this limit blocks birth dates later than the current
                // moment.
                it.datePicker.maxDate = Date().time
                it.show()
            }
        }
    }
}
