/*
 * Gives every activity in the app shared helpers: input masks attached across a view tree,
 * reusable alert and confirm dialogs, a privacy-term prompt driven by UserPrefs, and
 * permission-gated launching of the camera, the gallery, the barcode scanner and the last-known
 * location. A launch that lacks a permission asks for it and returns, and
 * onRequestPermissionsResult resumes the same launch once it is granted. Results come back through
 * onActivityResult, which fills galleryListUri with file paths and App.barcodeResultString with
 * scanned text, and callers read them through galleryGetListUri and getBarcodeResult.
 * cameraGallerySetOptions must run before openCamera, because the photo file path is built from
 * the fields it sets.
 */
package br.com.dorlato.mobypharma.view.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.core.utils.SimpleMaskUtil
import br.com.dorlato.mobypharma.core.utils.TelefoneMaskUtil
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.view.App

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Public in the companion so subclasses can match these codes in their own permission
         * callbacks, which this class forwards to super for any code other than camera or storage.
         */
        val reqLocationPermission = 1006
        val reqCall = 1007

        /**
         * A function rather than a constant because the app's private files directory needs a
         * Context to be resolved.
         */
        fun DIR_TEMP_FILES(context: Context) = context.filesDir.path
    }

    /**
     * Kept only to tell whether the shared message dialog has been built yet; showMessage reuses
     * that one dialog rather than stacking new ones.
     */
    private var _alert: AlertDialog.Builder? = null
    private var _alertDialog: AlertDialog? = null

    /**
     * Camera, storage, scanner and privacy codes stay private; subclasses get the camera and
     * storage codes through getCodeReqCamera and getCodeReqStorage.
     */
    private val reqCameraPermission = 1001
    private val reqStoragePermission = 1002
    private val reqCamera = 1003
    private val reqStorage = 1004
    private val reqBarcodeScanner = 1005
    private val reqPrivacyTerm = 1006

    /**
     * When true, openCamera also demands WRITE_EXTERNAL_STORAGE before launching.
     */
    private var checkPermissionGalleryOnOpenCamera = false
    /**
     * Absolute file paths from the most recent gallery pick, as read from MediaStore's DATA
     * column.
     */
    private var galleryListUri = arrayListOf<String>()
    /**
     * Directory and file name for the camera photo, both empty until cameraGallerySetOptions sets
     * them.
     */
    private var storageDirCameraAndGallery = ""
    private var storageFileNameCameraAndGallery = ""
    /**
     * Patterns handed to SimpleMaskUtil.insert, one per document or field type.
     */
    private val maskCEP = "#####-###"
    private val maskCPF = "###.###.###-##"
    private val maskRUC = "######-#"
    private val maskCreditCard = "####-####-####-####"

    // open Camera and open Barcode
    private var typeOpenCameraOnResultPermission = reqCamera
    /**
     * Holds the multiple flag across a storage permission request so the gallery reopens in the
     * same mode.
     */
    private var galleryMultipleOnResultPermission = false

    /**
     * Camera and barcode requests share reqCameraPermission, so typeOpenCameraOnResultPermission
     * decides which one resumes. A denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == reqCameraPermission) {
            // Only the first result is checked; every request made here asks for a single
            // permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                if (typeOpenCameraOnResultPermission == reqCamera)
                    openCamera()
                else
                    openBarcodeScanner()
        } else if (requestCode == reqStoragePermission) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                // After a storage grant the gallery reopens with the selection mode the first call
                // asked for.
                openGallery(galleryMultipleOnResultPermission)
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A null view starts from the first child of the content root. Each recursive call has its own
     * try, so an exception in one child is logged and its siblings are still processed. Each call
     * attaches a new watcher, and watchers added by earlier calls remain.
     */
    fun setupMaskTelefone(view: View?) {
        val v = view ?: (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount)
                    setupMaskTelefone(v.getChildAt(i))
            } else if (v is EditText) {
                // Only EditTexts with this exact input type get the phone mask; other fields in
                // the tree are left alone.
                if (v.inputType == 3) {
                    v.addTextChangedListener(TelefoneMaskUtil.insert(v))
                }
            }
        } catch (e: Exception) {
            Log.i("setupMaskTelefone", e.toString())
        }
    }

    /**
     * Unlike the phone version, this masks every EditText under the view whatever its input type,
     * so a null view masks every field on the screen.
     */
    fun setupMaskCPF(view: View?) {
        val v = view ?: (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount)
                    setupMaskCPF(v.getChildAt(i))
            } else if (v is EditText) {
                v.addTextChangedListener(SimpleMaskUtil.insert(v, maskCPF))
            }
        } catch (e: Exception) {
            Log.i("setupMaskCPF", e.toString())
        }
    }

    /**
     * Same traversal as setupMaskCPF, using the RUC pattern on every EditText found.
     */
    fun setupMaskRUC(view: View?) {
        val v = view ?: (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount)
                    setupMaskRUC(v.getChildAt(i))
            } else if (v is EditText) {
                v.addTextChangedListener(SimpleMaskUtil.insert(v, maskRUC))
            }
        } catch (e: Exception) {
            Log.i("setupMaskRUC", e.toString())
        }
    }

    /**
     * Same traversal, using the CEP pattern on every EditText found.
     */
    fun setupMaskCEP(view: View?) {
        val v = view ?: (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount)
                    setupMaskCEP(v.getChildAt(i))
            } else if (v is EditText) {
                v.addTextChangedListener(SimpleMaskUtil.insert(v, maskCEP))
            }
        } catch (e: Exception) {
            Log.i("setupMaskCEP", e.toString())
        }
    }

    /**
     * Same traversal, using the credit card pattern on every EditText found.
     */
    fun setupMaskCreditCard(view: View?) {
        val v = view ?: (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount)
                    setupMaskCreditCard(v.getChildAt(i))
            } else if (v is EditText) {
                v.addTextChangedListener(SimpleMaskUtil.insert(v, maskCreditCard))
            }
        } catch (e: Exception) {
            Log.i("setupMaskCreditCard", e.toString())
        }
    }

    fun showMessage(message: String) = showMessage(message, getString(R.string.label_attention))

    /**
     * The builder and the positive listener are fixed when the dialog is first built, so a
     * listener passed on a later call is ignored unless forceNewAlert is true. Title and message
     * are replaced on every call.
     */
    fun showMessage(message: String, title:String?, listenerPositiveButton: DialogInterface.OnClickListener? = null, forceNewAlert: Boolean = false) {
        if (_alert == null || forceNewAlert) {
            _alert = AlertDialog.Builder(this)
            _alert!!.setPositiveButton(R.string.btn_ok, listenerPositiveButton)
            _alertDialog = _alert!!.create()
        }
        // A null or empty title falls back to label_ops; the one-argument overload always passes
        // label_attention instead.
        val t = if (!title.isNullOrEmpty()) title else getString(R.string.label_ops)
        _alertDialog!!.setTitle(t)
        _alertDialog!!.setMessage(message)
        _alertDialog!!.show()
        // The dialog's buttons exist only after show(), so the colour is applied after showing.
        _alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResourceColor(R.color.colorPrimary))
    }

    fun getAlertDialog(): AlertDialog? = _alertDialog

    /**
     * Builds a fresh dialog on every call, unlike showMessage. A null listener still closes the
     * dialog, since AlertDialog dismisses itself when a button is clicked.
     */
    fun confirm(
        title: String? = null,
        message: String,
        textIdPositiveButton: Int = R.string.btn_ok,
        listenerPositiveButton: DialogInterface.OnClickListener? = null,
        textIdNegativeButton: Int = R.string.btn_cancel,
        listenerNegativeButton: DialogInterface.OnClickListener? = null
    ) {
        val builder = AlertDialog.Builder(this)
        if (!title.isNullOrEmpty())
            builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(textIdPositiveButton, listenerPositiveButton)
        builder.setNegativeButton(textIdNegativeButton, listenerNegativeButton)
        val alert = builder.create()
        alert.show()
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResourceColor(R.color.colorPrimary))
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResourceColor(R.color.colorPrimary))
    }

    fun showPrivacyTermIfNotAccepted() {
        if (shouldShowPrivacyTerm())
            showPrivacyTermDialog()
    }

    fun shouldShowPrivacyTerm(): Boolean {
        val prefs = UserPrefs(applicationContext)
        // The prompt appears only when the term has not been accepted and non-empty term HTML is
        // stored.
        return !prefs.privacyTermAccepted && !prefs.privacyTermHTML.isNullOrEmpty()
    }

    /**
     * Not cancelable, so it can only be left by accepting or by reading. Reading starts
     * PrivacyTermsActivity with reqPrivacyTerm, and onActivityResult shows this dialog again when
     * that activity returns, so the prompt recurs until the user accepts.
     */
    private fun showPrivacyTermDialog() {
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.title_activity_privacy_term)
                .setMessage(R.string.text_privacy_terms_update)
                .setCancelable(false)
                .setNeutralButton(R.string.btn_read_privacy_terms) { _, _ ->
                    this.startActivityForResult(Intent(this, PrivacyTermsActivity::class.java), reqPrivacyTerm)
                }
                .setPositiveButton(R.string.btn_read_accept) { _, _ ->
                    val prefs = UserPrefs(applicationContext)
                    // Persisting the flag makes shouldShowPrivacyTerm false on later checks.
                    prefs.privacyTermAccepted = true
                }
        val alert = builder.create()
        alert.show()
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResourceColor(R.color.colorPrimary))
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResourceColor(R.color.colorPrimary))
    }

    // Read json from asset
    fun readJSONFromAsset(filePath: String): String? {
        // Stays null on any failure, such as a missing asset, so callers must handle a null
        // result.
        var json: String? = null
        try {
            json = assets.open(filePath).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Resolves the colour against the current theme, so themed colour attributes take effect.
     */
    fun getResourceColor(i: Int) = resources.getColor(i, theme)
    fun getResourceColorStateList(i: Int): ColorStateList = resources.getColorStateList(i, theme)

    // Camera
    fun openCamera() {
        val context = this
        val ccamera = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val cstorage = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Camera permission is checked first; storage is checked only when cameraGallerySetOptions
        // asked for it.
        if (!ccamera) {
            typeOpenCameraOnResultPermission = reqCamera
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), reqCameraPermission)
            return
        }

        if (!cstorage && checkPermissionGalleryOnOpenCamera) {
            typeOpenCameraOnResultPermission = reqCamera
            // The storage request deliberately reuses reqCameraPermission, so the grant reruns
            // openCamera, which then finds both permissions in place.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), reqCameraPermission)
            return
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Null only when the directory is missing and cannot be created; in that case nothing is
        // launched and no message is shown.
        val photoFile: File? = cameraGalleryGetFile()
        if (photoFile != null) {
            // Delete file if exists
            if (photoFile.exists()) {
                // Removes a photo left from an earlier capture before the camera writes to the
                // same path.
                photoFile.delete()
            }
            // The authority is the package name plus ".provider"; FileProvider throws
            // IllegalArgumentException if the file lies outside the paths configured for that
            // authority.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Assigning flags replaces any existing flags on the intent rather than adding to
            // them.
            takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(takePictureIntent, reqCamera)
        }
    }

    fun openGallery(multiple: Boolean? = false) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A null argument counts as single selection; only an explicit true asks for multiple.
            galleryMultipleOnResultPermission = multiple == true
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), reqStoragePermission)
            return
        }

        // The picker's result arrives in onActivityResult under reqStorage.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        if (multiple == true)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent, reqStorage)
    }

    fun checkLocationPermission(): Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun checkCallPermission(): Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

    fun requestLocationPermission() {
        if (!checkLocationPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), reqLocationPermission)
        }
    }

    fun requestCallPermission() {
        if (!checkCallPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), reqCall)
        }
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * The client is created once and then reused. Without permission this asks for it and returns
     * null, so the caller must call again after the grant. Even with permission, the task's
     * Location may be null when the device has no last fix.
     */
    fun getLastLocation(): Task<Location>? {
        if (fusedLocationClient == null)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (checkLocationPermission()) {
            return fusedLocationClient!!.lastLocation
        } else {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

            ActivityCompat.requestPermissions(this, permissions, reqLocationPermission)
        }
        return null
    }

    fun saveBitmap(bitmap: Bitmap, file: File): Boolean = ImageUtil.saveBitmap(bitmap, file)

    /**
     * Puts the text on the clipboard as plain text labelled "copyFromClipboard" and confirms with
     * a short toast.
     */
    fun copyFromClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copyFromClipboard", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(applicationContext, getString(R.string.label_copied_from_clipboard), Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes both the receiver stream and the output; an existing file at path is overwritten.
     */
    @Throws(FileNotFoundException::class)
    fun InputStream.inputStreamToFile(path: String) {
        use { input ->
            FileOutputStream(File(path)).use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Overwrites the target file and closes both streams when the copy ends or fails.
     */
    fun File.copyTo(file: File) {
        inputStream().use { input ->
            FileOutputStream(file).use { outputStream ->
                input.copyTo(outputStream)
            }
        }
    }

    // Func for camera and gallery
    fun cameraGalleryGetFile(): File? {
        // Creates the directory on demand; fails with null only when mkdirs does.
        val storageDir = File(storageDirCameraAndGallery)
        if (!storageDir.exists())
            if (!storageDir.mkdirs()) return null

        return File(storageDirCameraAndGallery, storageFileNameCameraAndGallery)
    }

    /**
     * Deletes the configured photo file, if present, from the directory set by
     * cameraGallerySetOptions.
     */
    fun cameraGalleryRemoveFile() {
        val photoFile: File? = cameraGalleryGetFile()
        if (photoFile!= null && photoFile.exists()) {
            photoFile.delete()
        }
    }

    /**
     * Must run before openCamera or cameraGalleryGetFile, because they build the file path from
     * these fields.
     */
    fun cameraGallerySetOptions(_storageDir: String, _fileName: String, _checkPermissionGalleryOnOpenCamera: Boolean = false) {
        storageDirCameraAndGallery = _storageDir
        storageFileNameCameraAndGallery = _fileName
        checkPermissionGalleryOnOpenCamera = _checkPermissionGalleryOnOpenCamera
    }

    /**
     * Returns the live list; each gallery result replaces it, so a reference taken earlier keeps
     * the old paths.
     */
    fun galleryGetListUri(): ArrayList<String> = galleryListUri

    fun getCodeReqCamera() = reqCamera
    fun getCodeReqStorage() = reqStorage
    /**
     * Needs only the camera permission; the scan outcome comes back through onActivityResult.
     */
    fun openBarcodeScanner() {
        val context = this
        val ccamera = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        if (!ccamera) {
            typeOpenCameraOnResultPermission = reqBarcodeScanner
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), reqCameraPermission)
            return
        }
        val takePictureIntent = Intent(context, ScanActivity::class.java)
        startActivityForResult(takePictureIntent, reqBarcodeScanner)
    }
    /**
     * Reads the value that onActivityResult stored from the scanner's result intent.
     */
    fun getBarcodeResult() = App.barcodeResultString

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getCodeReqStorage()) {
            if (resultCode == Activity.RESULT_OK) {
                // A multiple pick is read from clipData, a single pick from data.
                if (data != null && (data.clipData != null || data.data != null)) {
                    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
                    // The list is replaced for each result, never appended to.
                    galleryListUri = arrayListOf<String>()
                    val cr: ContentResolver = contentResolver
                    val dataArr: ClipData? = data.clipData
                    var columnIndex: Int
                    var cur: Cursor
                    val uriList = ArrayList<Uri?>()

                    // Without clipData the loop runs once over data.data, which the check above
                    // guarantees is non-null in that case.
                    val count = dataArr?.itemCount ?: 1
                    for (i in 0 until count) {
                        val url = dataArr?.getItemAt(i)?.uri ?: data.data!!
                        uriList.add(url)
                        // Get the cursor
                        cur = cr.query(url, projection, null, null, null)!!
                        try {
                            // Move to first row
                            cur.moveToFirst()
                            // The stored value is the file path from the DATA column, not the
                            // content Uri.
                            columnIndex = cur.getColumnIndex(projection[0])
                            val picturePath = cur.getString(columnIndex)
                            galleryListUri.add(picturePath)
                        } finally {
                            // Closes the cursor even when reading the row throws.
                            cur.close()
                        }
                    }
                }
            }
        } else if (requestCode == reqPrivacyTerm) {
            // Returning from the terms screen, however it ended, brings back the non-cancelable
            // prompt.
            showPrivacyTermDialog()
        }

        // Matched on the result code alone, for any request code; a null intent sets the stored
        // barcode to null.
        if(resultCode == ScanActivity.resultScanActivity){
            App.barcodeResultString = data?.getStringExtra("EXTRA_BARCODE_TEXT")
        }
        // Passed to super so fragments and other handlers still get every result, including the
        // ones handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
