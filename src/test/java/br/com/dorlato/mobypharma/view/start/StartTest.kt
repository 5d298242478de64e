/*
 * Drives the app's start flow under Robolectric, beginning at SplashActivity, and checks where
 * each launch lands and what it leaves in prefs. Each test chains screens the same way: a splash
 * is built, awaitNext yields the Intent it starts, open builds that activity, and a click or a
 * pick leads to the next Intent, read with next or openPicker. StartScreens supplies the per-test
 * setUp and reset, the shared app and prefs, and the zone-picker helpers. The notification tests
 * set prefs.loginSkipped before the splash runs, so they reach Main instead of onboarding.
 */
package br.com.dorlato.mobypharma.view.start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Button
import br.com.dorlato.mobypharma.MyFirebaseMessagingService
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.start.StartScreens.awaitNext
import br.com.dorlato.mobypharma.view.start.StartScreens.next
import br.com.dorlato.mobypharma.view.start.StartScreens.open
import br.com.dorlato.mobypharma.view.start.StartScreens.openPicker
import br.com.dorlato.mobypharma.view.start.StartScreens.pickFirstZone
import br.com.dorlato.mobypharma.view.start.StartScreens.zoneRows
import br.com.dorlato.mobypharma.view.start.StartScreens.prefs
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.OnboardingActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start chain, from SplashActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun up() = StartScreens.setUp()
    @After fun down() = StartScreens.reset()

    /**
     * setup() takes SplashActivity through create, start and resume. A null intent gives a plain
     * launcher start, while the notification tests pass VIEW and EXTRA_ID extras.
     */
    private fun splash(intent: Intent? = null) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    @Test
    fun firstRunReachesOnboardingWithSettingsThenSkipReachesMainWithFiveTabs() {
        // With nothing set in prefs beforehand, the first launch is expected to start
        // OnboardingActivity.
        val toOnboarding = awaitNext(splash())
        assertEquals(OnboardingActivity::class.java.name, toOnboarding.component!!.className)
        // the stand-in's tenant settings, privacy term and institutional data are stored
        assertTrue(prefs.loyalty)
        assertEquals(true, prefs.lockers!!.getBoolean("enabled"))
        assertTrue(prefs.privacyTermHTML!!.contains("Termo de privacidade"))
        assertTrue(prefs.privacyTermLgpdHTML!!.contains("LGPD"))
        assertEquals(3, prefs.institutionalVersion)

        // zones are on: the zone pick comes first; the permission was granted, but the host has no
        // last location, so the stores are listed without one and a tapped row goes on to Main
        shadowOf(StartScreens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val onboarding = skip(toOnboarding)
        val picker = openPicker(onboarding)
        // all returns true on an empty list, so this line holds even when the picker shows no
        // rows.
        assertTrue(zoneRows(picker).all { it.findViewById<View>(R.id.storeDistance).visibility == View.GONE })
        // pickFirstZone returns the name of the zone it tapped, and the picker must have stored
        // that same name in prefs.
        assertEquals(pickFirstZone(picker, onboarding), prefs.zoneNameSelected)
        // 200 is the activity result code the picker finishes with, not an HTTP status.
        assertEquals(200, shadowOf(picker).resultCode)
        // next reads onboarding's next started Intent, expected to target MainActivity, once the
        // pick is done.
        val toMain = next(onboarding, MainActivity::class.java)
        assertTrue(prefs.loginSkipped)
        // Skipping both records loginSkipped and finishes onboarding.
        assertTrue(onboarding.isFinishing)

        val main = open(MainActivity::class.java, toMain)
        assertEquals(5, main.bi.tabs.tabCount)
        // The cast reads page titles from the adapter and fails if the pager holds any other
        // adapter type.
        val pages = main.bi.viewpager.adapter as MainActivity.ViewPagerAdapter
        assertEquals(listOf(R.string.tab_orders, R.string.tab_alarm, R.string.tab_news, R.string.tab_loyalty, R.string.tab_profile).map { main.getString(it) },
            (0 until 5).map { pages.getPageTitle(it).toString() })
        // The activity title follows the first tab, Orders, at index 0.
        assertEquals(main.getString(R.string.tab_orders), main.title)
        // the guest's Orders tab asks for a sign-in, and its button opens it
        StartScreens.waitUntil { main.findViewById<TextView>(R.id.textError)?.isShown == true }
        assertEquals(main.getString(R.string.error_order_login), main.findViewById<TextView>(R.id.textError).text)
        assertEquals(main.getString(R.string.btn_do_login), main.findViewById<TextView>(R.id.textBtnErrorAction).text)
        main.findViewById<View>(R.id.btnErrorAction).performClick()
        // nextStartedActivity also removes that Intent from the shadow's queue of started
        // activities.
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * The click runs on the onboarding instance that is returned, so callers can then read what it
     * starts.
     */
    private fun skip(toOnboarding: Intent) = open(OnboardingActivity::class.java, toOnboarding).also {
        it.findViewById<Button>(R.id.btnSkip).performClick()
    }

    @Test
    fun refusedLocationPermissionStillListsTheStores() {
        // Unlike the first test, no location permission is granted here, so the picker has to ask
        // for it.
        val onboarding = skip(awaitNext(splash()))
        // The picker is opened from onboarding's next Intent rather than through openPicker, so
        // the test can answer the permission request itself.
        val picker = open(PickZoneActivity::class.java, next(onboarding, PickZoneActivity::class.java))
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(StartScreens.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The denial is delivered with the request code the picker used. Denying in the shadow
        // first keeps later permission checks in line with that answer.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartScreens.waitUntil { zoneRows(picker).isNotEmpty() }
        // The same request object means no new request was made after the refusal.
        assertEquals(asked, shadowOf(picker).lastRequestedPermission) // not asked again
        assertEquals(pickFirstZone(picker, onboarding), prefs.zoneNameSelected)
        next(onboarding, MainActivity::class.java)
    }

    @Test
    fun notificationViewMainOpensTheNewsTab() {
        prefs.loginSkipped = true
        // These are the extras a notification tap carries, and EXTRA_ID "2" selects the tab.
        val toMain = awaitNext(splash(Intent().putExtra("VIEW", "main").putExtra("EXTRA_ID", "2")))
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = open(MainActivity::class.java, toMain)
        // Index 2 is News in the tab order checked in the first test: orders, alarm, news,
        // loyalty, profile.
        assertEquals(2, main.bi.viewpager.currentItem)
    }

    @Test
    fun viewThatNamesNoActivityFollowsTheLoginRoute() {
        // An unknown VIEW value is not an error. Without loginSkipped, the splash takes the normal
        // route to onboarding.
        val to = awaitNext(splash(Intent().putExtra("VIEW", "nowhere")))
        assertEquals(OnboardingActivity::class.java.name, to.component!!.className)
    }

    @Test
    fun pushPostsANotificationThatRoutesToTheNewsTab() {
        // The service is created and onMessageReceived is called directly with a built message, so
        // no network delivery is involved.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("TITLE", "Novidade").addData("BODY", "Veja as notícias").addData("TipoPush", "2").build())
        val nm = StartScreens.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 101 is the id the service is expected to post the notification under.
        val notification = shadowOf(nm).getNotification(101)
        assertEquals("Novidade", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped in the PendingIntent. Because it targets
        // SplashActivity, a tap goes through the same routing as a launch.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        // loginSkipped lets the tapped Intent reach Main, where the push's TipoPush "2" must
        // select tab 2.
        prefs.loginSkipped = true
        val main = open(MainActivity::class.java, awaitNext(splash(tap)))
        assertEquals(2, main.bi.viewpager.currentItem)
    }
}
