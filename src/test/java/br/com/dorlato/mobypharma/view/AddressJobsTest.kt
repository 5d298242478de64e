/*
 * Robolectric end-to-end tests of the address screens reached from the Profile tab after signIn.
 * Results are checked against both the Room table and the server list that Api.getEnderecos
 * returns. The tests cover the sync run when the list opens, filling the insert form by
 * postal-code lookup or by hand, editing a row, picker mode, which marks an address and returns
 * one, and a multi-store zone that is corrected before the sync. Each test starts from empty Room
 * tables with real spinners switched on. Afterwards the zone type and Tenant.id are reset, so
 * later tests see the default store setup. The work finishes asynchronously, so the tests wait
 * through Screens.waitFor.
 */
package br.com.dorlato.mobypharma.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.view.Screens.io
import br.com.dorlato.mobypharma.view.Screens.next
import br.com.dorlato.mobypharma.view.Screens.openFromProfile
import br.com.dorlato.mobypharma.view.Screens.signIn
import br.com.dorlato.mobypharma.view.Screens.waitFor
import br.com.dorlato.mobypharma.view.activity.AddressActivity
import br.com.dorlato.mobypharma.view.activity.AddressFieldsActivity
import br.com.dorlato.mobypharma.view.activity.AddressInsertActivity
import br.com.dorlato.mobypharma.view.activity.AddressUpdateActivity
import br.com.dorlato.mobypharma.view.adapter.holder.AddressHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My addresses, from the Profile tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest {
    /**
     * A getter, so each use reads the application that Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun cleanDb() {
        // Switched on here and off in restoreZone, so the setting never carries over into other
        // tests.
        Screens.realSpinners(true)
        // App.db is shared across the process, so rows left by earlier tests are cleared; io runs
        // this off the main thread.
        io { App.db.clearAllTables() }
    }

    @After
    fun restoreZone() {
        Screens.realSpinners(false)
        // The multitenant test changes the zone type and the tenant, so both are set back to
        // Type.loja and the master tenant after every test.
        ZoneSettings.type = ZoneSettings.Type.loja
        Tenant.id = Tenant.master
    }

    private fun local() = App.db.addressDao().getList().blockingFirst()
    /**
     * The server's current list, fetched directly through Api to compare with Room.
     */
    private fun server() = Api.create(app).getEnderecos().blockingFirst().data

    /**
     * Signs in, opens My addresses from the Profile tab, checks that the started intent targets
     * AddressActivity, and builds that activity from the same intent.
     */
    private fun openAddresses(): AddressActivity {
        val main = signIn()
        val started = openFromProfile(main, R.string.label_my_addresses)
        assertEquals(AddressActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AddressActivity::class.java, started).setup().get()
    }

    /**
     * The address list's RecyclerView, whose id is listViewPagamentoOnline.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)

    @Test
    fun list_pushesLocalAddresses_pullsTheServers_andDropsRemovedOnes() {
        // Two local rows: one with no idApi and the default sync flag, which has to be pushed, and
        // one marked synced under idApi 9999, which the wait below expects to disappear.
        io {
            App.db.addressDao().insert(AddressModel(cep = "01001000", address = "Praça da Sé", number = "10", neighborhood = "Sé",
                city = "São Paulo", addressState = "SP"))
            App.db.addressDao().insert(AddressModel(idApi = 9999, cep = "01001000", address = "Removida", number = "1",
                neighborhood = "Sé", city = "São Paulo", addressState = "SP", sync = true))
        }
        val addresses = openAddresses()

        // Synced means no row is left unsynced, the removed row is gone, and at least two rows
        // exist: the pushed one and at least one pulled from the server.
        waitFor("synced") { local().none { !it.sync } && local().none { it.endereco == "Removida" } && local().size >= 2 }
        val pushed = local().single { it.endereco == "Praça da Sé" }
        // The pushed row now carries a server id in apiid, and that id appears in the server list.
        assertTrue(server().any { it.enderecoId == pushed.apiid })
        assertEquals(server().size, local().size)
        // The list is redrawn from Room after the sync, so its row count catches up with the
        // table.
        waitFor("rows") { rows(addresses).adapter!!.itemCount == local().size }
    }

    /** Selects the entry with this text once the spinner lists it. */
    private fun Spinner.pick(text: String) {
        // The spinner's entries load asynchronously, so this waits until one matches the text and
        // then selects the first matching position.
        waitFor(text) { (0 until count).any { getItemAtPosition(it) == text } }
        setSelection((0 until count).first { getItemAtPosition(it) == text })
    }

    @Test
    fun add_fillsTheFormFromAKnownCep_andAnUnknownOneIsFilledByHand() {
        val addresses = openAddresses()
        // Waits for an enabled add button and at least one row before clicking.
        waitFor("loaded") { addresses.findViewById<View>(R.id.btnAdd).isEnabled && rows(addresses).adapter!!.itemCount > 0 }
        addresses.findViewById<View>(R.id.btnAdd).performClick()
        val insert = next(addresses, AddressInsertActivity::class.java)

        // A save refused on the empty form leaves the screen usable: the CEP lookup after it hides the mask.
        insert.findViewById<View>(R.id.btnSave).performClick()
        // The refusal is shown as a dialog whose message is the required-postal-code text; it is
        // dismissed before typing.
        assertEquals("O campo CEP é obrigatório.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // A full postal code starts the lookup; the street and the city are filled only when the
        // answer arrives, so each one is waited on.
        insert.findViewById<EditText>(R.id.inputCep).setText("13015001")
        waitFor("street filled") { insert.findViewById<EditText>(R.id.inputAddress).text.toString() == "Rua Barão de Jaguara" }
        waitFor("city selected") { insert.findViewById<Spinner>(R.id.spinnerAddressCity).selectedItem == "Campinas" }
        assertEquals(View.GONE, insert.findViewById<View>(R.id.viewLoading_mask).visibility)
        // a second CEP in the same state picks its own city too
        insert.findViewById<EditText>(R.id.inputCep).setText("01310100")
        waitFor("street refilled") { insert.findViewById<EditText>(R.id.inputAddress).text.toString() == "Avenida Paulista" }
        waitFor("city reselected") { insert.findViewById<Spinner>(R.id.spinnerAddressCity).selectedItem == "São Paulo" }

        // A code that the lookup does not know leaves the street empty, and saving the incomplete
        // form then shows an error dialog with a message.
        insert.findViewById<EditText>(R.id.inputCep).setText("07010000")
        waitFor("unknown CEP answered") { insert.findViewById<EditText>(R.id.inputAddress).text.isEmpty() }
        insert.findViewById<View>(R.id.btnSave).performClick()
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing && error.findViewById<TextView>(android.R.id.message).text.isNotEmpty())
        error.dismiss()

        // With no lookup result, the state and city are chosen by hand through pick, which waits
        // for each spinner to list its entry.
        insert.findViewById<Spinner>(R.id.spinnerAddressState).pick("São Paulo")
        insert.findViewById<Spinner>(R.id.spinnerAddressCity).pick("Guarulhos")
        insert.findViewById<EditText>(R.id.inputAddress).setText("Rua Dom Pedro II")
        insert.findViewById<EditText>(R.id.inputNumber).setText("77")
        insert.findViewById<EditText>(R.id.inputNeighborhood).setText("Centro")
        insert.findViewById<View>(R.id.btnSave).performClick()
        // Saving finishes the screen with resultCodeAddressFields; the server then holds the new
        // address, with state code SP for the chosen state.
        waitFor("saved") { insert.isFinishing }
        assertEquals(AddressFieldsActivity.resultCodeAddressFields, shadowOf(insert).resultCode)
        assertTrue(server().any { it.endereco == "Rua Dom Pedro II" && it.numero == "77" && it.cidade == "Guarulhos" && it.estado == "SP" })
    }

    @Test
    fun edit_fillsTheFormAndSavesTheChangeToTheServer() {
        val addresses = openAddresses()
        // The first row is clicked once it is bound as an AddressHolder, and the click opens
        // AddressUpdateActivity.
        waitFor("row") { rows(addresses).findViewHolderForAdapterPosition(0) is AddressHolder }
        rows(addresses).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val update = next(addresses, AddressUpdateActivity::class.java)

        val number = update.findViewById<EditText>(R.id.inputNumber)
        // The form is filled asynchronously, so the test waits on the number field before
        // comparing the street with the first local row.
        waitFor("form filled") { number.text.isNotEmpty() }
        val edited = local().first()
        assertEquals(edited.endereco, update.findViewById<EditText>(R.id.inputAddress).text.toString())
        // Only the number changes; after the save, the server row with the same apiid must show
        // it.
        number.setText("2024")
        update.findViewById<View>(R.id.btnSave).performClick()
        waitFor("saved") { update.isFinishing }
        assertEquals("2024", server().single { it.enderecoId == edited.apiid }.numero)
    }

    @Test
    fun picker_marksTheGivenAddress_andReturnsTheChosenId() {
        val list = openAddresses()
        // Waits until each local row carries a server id, because the picker is given an apiid.
        waitFor("synced") { local().isNotEmpty() && local().all { it.apiid != null } }
        list.finish()
        val chosen = local().first()
        // an address removed since the caller stored its id is simply not marked
        val gone = Robolectric.buildActivity(AddressActivity::class.java, Intent(app, AddressActivity::class.java)
            .putExtra(AddressActivity.EXTRA_MODAL_SELECT, true).putExtra(AddressActivity.EXTRA_MODAL_SELECTED_ID, 99999L)).setup().get()
        // An id that matches no row leaves the first row's radio button unchecked.
        waitFor("rows") { rows(gone).findViewHolderForAdapterPosition(0) is AddressHolder }
        assertFalse((rows(gone).findViewHolderForAdapterPosition(0) as AddressHolder).itemView.findViewById<RadioButton>(R.id.radioButton).isChecked)
        gone.finish()
        // In picker mode the selected id passed in is the chosen row's server id, its apiid.
        val intent = Intent(app, AddressActivity::class.java)
            .putExtra(AddressActivity.EXTRA_MODAL_SELECT, true)
            .putExtra(AddressActivity.EXTRA_MODAL_SELECTED_ID, chosen.apiid!!)
        val picker = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()

        waitFor("row") { rows(picker).findViewHolderForAdapterPosition(0) is AddressHolder }
        val row = rows(picker).findViewHolderForAdapterPosition(0) as AddressHolder
        // The row whose apiid matches the extra starts out checked.
        assertTrue(row.itemView.findViewById<RadioButton>(R.id.radioButton).isChecked)
        // A click in picker mode sets RESULT_OK and returns the row's local Room id, not its
        // apiid, under the same extra key; -1 is only the default for a missing extra.
        row.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(chosen.id, shadowOf(picker).resultIntent.getLongExtra(AddressActivity.EXTRA_MODAL_SELECTED_ID, -1))
    }

    @Test
    fun multitenant_theCurrentZoneIsCorrectedBeforeTheSync_andTheChangeIsShown() {
        // The multi-store zone type is set before signIn; restoreZone puts back Type.loja after
        // the test.
        ZoneSettings.type = ZoneSettings.Type.lojasmultifiliais
        val main = signIn()
        // Another device linked the customer to the Campinas store.
        Api.create(app).vincular("9a7e3b10-5c2d-4f8e-8a61-2b4c6d8e0f02").blockingFirst()
        val addresses = Robolectric.buildActivity(AddressActivity::class.java, openFromProfile(main, R.string.label_my_addresses)).setup().get()

        // Opening the list replaces Tenant.id with the linked store's id, then shows
        // error_zone_changed with the new store's name, which is also stored as
        // App.userPrefs.zoneNameSelected.
        waitFor("zone corrected") { Tenant.id == "9a7e3b10-5c2d-4f8e-8a61-2b4c6d8e0f02" }
        waitFor("told") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.error_zone_changed, "Moby Campinas") }
        assertEquals("Moby Campinas", App.userPrefs.zoneNameSelected)
        // The sync then runs under the corrected zone and fills the list.
        waitFor("synced") { rows(addresses).adapter!!.itemCount == local().size && local().isNotEmpty() }
    }
}
