package br.com.dorlato.mobypharma.view.start

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.OnboardingActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.start.StartScreens.awaitNext
import br.com.dorlato.mobypharma.view.start.StartScreens.open
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a user does (README: `mvn -B -q test -Dtest=StartWalk`): the stand-ins, the real
 * App and SplashActivity under Robolectric, then each screen it opens (Onboarding on a first run, the
 * zone pick, its first row tapped, and Main after Skip), printing each screen's activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartWalk {
    @Before fun up() = StartScreens.setUp()
    @After fun down() = StartScreens.reset()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun show(a: Activity) {
        println("== ${a.javaClass.simpleName} (${a.title})")
        texts(a.window.decorView).forEach { println("   $it") }
    }

    @Test
    fun walk() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        val onboarding = open(OnboardingActivity::class.java, awaitNext(splash))
        show(onboarding)
        // the location permission was granted before; this host has no last location to give
        shadowOf(StartScreens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onboarding.findViewById<Button>(R.id.btnSkip).performClick()
        val picker = StartScreens.openPicker(onboarding)
        show(picker)
        StartScreens.pickFirstZone(picker, onboarding)
        val main = open(MainActivity::class.java, shadowOf(onboarding).nextStartedActivity)
        StartScreens.waitUntil(5000) { true }
        show(main)
        val pages = main.bi.viewpager.adapter as MainActivity.ViewPagerAdapter
        println("   tabs: " + (0 until pages.itemCount).joinToString { pages.getPageTitle(it) })
    }
}
