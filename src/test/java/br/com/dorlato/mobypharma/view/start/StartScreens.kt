package br.com.dorlato.mobypharma.view.start

import br.com.dorlato.mobypharma.view.Screens
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import org.robolectric.shadows.ShadowDialog
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers shared by the start, account and content tests: waiting and following screens. */
object StartScreens {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val prefs: UserPrefs get() = UserPrefs(app)

    /** Runs the main looper (advancing its clock) until [done] holds, while the app's io threads answer. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) = Screens.waitFor(timeoutMs = timeoutMs, cond = done)

    /** The next activity [from] started, asserted to be [cls]. */
    fun next(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started by $from; last message: ${lastMessage()}")
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    /** Waits until [from] starts an activity, then returns its intent. */
    fun awaitNext(from: Activity, timeoutMs: Long = 15000): Intent {
        var intent: Intent? = null
        waitUntil(timeoutMs) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the zone picker that [from] asked for and waits for its list of the stand-in's stores. */
    fun openPicker(from: Activity): PickZoneActivity {
        val picker = open(PickZoneActivity::class.java, next(from, PickZoneActivity::class.java))
        waitUntil { zoneRows(picker).isNotEmpty() }
        return picker
    }

    /** The picker's zone rows, without the headers of each kind of store. */
    fun zoneRows(picker: PickZoneActivity): List<View> =
        Screens.rows(picker.findViewById(R.id.listViewZones)).filter { it.findViewById<View>(R.id.titleTextView) != null }

    /**
     * Taps the picker's first row and hands its result back to [from], as the system does once it
     * closes; returns the row's title.
     */
    fun pickFirstZone(picker: PickZoneActivity, from: Activity): String {
        val row = zoneRows(picker).first()
        row.performClick()
        waitUntil { picker.isFinishing }
        shadowOf(from).receiveResult(picker.intent, shadowOf(picker).resultCode, null)
        return row.findViewById<TextView>(R.id.titleTextView).text.toString()
    }

    /** The message of the dialog shown last, or null. */
    fun lastMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Presses the positive button of the dialog shown last (its click arrives through the looper). */
    fun pressOk() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Signs in through SignInActivity; returns the screen once it asked for Main or showed a message. */
    fun signIn(email: String, password: String): SignInActivity {
        ShadowDialog.reset()
        while (shadowOf(app).nextStartedActivity != null) Unit // the started-activity queue is the app's
        val a = open(SignInActivity::class.java)
        type(a, R.id.inputEmail, email)
        type(a, R.id.inputPwd, password)
        click(a, R.id.btnEnter)
        waitUntil { lastMessage() != null || shadowOf(a).peekNextStartedActivity() != null }
        return a
    }

    /** Signs in, asserting that Main is opened. */
    fun signedIn(email: String, password: String) = next(signIn(email, password), MainActivity::class.java)

    /** Before a test: the stand-ins, and fresh copies of what earlier tests' apps left in statics. */
    fun setUp() {
        StandInCalls.start()
        // FileProvider keeps each authority's root (an earlier test's files dir) in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Screens.freshDatabase()
    }

    fun reset() {
        FirebaseApp.clearInstancesForTest()
    }
}
