/*
 * Drives the medication-alarm screens end to end under Robolectric, then checks the database and
 * the AlarmManager shadow after each step. Each test starts from empty tables. Most tests open
 * Main on its alarm tab and save a form through createAlarm, which gives six doses and six
 * scheduled reminders. Taking a dose, editing or deleting is then judged by how the counts of
 * doses, remaining doses and scheduled alarms change. The last two tests skip the form: one
 * inserts an alarm directly and follows boot rescheduling, the fired reminder and the tap on its
 * notification; the other seeds an older database file for the start-up migration.
 */
package br.com.dorlato.mobypharma.view

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.view.adapter.holder.AlarmHolder
import br.com.dorlato.app.view.adapter.holder.DoseHolder
import br.com.dorlato.mobypharma.AlarmService
import br.com.dorlato.mobypharma.BootReceiver
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil
import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.view.Screens.confirmLatest
import br.com.dorlato.mobypharma.view.Screens.io
import br.com.dorlato.mobypharma.view.Screens.next
import br.com.dorlato.mobypharma.view.Screens.waitFor
import br.com.dorlato.mobypharma.view.activity.AlarmFieldsActivity
import br.com.dorlato.mobypharma.view.activity.AlarmInsertActivity
import br.com.dorlato.mobypharma.view.activity.AlarmUpdateActivity
import br.com.dorlato.mobypharma.view.activity.DoseActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Medication alarms, from Main's alarm tab and the app's start. */
@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    /**
     * Read from Robolectric's runtime on each access, so it always refers to the running test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system AlarmManager; its scheduledAlarms list is the count of pending
     * reminders that the tests compare with the dose count.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun cleanDb() {
        // Screens.realSpinners is switched on here and off again in tearDown, bracketing every
        // test.
        Screens.realSpinners(true)
        // Empties every table through Screens.io, so each test's alarms().single() sees only the
        // alarm that test creates.
        io { App.db.clearAllTables() }
    }

    @After
    fun tearDown() = Screens.realSpinners(false)

    /**
     * blockingFirst takes the first list the DAO's stream emits, so these helpers read the
     * database as it is at call time.
     */
    private fun alarms() = App.db.alarmDao().getList().blockingFirst()
    private fun doses(alarmId: Long) = App.db.doseDao().getList(alarmId).blockingFirst()

    /**
     * setup() takes Main through create, start and resume before tab 1 (alarms) is chosen. The
     * wait needs only one row: with no alarms the adapter still holds one row of view type 0, as
     * the search and delete tests show.
     */
    private fun openMainOnAlarms(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor("alarm tab") { main.alarmAdapter.itemCount > 0 }
        return main
    }

    /** Fills the insert form: from tomorrow, 3x a day at 08:00, 14:00 and 20:00, for two days. */
    private fun createAlarm(main: MainActivity, name: String): AlarmInsertActivity {
        // The FAB opens the insert form, which next picks up as the started AlarmInsertActivity.
        main.findViewById<View>(R.id.fabAlarm).performClick()
        val insert = next(main, AlarmInsertActivity::class.java)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        insert.findViewById<EditText>(R.id.inputName).setText(name)
        // Starting tomorrow keeps every generated dose in the future, so each dose gets its own
        // reminder.
        insert.findViewById<EditText>(R.id.inputInitDate).setText(DateUtil.formatDate(tomorrow, "dd/MM/yyyy"))
        // 3x with duration position 1 (two days, per the doc above) gives 3 × 2 = 6 doses; the
        // first hour keeps the form's own default.
        insert.findViewById<Spinner>(R.id.spinnerInterval).setSelection(intervalPosition("3x"))
        insert.findViewById<Spinner>(R.id.spinnerDuration).setSelection(1)
        insert.findViewById<EditText>(R.id.inputSecondHour).setText("14:00")
        insert.findViewById<EditText>(R.id.inputThirdHour).setText("20:00")
        // The third-hour field only becomes visible once the 3x selection has been handled, so
        // waiting on it makes sure the spinners took effect before saving.
        waitFor("spinners") { insert.findViewById<View>(R.id.inputLayoutThirdHour).visibility == View.VISIBLE }
        insert.findViewById<View>(R.id.btnSave).performClick()
        // The form finishing marks the save as done; the assertions that follow depend on waiting
        // for it.
        waitFor("alarm saved") { insert.isFinishing }
        return insert
    }

    /**
     * Looks the interval up by its id in the app's list instead of a fixed position; indexOfFirst
     * gives -1 when no entry matches.
     */
    private fun intervalPosition(id: String) =
        EnumAlarmUtil.getIntervalList(app).indexOfFirst { it[EnumAlarmUtil.IntervalKeys.intervalId.intervalKey] == id }

    private fun openDoses(main: MainActivity): DoseActivity {
        // Holders are bound asynchronously, so the first row is awaited before its layoutGroup is
        // clicked to open that alarm's doses.
        waitFor("alarm row") { main.alarmAdapter.getHolder(0) is AlarmHolder }
        (main.alarmAdapter.getHolder(0) as AlarmHolder).layoutGroup.performClick()
        return next(main, DoseActivity::class.java)
    }

    @Test
    fun createFromFab_givesSixDosesAndReminders_listedAndSearchable() {
        val main = openMainOnAlarms()
        val insert = createAlarm(main, "Amoxicilina")

        // CODE_SAVE_SUCCESS is the result the insert form hands back to Main.
        assertEquals(AlarmFieldsActivity.CODE_SAVE_SUCCESS, shadowOf(insert).resultCode)
        val alarm = alarms().single()
        // 3 doses a day for 2 days gives 6 doses, 6 remaining and one scheduled reminder per dose.
        assertEquals(6, doses(alarm.id).size)
        assertEquals(6, alarm.dosesRestantes)
        assertEquals(6, alarmManager.scheduledAlarms.size)

        waitFor("row shown") { (main.alarmAdapter.getHolder(0) as? AlarmHolder)?.labelName?.text == "Amoxicilina" }
        // Main's onCreateOptionsMenu returns without super, so the shadow keeps no menu: it fills one here.
        val menu = MenuBuilder(main)
        main.onCreateOptionsMenu(menu)
        val search = menu.findItem(R.id.action_search_alarm)
        waitFor("search shown") { search.isVisible }
        (search.actionView as SearchView).setQuery("AMOXI", false)
        // The filter ignores case: AMOXI matches Amoxicilina, leaving one row of view type 1 (an
        // alarm). A name with no match leaves the single empty row of view type 0.
        waitFor("match") { main.alarmAdapter.itemCount == 1 && main.alarmAdapter.getItemViewType(0) == 1 }
        (search.actionView as SearchView).setQuery("dipirona", false)
        waitFor("no match") { main.alarmAdapter.itemCount == 1 && main.alarmAdapter.getItemViewType(0) == 0 }
    }

    @Test
    fun doseHistory_showsDays_andMarkingADoseTakenCancelsItsReminder() {
        val main = openMainOnAlarms()
        createAlarm(main, "Losartana")
        val doseActivity = openDoses(main)
        val list = doseActivity.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        // 8 rows: the 6 doses plus, per the test's name, a row for each of the 2 days. Position 1
        // is then the first dose under the first day.
        waitFor("doses") { list.adapter!!.itemCount == 8 }
        val before = alarms().single()

        waitFor("dose row") { list.findViewHolderForAdapterPosition(1) is DoseHolder }
        (list.findViewHolderForAdapterPosition(1) as DoseHolder).layoutGroup.performClick()
        // confirmLatest accepts the confirmation dialog the click opened.
        confirmLatest()

        // Taking the dose sets its dataTomada, drops the scheduled reminders from 6 to 5, moves
        // proximaDose later and lowers dosesRestantes from 6 to 5.
        waitFor("dose taken") { doses(before.id).count { it.dataTomada != null } == 1 }
        waitFor("reminder cancelled") { alarmManager.scheduledAlarms.size == 5 }
        waitFor("next dose moved") { alarms().single().proximaDose!!.after(before.proximaDose) }
        assertEquals(5, alarms().single().dosesRestantes)
    }

    @Test
    fun edit_changesTheIntervalAndRegeneratesDoses() {
        val main = openMainOnAlarms()
        createAlarm(main, "Dipirona")
        val doseActivity = openDoses(main)
        // The options menu may not exist until the activity has loaded, so the edit action is
        // triggered only once it is visible.
        waitFor("menu") { shadowOf(doseActivity).optionsMenu?.findItem(R.id.action_edit)?.isVisible == true }
        shadowOf(doseActivity).optionsMenu.performIdentifierAction(R.id.action_edit, 0)
        val update = next(doseActivity, AlarmUpdateActivity::class.java)

        waitFor("form filled") { update.findViewById<EditText>(R.id.inputName).text.toString() == "Dipirona" }
        // A 12h interval hides the per-dose hour fields; waiting for that makes sure the selection
        // was handled before saving.
        update.findViewById<Spinner>(R.id.spinnerInterval).setSelection(intervalPosition("12h"))
        waitFor("hours hidden") { update.findViewById<View>(R.id.inputLayoutFirstHour).visibility == View.GONE }
        update.findViewById<View>(R.id.btnSave).performClick()
        waitFor("saved") { update.isFinishing }

        // The doses are rebuilt for the new interval: 12h over the same 2 days is 2 × 2 = 4 doses,
        // and the six earlier reminders give way to 4.
        val alarm = alarms().single()
        assertEquals("12h", alarm.intervalo)
        assertEquals(4, doses(alarm.id).size)
        assertEquals(4, alarmManager.scheduledAlarms.size)
        // Robolectric does not deliver the update's result on its own, so it is passed to
        // DoseActivity by hand; DoseActivity reacts by finishing.
        shadowOf(doseActivity).receiveResult(Intent(app, AlarmUpdateActivity::class.java), shadowOf(update).resultCode, null)
        assertTrue(doseActivity.isFinishing)
    }

    @Test
    fun delete_bySwipeAndByTheSheet_removesAlarmDosesAndReminders() {
        val main = openMainOnAlarms()
        createAlarm(main, "Vitamina D")
        // layoutDelete is the row's delete action (the swipe path in the test's name); the confirm
        // dialog then removes the alarm.
        waitFor("row") { main.alarmAdapter.getHolder(0) is AlarmHolder }
        (main.alarmAdapter.getHolder(0) as AlarmHolder).layoutDelete.performClick()
        confirmLatest()
        waitFor("deleted") { alarms().isEmpty() }
        // The unfiltered dose list checks that no doses of the deleted alarm remain, and no
        // reminder stays scheduled.
        assertEquals(0, App.db.doseDao().getList().blockingFirst().size)
        assertEquals(0, alarmManager.scheduledAlarms.size)

        createAlarm(main, "Omeprazol")
        // A long press opens alarmActionDialog; its view exists only once the sheet is shown,
        // hence the wait before clicking Remove.
        waitFor("row") { (main.alarmAdapter.getHolder(0) as? AlarmHolder)?.labelName?.text == "Omeprazol" }
        (main.alarmAdapter.getHolder(0) as AlarmHolder).layoutGroup.performLongClick()
        waitFor("sheet") { main.alarmActionDialog.view != null }
        main.alarmActionDialog.requireView().findViewById<View>(R.id.btnRemove).performClick()
        confirmLatest()
        waitFor("deleted") { alarms().isEmpty() }
        assertEquals(0, alarmManager.scheduledAlarms.size)
        // With no alarms left, the list falls back to its single empty row.
        waitFor("empty row") { main.alarmAdapter.itemCount == 1 && main.alarmAdapter.getItemViewType(0) == 0 }
    }

    @Test
    fun reminder_postsANotificationThatOpensTheDoses_andBootReschedules() {
        // Interval 12h for one day, starting an hour ahead, gives 2 doses, both in the future.
        val alarm = AlarmModel(nome = "Insulina", intervalo = "12h", duracao = 1,
            dataInicio = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }.time)
        // The new row id is stored on the model before generateDoses builds the doses from it.
        alarm.id = io { App.db.alarmDao().insert(alarm) }
        val doses = alarm.generateDoses()
        io { App.db.doseDao().insertAll(doses) }

        // Nothing is scheduled yet, so the boot broadcast alone must schedule one reminder per
        // pending dose: 2.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor("rescheduled") { alarmManager.scheduledAlarms.size == 2 }

        // The first reminder's PendingIntent keeps the Intent it wraps; handing that Intent to
        // AlarmService replays the alarm firing.
        val fired = shadowOf(alarmManager.scheduledAlarms.first().operation).savedIntent
        AlarmService().onReceive(app, fired)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The notification opens Splash and carries the target screen and the alarm id as string
        // extras.
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("DoseActivity", tap.getStringExtra(EnumNotificationUtil.Fields.VIEW.string))
        assertEquals(alarm.id.toString(), tap.getStringExtra(EnumNotificationUtil.Fields.EXTRA_ID.string))

        // The tap goes through Splash and Main to the alarm's doses.
        val main = Robolectric.buildActivity(MainActivity::class.java, Screens.startApp(tap)).setup().get()
        // next finds the DoseActivity that Main starts from those extras; once the alarm loads,
        // its title is the alarm's name.
        val doseActivity = next(main, DoseActivity::class.java)
        waitFor("alarm loaded") { doseActivity.supportActionBar!!.title == "Insulina" }
    }

    @Test
    fun firstRun_migratesTheOldAppsReminders() {
        // Dates are written with the app's DATE_FULL pattern. The fixed English locale keeps any
        // month or day names independent of the device locale.
        val format = SimpleDateFormat(DateUtil.Format.DATE_FULL.string, Locale.ENGLISH)
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The earlier app's database file is created in the app's database directory before the
        // app starts.
        val file = app.getDatabasePath("OmniChannel.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE lembrete (id INTEGER PRIMARY KEY, nome TEXT, datainicio TEXT, intervalo TEXT, duracao TEXT, tipo INTEGER, proximadose TEXT, dosagemIntervaloIrregular INTEGER, hora1 TEXT, hora2 TEXT, hora3 TEXT)")
            old.execSQL("CREATE TABLE dose (id INTEGER PRIMARY KEY, lembreteid INTEGER, data TEXT, tomada INTEGER, datatomada TEXT)")
            // One earlier reminder runs 24h for 1 day from tomorrow, with one untaken dose at its
            // start time.
            old.execSQL("INSERT INTO lembrete VALUES (1, 'Sinvastatina', ?, '24h', '1d', 0, ?, 0, '', '', '')", arrayOf(format.format(start.time), format.format(start.time)))
            old.execSQL("INSERT INTO dose VALUES (1, 1, ?, 0, NULL)", arrayOf(format.format(start.time)))
        }

        // Starting the app runs the migration, which must yield one alarm with 1 remaining dose
        // and schedule 1 reminder.
        Screens.startApp()
        waitFor("migrated") { alarms().singleOrNull()?.dosesRestantes == 1 }
        assertEquals("Sinvastatina", alarms().single().nome)
        assertEquals(1, alarmManager.scheduledAlarms.size)
    }
}
