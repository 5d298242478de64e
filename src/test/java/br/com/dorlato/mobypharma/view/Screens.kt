package br.com.dorlato.mobypharma.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.fragment.ProfileFragment
import com.google.android.material.tabs.TabLayout
import br.com.dorlato.mobypharma.data.local.AppDb
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Helpers for driving the screens: the app's work runs on Rx io threads and comes back on the main looper. */
object Screens {
    /**
     * A device reports a spinner's selection once, at layout; Robolectric's default also calls the
     * listener at setSelection, with no view. On for these tests only (setUp/tearDown).
     */
    fun realSpinners(on: Boolean) {
        if (on) System.setProperty("robolectric.useRealSpinnerSelection", "true") else System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /**
     * The one wait of all the tests: runs the main looper, letting its clock pass, until cond holds;
     * fails after timeoutMs of real time.
     */
    fun waitFor(what: String = "condition", timeoutMs: Long = 30_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * AppDb is a process singleton that outlives the test's app: each test gets its own database,
     * as a new process would. Else the screens that earlier tests left open (whose syncs stay
     * subscribed to the database) call the new test's stand-in on each of its writes.
     */
    fun freshDatabase() {
        AppDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        App::class.java.getDeclaredField("_db").apply { isAccessible = true }.set(null, AppDb.getInstance(RuntimeEnvironment.getApplication()))
    }

    /** Room refuses the main thread. */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /** The rows a list holds now. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The intent of the activity `from` started last. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /** The activity `from` started last, created and shown. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = started(from)
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs SplashActivity (tenant settings from the stand-in); returns the intent of the screen it opens. */
    fun startApp(intent: Intent? = null): Intent {
        StandIns.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        waitFor("splash routed") { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity
    }

    /** Signs the stand-in's seeded customer in through SignInActivity; returns the Main it opens. */
    fun signIn(): MainActivity {
        StandIns.start()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.inputEmail).setText("maria@exemplo.com.br")
        signIn.findViewById<EditText>(R.id.inputPwd).setText("senha123")
        signIn.findViewById<View>(R.id.btnEnter).performClick()
        waitFor("signed in") { signIn.isFinishing }
        return next(signIn, MainActivity::class.java)
    }

    /** Taps the Profile tab's entry with this label; returns what it started. */
    fun openFromProfile(main: MainActivity, label: Int): Intent {
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(4)!!.select()
        val text = main.getString(label)
        var row: View? = null
        waitFor("profile entry") {
            val list = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
            row = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.label)?.text == text }
            row != null
        }
        row!!.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** Presses the positive button of the dialog shown last. */
    fun confirmLatest() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
