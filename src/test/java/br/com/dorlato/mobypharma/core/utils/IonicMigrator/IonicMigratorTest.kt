/*
 * A Robolectric test of IonicMigrator.migrateFromIonic. It builds the old app's SQLite file with
 * one reminder and two doses, runs the migration, and then checks the Room rows and the alarms
 * scheduled through AlarmManager. Room is cleared first because its database is shared by the
 * whole process. The migration finishes asynchronously, so the test polls the alarm table until
 * the last step has written dosesRestantes, and only then asserts.
 */
package br.com.dorlato.mobypharma.core.utils.IonicMigrator

import android.app.AlarmManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.view.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class IonicMigratorTest {
    @Test
    fun migratesLembreteAndItsDosesFromOmniChannelDb() {
        val app = RuntimeEnvironment.getApplication() as App
        // clearAllTables cannot run on the main thread, so it runs on a single-thread executor,
        // and get() waits for it to finish.
        Executors.newSingleThreadExecutor().submit(Callable { App.db.clearAllTables() }).get()
        val format = SimpleDateFormat(DateUtil.Format.DATE_FULL.string, Locale.ENGLISH)
        // The start is tomorrow at 08:00:00.000, so both doses lie in the future and can be
        // scheduled; the second dose is 12 hours later, at 20:00 on the same day.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val second = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 12) }

        // The old app's tables: one reminder every 12 hours for a day, its first dose taken.
        val file = app.getDatabasePath("OmniChannel.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE lembrete (id INTEGER PRIMARY KEY, nome TEXT, datainicio TEXT, intervalo TEXT, duracao TEXT, tipo INTEGER, proximadose TEXT, dosagemIntervaloIrregular INTEGER, hora1 TEXT, hora2 TEXT, hora3 TEXT)")
            old.execSQL("CREATE TABLE dose (id INTEGER PRIMARY KEY, lembreteid INTEGER, data TEXT, tomada INTEGER, datatomada TEXT)")
            // The old row has tipo 1 and already names the second dose as proximadose; the
            // assertions below expect tipo 0 after migration.
            old.execSQL("INSERT INTO lembrete VALUES (3, 'Amoxicilina', ?, '12h', '1d', 1, ?, 0, '', '', '')", arrayOf(format.format(start.time), format.format(second.time)))
            // Dose 1 is taken (tomada 1, with a datatomada), and dose 2 is not (tomada 0, with a
            // NULL datatomada).
            old.execSQL("INSERT INTO dose VALUES (1, 3, ?, 1, ?)", arrayOf(format.format(start.time), format.format(start.time)))
            old.execSQL("INSERT INTO dose VALUES (2, 3, ?, 0, NULL)", arrayOf(format.format(second.time)))
        }

        IonicMigrator.migrateFromIonic(app, "OmniChannel.db")

        // Saves run on Rx's io threads and continue on the main looper; the last step sets dosesRestantes.
        var alarms = App.db.alarmDao().getList().blockingFirst()
        // Polls at most 100 times, 50 ms apart (about 5 s in all), running the pending main-looper
        // tasks on each pass; the loop stops early once the first alarm has dosesRestantes.
        for (i in 0 until 100) {
            if (alarms.firstOrNull()?.dosesRestantes != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            alarms = App.db.alarmDao().getList().blockingFirst()
        }
        // single() also fails if the migration produced more than one alarm.
        val alarm = alarms.single()
        assertEquals("Amoxicilina", alarm.nome)
        assertEquals(0, alarm.tipo)
        // Two doses with one taken leave 1 remaining, and the next dose is the untaken one, at the
        // second time.
        assertEquals(1, alarm.dosesRestantes)
        assertEquals(second.time, alarm.proximaDose)
        val doses = App.db.doseDao().getList(alarm.id).blockingFirst().sortedBy { it.data }
        assertEquals(2, doses.size)
        assertNotNull(doses[0].dataTomada)
        assertNull(doses[1].dataTomada)
        // Only the untaken dose is scheduled.
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exactly one trigger time is expected: the taken dose at the start time gets no alarm.
        assertEquals(listOf(second.timeInMillis), shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime })
    }
}
