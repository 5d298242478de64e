/*
 * Checks MainActivity after a fresh account signs in. Its add-order menu leads to
 * OrderInsertActivity. The alarm tab swaps the floating buttons. The first-run tour appears once
 * and is recorded as seen. An address saved only in the local database reaches the backend after a
 * connectivity broadcast. Each test relies on StartScreens.setUp for a started backend and a fresh
 * database. Results are polled with waitUntil while background calls answer.
 */
package br.com.dorlato.mobypharma.view.start

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.OrderInsertActivity
import br.com.dorlato.mobypharma.view.start.StartScreens.app
import br.com.dorlato.mobypharma.view.start.StartScreens.next
import br.com.dorlato.mobypharma.view.start.StartScreens.open
import br.com.dorlato.mobypharma.view.start.StartScreens.prefs
import br.com.dorlato.mobypharma.view.start.StartScreens.signedIn
import br.com.dorlato.mobypharma.view.start.StartScreens.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Main's add-order menu and alarm button, and the address re-sync when the network returns. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before fun up() = StartScreens.setUp()
    @After fun down() = StartScreens.reset()

    @Test
    fun signedInMainOpensTheAddOrderMenuAndTheAlarmTabShowsItsButton() {
        signedIn(StandInCalls.newAccount(), "senha123")
        // Marking the tour as seen keeps its overlay from covering the buttons this test taps.
        prefs.tourOrderViewed = true
        val main = open(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.bi.fabAdd.visibility)
        main.bi.fabAdd.performClick()
        // Idling lets the menu's show step finish before its text option is checked.
        shadowOf(main.mainLooper).idle()
        assertEquals(View.VISIBLE, main.bi.layoutFabAddOrderText.visibility)
        main.bi.fabAddOrderText.performClick()
        next(main, OrderInsertActivity::class.java)

        main.bi.tabs.getTabAt(1)!!.select()
        // Tab 1 shows the alarm button and hides the add button, once its transition has run on
        // the looper.
        waitUntil { main.bi.fabAlarm.visibility == View.VISIBLE && main.bi.fabAdd.visibility != View.VISIBLE }
    }

    /** The first signed-in start walks through the add-order tour; closing it marks it seen. */
    @Test
    fun firstSignedInStartShowsTheOrderTourOnce() {
        // tourOrderViewed is left unset here, so Main starts the tour.
        signedIn(StandInCalls.newAccount(), "senha123")
        val main = open(MainActivity::class.java)
        val decor = main.window.decorView as ViewGroup
        // The overlay is found among the decor view's children by a class name containing
        // "Lighter". It returns null once the overlay is removed.
        fun overlay() = (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it.javaClass.name.contains("Lighter") }
        waitUntil { overlay() != null }
        overlay()!!.performClick()   // first step: the menu opens, then the options are highlighted
        // The second step counts as shown once the camera option is visible and the overlay holds
        // nine children.
        waitUntil { main.bi.layoutFabAddOrderCamera.visibility == View.VISIBLE && overlay()?.let { (it as ViewGroup).childCount == 9 } == true }
        overlay()!!.performClick()
        assertTrue(overlay() == null)
        assertTrue(prefs.tourOrderViewed)
    }

    @Test
    fun addressesSavedOfflineReachTheServerWhenTheNetworkComesBack() {
        val email = StandInCalls.newAccount()
        signedIn(email, "senha123")
        Thread {
            // The insert runs on its own thread, joined before Main opens, because Room refuses
            // queries on the main thread unless told otherwise.
            App.db.addressDao().insert(AddressModel(cep = "01310200", address = "Avenida Paulista", number = "1000",
                neighborhood = "Bela Vista", city = "São Paulo", addressState = "SP", addressTypeId = 1))
        }.apply { start(); join() }
        open(MainActivity::class.java)
        fun onServer() = StandInCalls.addresses(email, "senha123").any { it.asJsonObject.get("Endereco")?.asString == "Avenida Paulista" }
        // Opening Main alone must not send the address. Only the connectivity broadcast below
        // should.
        assertTrue(!onServer())

        // The broadcast says connectivity is present (no-connectivity false). The wait below
        // expects it to start the address re-sync.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        waitUntil { onServer() }
    }
}
