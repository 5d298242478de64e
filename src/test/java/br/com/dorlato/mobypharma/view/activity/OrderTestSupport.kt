package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.view.Screens
import android.app.Activity
import android.content.Intent
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.view.App
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.adapter.holder.OrderHolder
import org.json.JSONObject
import standin.StandIns
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/** Stand-ins, sign-in and waiting for the app's background calls, shared by the order tests. */
object OrderTestSupport {
    const val EMAIL = "maria@exemplo.com.br"
    const val PASSWORD = "senha123"

    private fun backend(): Any? = StandIns::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null)

    /** Starts this run's own stand-ins, whose state the tests read. */
    fun startStandIns() {
        // start() waits up to a minute while another process holds the ports
        repeat(3) { if (backend() == null) StandIns.start() }
        checkNotNull(backend()) { "the stand-ins are served by another copy" }
        Screens.freshDatabase()
    }

    fun stopStandIns() = StandIns.stop()

    /** Signs the seed account in against the stand-in and stores the session as the app does. */
    fun signIn(): UserPrefs {
        val app = RuntimeEnvironment.getApplication()
        val session = Api.create(app, false).login("password", EMAIL + Tenant.master.replace("-", ""), PASSWORD).blockingFirst()
        val prefs = UserPrefs(app)
        prefs.accessToken = session.accessToken
        prefs.refreshToken = session.refreshToken
        prefs.clientId = session.clientId
        prefs.name = "Maria"
        prefs.logged = true
        prefs.tourOrderViewed = true
        return prefs
    }

    /** Runs the main looper (and its clock) until cond holds; fails after timeoutMs of real time. */
    fun waitUntil(timeoutMs: Long = 30000, cond: () -> Boolean) = Screens.waitFor(timeoutMs = timeoutMs, cond = cond)

    /** The next activity the given one started, built and resumed from its intent. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        requireNotNull(intent) { "no activity started" }
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Main on the Orders tab once the seed account's three orders are listed. */
    fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.orderAdapter.itemCount == 3 && main.orderCountAll.value == 3 }
        return main
    }

    fun titles(main: MainActivity): List<String> =
        (0 until main.orderAdapter.itemCount).mapNotNull { main.orderAdapter.getItem(it)?.tituloPedido }

    /** The list row of the order with this title, laid out. */
    fun row(main: MainActivity, title: String): OrderHolder {
        val list = main.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(titles(main).indexOf(title)) as OrderHolder
    }

    /** The detail of the listed order with this title, opened by tapping its row, once loaded. */
    fun openDetail(main: MainActivity, title: String): OrderDetailActivity {
        row(main, title).layoutGroup.performClick()
        val detail = next(main, OrderDetailActivity::class.java).get()
        waitUntil { detail.binding.labelOrderDescription.text.isNotEmpty() }
        return detail
    }

    /** The stand-in backend's orders as it holds them (internal keys included). */
    fun standInOrders(): com.google.gson.JsonArray {
        val backend = backend()!!
        return backend.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(backend) as com.google.gson.JsonArray
    }

    /** The stand-in backend's tenant settings, which it reads on every request. */
    fun standInSettings(): com.google.gson.JsonObject = standInSeed().getAsJsonObject("settings")

    /** The stand-in backend's seed, from which it answers settings and payment methods. */
    fun standInSeed(): com.google.gson.JsonObject {
        val backend = backend()!!
        return backend.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(backend) as com.google.gson.JsonObject
    }

    /** GET on the stand-in backend with the stored session, as JSON. */
    fun backendGet(path: String): JSONObject {
        val prefs = UserPrefs(RuntimeEnvironment.getApplication())
        val c = URL("http://localhost:18080/api/v2/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + prefs.accessToken)
        return c.inputStream.use { JSONObject(it.reader().readText()) }
    }
}
