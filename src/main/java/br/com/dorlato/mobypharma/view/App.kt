/*
 * Sets up process-wide singletons (database, app and user preferences, string helper, resources,
 * analytics) once in Application.onCreate and exposes them through read-only companion getters.
 * The backing fields are lateinit, so reading a getter before onCreate has run throws
 * UninitializedPropertyAccessException. barcodeResultString is the only writable slot and stays
 * null until something sets it.
 */
package br.com.dorlato.mobypharma.view

import android.app.Application
import android.content.res.Resources

import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.AppDb
import br.com.dorlato.mobypharma.data.local.AppPrefs
import br.com.dorlato.mobypharma.data.local.UserPrefs

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class App: Application() {
    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Private lateinit backing with a public getter lets only onCreate assign the instance
         * while callers get read access.
         */
        private lateinit var _db: AppDb
        val db: AppDb
            get() = _db

        private lateinit var _appPrefs: AppPrefs
        val appPrefs: AppPrefs
            get() = _appPrefs

        private lateinit var _userPrefs: UserPrefs
        val userPrefs: UserPrefs
            get() = _userPrefs

        private var _barcodeResultString: String? = null
        var barcodeResultString: String?
            get() = _barcodeResultString
            set(value) {
                _barcodeResultString = value
            }

        private lateinit var _stringUtil: StringUtil
        val stringUtil: StringUtil
            get() = _stringUtil

        private lateinit var _resources: Resources
        val resources: Resources
            get() = _resources
    }

    override fun onCreate() {
        super.onCreate()

        // Application.onCreate runs before any activity's onCreate, so activities can read these
        // getters from their own onCreate.
        App._db = AppDb.getInstance(this)
        App._appPrefs = AppPrefs(this)
        App._userPrefs = UserPrefs(this)

        App._stringUtil = StringUtil(this)
        App._resources = this.resources

        // Done by FirebaseInitProvider when the platform runs it first; harmless when it did.
        FirebaseApp.initializeApp(this)
        // Read after initializeApp, so analytics gets an initialized Firebase app.
        firebaseAnalytics = Firebase.analytics
    }
}
