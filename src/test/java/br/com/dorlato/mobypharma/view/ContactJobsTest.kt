/*
 * Walks the contact screens from app start: Splash loads the tenant settings and opens Main, then
 * the tests check the store list, the social links and the intents their clicks start. startMain
 * is the shared entry point. socialModels rebuilds the list the fragment shows, so click can find
 * a link's row by name. Each started intent is read back through Screens.started and checked for
 * its action, data or type.
 */
package br.com.dorlato.mobypharma.view

import br.com.dorlato.mobypharma.view.Screens.rows
import br.com.dorlato.mobypharma.view.Screens.started
import br.com.dorlato.mobypharma.view.Screens.waitFor
import android.Manifest
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.repository.ContactRepository
import br.com.dorlato.mobypharma.view.activity.ContactActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.activity.StoreContactActivity
import br.com.dorlato.mobypharma.view.fragment.ContactFragment
import br.com.dorlato.mobypharma.view.fragment.ProfileFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import java.util.concurrent.Executors

/** Stores, contacts and social links and one store's detail, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // tall enough to lay every row out
class ContactJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // StandIns.start here is paired with StandIns.stop in tearDown, bracketing every test.
        StandIns.start()
        // Room rejects main-thread queries unless allowed, so the tables are cleared on a
        // single-thread executor, and get() blocks until that finishes.
        Executors.newSingleThreadExecutor().submit { App.db.clearAllTables() }.get()
    }

    @After
    fun tearDown() = StandIns.stop()

    /** Splash fetches the tenant's settings (stores and social links among them), then opens Main (login skipped). */
    private fun startMain(beforeMain: () -> Unit = {}): MainActivity {
        // With login marked as skipped, Splash goes straight to Main.
        UserPrefs(app).loginSkipped = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("splash") { splash.isFinishing }
        // beforeMain runs after Splash has stored the settings but before Main is built, so a test
        // can override a setting there (the first test turns loyalty off).
        beforeMain()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Main is built from Splash's own intent, so it receives whatever extras Splash passed.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun contactTab_listsStoresWithDistance_socialLinks_andStartsCallWhatsAppAndEmail() {
        // Location is granted up front so the fragment can compute distances.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = startMain { UserPrefs(app).loyalty = false } // a tenant without the loyalty module has the Contact tab
        // Tab 3 is Contact only because loyalty is off; with loyalty on, LoyaltyJobsTest finds the
        // Loyalty tab at this index.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        val stores = fragment.binding.listView
        val social = fragment.binding.contactListView
        waitFor("stores") { rows(stores).size == 2 }
        assertEquals(listOf("Loja Paulista", "Loja Campinas"), rows(stores).map { it.findViewById<TextView>(R.id.titleTextView).text.toString() })

        // The distance comes from the last known location (here: near the Paulista store).
        fragment.setLocation(Location("test").apply { latitude = -23.5613; longitude = -46.6600 })
        waitFor("distance") { rows(stores)[0].findViewById<TextView>(R.id.distanceTextView).text.isNotEmpty() }

        waitFor("social") { (social.adapter?.itemCount ?: 0) > 0 }
        // The row count equals the repository's list minus the links with no value.
        assertEquals(socialModels().size, social.adapter!!.itemCount)
        assertEquals("11987650000", socialModels().single { it.nome == "whatsapp" }.valor)
        assertEquals("Farmácia de manipulação e drogaria desde 1985.", socialModels().single { it.nome == "info" }.valor)

        // The WhatsApp link puts 55 before the stored number, so 11987650000 ends up after
        // phone=55.
        fragment.click("whatsapp")
        val whatsapp = started(main).data.toString()
        assertTrue(whatsapp, whatsapp.startsWith("https://api.whatsapp.com/send?phone=55") && whatsapp.endsWith("11987650000"))
        fragment.click("youtube")
        assertEquals("https://www.youtube.com/@farmaciamoby", started(main).data.toString())

        // E-mail goes through a chooser whose wrapped intent has type message/rfc822.
        fragment.click("email")
        val chooser = started(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("message/rfc822", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)

        // Without CALL_PHONE the fragment asks; once it is granted the call is placed.
        fragment.click("telefone")
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // 0 is PackageManager.PERMISSION_GRANTED. The shadow grants the permission first, so the
        // call can be placed once the result arrives.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        val call = started(main)
        assertEquals(Intent.ACTION_CALL, call.action)
        assertTrue(call.data.toString().startsWith("tel:"))
    }

    @Test
    fun contactFromProfile_opensAStore_listingItsPhones_andItsActions() {
        val main = startMain()
        // Tab 4 is Profile; its rows are searched for the contact entry by label text.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(4)!!.select()
        var entry: View? = null
        // The fragment and its list are looked up again on each poll, because its view may not
        // exist yet.
        waitFor("profile entry") {
            val list = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
                .view?.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
            entry = list?.let { rows(it) }?.firstOrNull { it.findViewById<TextView>(R.id.label)?.text == main.getString(R.string.label_contact) }
            entry != null
        }
        entry!!.performClick()
        // ContactActivity is built from the intent Main started, so it gets the same extras.
        val contact = Robolectric.buildActivity(ContactActivity::class.java, started(main)).setup().get()
        val fragment = contact.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        waitFor("stores") { rows(fragment.binding.listView).size == 2 }

        rows(fragment.binding.listView)[0].performClick()
        val store = Robolectric.buildActivity(StoreContactActivity::class.java, started(contact)).setup().get()
        assertEquals("Loja Paulista", store.findViewById<TextView>(R.id.storeName).text.toString())
        val list = store.findViewById<RecyclerView>(R.id.listView)
        waitFor("phones") { rows(list).size == 4 } // e-mail, two phones, opening hours
        val labels = rows(list).map { it.findViewById<TextView>(R.id.label).text.toString() }
        assertTrue(labels.toString(), labels.containsAll(listOf("(11) 30001500", "(11) 987650000")))

        rows(list)[2].performClick() // the WhatsApp phone
        // The store's WhatsApp phone also gets 55 before its number.
        assertEquals("https://api.whatsapp.com/send?phone=5511987650000", started(store).data.toString())
        store.findViewById<View>(R.id.mapBtn).performClick()
        // The map button opens a geo URI built from the store's latitude and longitude.
        assertEquals("geo:-23.5613,-46.6565", started(store).data.toString())
    }

    /** The social row order: the fragment shows the repository's list less the links with no value. */
    private fun socialModels(): List<SocialModel> = ContactRepository(app, App.db.storeContactDao(), App.db.storeContactPhoneDao(), App.db.socialDao())
        .getSocialList().blockingFirst().filter { !it.valor.isNullOrEmpty() }

    /**
     * Finds the link's row by the start of its name and scrolls there, because RecyclerView only
     * creates holders for laid-out positions. It then waits for the holder and clicks the row.
     * indexOfFirst gives -1 for a name that is not in the list.
     */
    private fun ContactFragment.click(nome: String) {
        val position = socialModels().indexOfFirst { it.nome.startsWith(nome) }
        binding.contactListView.scrollToPosition(position)
        waitFor("social row") { binding.contactListView.findViewHolderForAdapterPosition(position) != null }
        binding.contactListView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
