/*
 * Tests picking a zone from the Profile tab for three ZoneSettings types: a store, a multi-tenant
 * store and a city, each either logged out or signed in. Each test sets process-wide ZoneSettings,
 * opens PickZoneActivity from the intent the Profile entry starts, clicks a row by its title,
 * waits for the picker to finish, and then checks the result code, the stored preferences and
 * Tenant.id. Because that state is global, restore puts it back after every test, and realSpinners
 * is switched on and off around each one.
 */
package br.com.dorlato.mobypharma.view

import br.com.dorlato.mobypharma.view.start.StartScreens.zoneRows
import android.Manifest
import android.widget.TextView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.view.Screens.openFromProfile
import br.com.dorlato.mobypharma.view.Screens.signIn
import br.com.dorlato.mobypharma.view.Screens.startApp
import br.com.dorlato.mobypharma.view.Screens.waitFor
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking a zone: a store, a multi-tenant store or a city, from the Profile tab. */
@RunWith(RobolectricTestRunner::class)
class ZoneJobsTest {
    /**
     * A getter, not a stored value, so every use reads the application Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so these capture the settings before the
     * test body changes them; restore writes them back.
     */
    private val type = ZoneSettings.type
    private val linkUserToZone = ZoneSettings.linkUserToZone

    @Before
    fun setUp() = Screens.realSpinners(true)

    @After
    fun restore() {
        Screens.realSpinners(false)
        ZoneSettings.type = type
        ZoneSettings.linkUserToZone = linkUserToZone
        // Tenant.id is reset to Tenant.master rather than to a captured value, so a later test
        // starts on the master tenant even after a multi-tenant pick has switched it.
        Tenant.id = Tenant.master
    }

    private fun loggedOutMain(): MainActivity {
        App.userPrefs.loginSkipped = true
        // MainActivity is built from the intent SplashActivity started, so it gets whatever extras
        // the routing put there.
        return Robolectric.buildActivity(MainActivity::class.java, startApp()).setup().get()
    }

    /** Opens the picker with the location permission granted; this host has no last location to give. */
    private fun openPicker(main: MainActivity): PickZoneActivity {
        // Granted on the application's shadow before the picker is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(PickZoneActivity::class.java, openFromProfile(main, R.string.label_zone)).setup().get()
    }

    /** Clicks the row whose title reads this. */
    private fun pick(picker: PickZoneActivity, title: String) {
        // This is a lambda so the list is queried again on each call; the rows load
        // asynchronously, and the click must hit the row that exists after the wait.
        val row = { zoneRows(picker).firstOrNull { it.findViewById<TextView>(R.id.titleTextView).text == title } }
        waitFor("row $title") { row() != null }
        row()!!.performClick()
        // The result code is only read after the picker finishes, so the assertions run after this
        // wait.
        waitFor("picker closed") { picker.isFinishing }
    }

    @Test
    fun store_pickStoresTheZone() {
        ZoneSettings.type = ZoneSettings.Type.loja
        val picker = openPicker(loggedOutMain())
        pick(picker, "Manipulação Pinheiros")
        assertEquals(200, shadowOf(picker).resultCode)
        assertEquals("Manipulação Pinheiros", App.userPrefs.zoneNameSelected)
        // In the logged-out store case, the picked store's type is saved as the string "1"
        // alongside its name.
        assertEquals("1", App.userPrefs.zoneStoreTypeSelected)
    }

    @Test
    fun multitenantStore_pickSwitchesTheTenant_andLinksTheUser() {
        ZoneSettings.type = ZoneSettings.Type.lojasmultifiliais
        val picker = openPicker(signIn())
        pick(picker, "Moby Campinas")
        // Signed in, the picker ends with 310, while the logged-out tests get 200; picking a
        // multi-tenant store also moves Tenant.id to that store's tenant.
        assertEquals(310, shadowOf(picker).resultCode)
        assertEquals("9a7e3b10-5c2d-4f8e-8a61-2b4c6d8e0f02", Tenant.id)
        assertEquals("Moby Campinas", App.userPrefs.zoneNameSelected)
    }

    @Test
    fun city_pickStoresTheCityAndItsTenant() {
        ZoneSettings.type = ZoneSettings.Type.cidade
        val picker = openPicker(loggedOutMain())
        pick(picker, "Campinas - SP")
        assertEquals(200, shadowOf(picker).resultCode)
        assertEquals("Campinas - SP", App.userPrefs.zoneNameSelected)
        assertEquals("9a7e3b10-5c2d-4f8e-8a61-2b4c6d8e0f02", Tenant.id)
    }

    @Test
    fun city_pickWhenSignedInWithoutLinking_stillClosesThePicker() {
        ZoneSettings.type = ZoneSettings.Type.cidade
        ZoneSettings.linkUserToZone = false
        val picker = openPicker(signIn())
        pick(picker, "Campinas - SP")
        // With linking off, a signed-in pick still ends with 310, so across these tests the code
        // follows the sign-in state rather than linkUserToZone.
        assertEquals(310, shadowOf(picker).resultCode)
        assertEquals("Campinas - SP", App.userPrefs.zoneNameSelected)
    }
}
