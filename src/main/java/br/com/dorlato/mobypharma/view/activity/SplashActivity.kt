/*
 * Decides which screen follows the splash at launch. onCreate first stores the Firebase messaging
 * token and, on first run only, migrates an existing OmniChannel.db. It then counts the open and
 * starts a settings update, and both success and error call SplashViewModel.continueToMain. When
 * the redirect LiveData emits true, the observer builds the next intent. A notification's view
 * extra can send the user to MainActivity with extras naming a fragment or activity. Otherwise the
 * login state picks MainActivity or OnboardingActivity. userPrefs must be assigned before anything
 * below reads it.
 */
package br.com.dorlato.mobypharma.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.SettingsViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import br.com.dorlato.mobypharma.core.utils.IonicMigrator.IonicMigrator
import br.com.dorlato.mobypharma.core.viewmodel.SettingsViewModel
import br.com.dorlato.mobypharma.core.viewmodel.SplashViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.repository.AccountRepository

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate, and read later by the token listener and the redirect
     * observer.
     */
    lateinit var userPrefs: UserPrefs

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // This must run before loadFirebaseMessagingToken, whose success listener writes to
        // userPrefs.
        this.userPrefs = UserPrefs(applicationContext)

        this.loadFirebaseMessagingToken()

        // firstRun is cleared before the database check, so the migration block runs at most once
        // per stored preferences, even if it throws.
        if (this.userPrefs.firstRun) {
            userPrefs.firstRun = false;

            val doesDatabaseExist = doesDatabaseExist(applicationContext, "OmniChannel.db")

            if (doesDatabaseExist) {
                IonicMigrator.migrateFromIonic(application, "OmniChannel.db")
                // This is set only when the old database file was found and migrated.
                userPrefs.updatedFrom4 = true
            }
        }

        this.userPrefs.openCount++

        val viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        val factory = SettingsViewModelFactory(application)
        val modelSettings = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)

        // Settings are fetched on the io scheduler and delivered on the main thread.
        // continueToMain runs once the update finishes, whether it succeeds or fails.
        val obs = modelSettings.updateSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Errors are only printed to stdout, and navigation continues anyway.
        obs.subscribe({
            viewModel.continueToMain()
        }, { e ->
            System.out.print(e)
            //TODO: tratar error
            viewModel.continueToMain()
        })

        viewModel.redirect.observe(this, Observer<Boolean> {
            if (it == true) {
                val view = intent.getStringExtra(EnumNotificationUtil.Fields.VIEW.string)
                val id = intent.getStringExtra(EnumNotificationUtil.Fields.EXTRA_ID.string)
                // The new Intent has no component. The checks below use component == null to tell
                // whether a notification view matched.
                val intent = Intent()

                // A non-blank view extra from a notification takes precedence over login state. A
                // blank or missing view, or one that matches no activity, falls through to the
                // login check.
                if (view?.isBlank() == false) {
                    val manager = this.applicationContext.packageManager
                    try {
                        // activities can be null, and the filter keeps only names containing the
                        // app package string.
                        val activities = manager.getPackageInfo(applicationContext.packageName, PackageManager.GET_ACTIVITIES).activities?.filter {
                            it.name.contains("br.com.dorlato.mobypharma")
                        }

                        if (activities != null) {
                            // Match the notification's view against the app's activity names, with or without the "Activity" suffix
                            for(activityInfo in activities) {
                                val parts = activityInfo.name.split(".")
                                // Takes the last dotted segment, so a.b.SignUpActivity gives
                                // SignUpActivity.
                                val activityClass = parts[parts.size -1]

                                // The match ignores case and trims the view. For example, view
                                // "signup " and view "SignUpActivity" both match SignUpActivity.
                                if (activityClass.replace("Activity", "").toLowerCase().equals(view.toLowerCase().trim()) ||
                                    activityClass.toLowerCase().equals(view.toLowerCase().trim())) {
                                    // Every match is routed through MainActivity, with the id
                                    // always attached. The loop does not break, so a later match
                                    // overwrites the extras.
                                    intent.setClass(this, MainActivity::class.java)
                                    intent.putExtra(EnumNotificationUtil.Fields.EXTRA_ID.string, id)
                                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

                                    // Only the exact view "main", with no trim, passes the id as a
                                    // fragment name. A view of "MainActivity" instead passes
                                    // MainActivity's full name as the activity to open.
                                    if (view.toLowerCase() == "main") {
                                        intent.putExtra("EXTRA_OPEN_FRAGMENT_NAME", id)
                                    } else {
                                        intent.putExtra("EXTRA_OPEN_ACTIVITY_NAME", activityInfo.name)
                                    }
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // This applies only when no notification match set a component. A skipped login
                // counts the same as being logged in.
                if (intent.component == null && (userPrefs.loginSkipped || userPrefs.logged)) {
                    intent.setClass(this, MainActivity::class.java)
                } else if (intent.component == null) {
                    intent.setClass(this, OnboardingActivity::class.java)
                }

                startActivity(intent)
                this.finish()
            }
        })
    }

    /**
     * Checks only that the file exists in the app's database directory; it does not open it.
     */
    private fun doesDatabaseExist(context: Context, dbName: String): Boolean {
        val dbFile = context.getDatabasePath(dbName)
        return dbFile.exists()
    }

    /**
     * The token arrives asynchronously, after onCreate has returned. The listener stores it and
     * then registers the account for notifications with the same prefs.
     */
    private fun loadFirebaseMessagingToken() {
        val _this = this;
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            _this.userPrefs.firebaseMessagingToken = it

            val accountRepository = AccountRepository(_this.applicationContext,
                                                     _this.userPrefs)

            accountRepository.registerForNotification()
        }
    }
}
