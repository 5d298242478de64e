package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.view.Screens
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import com.google.gson.JsonObject
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import java.net.HttpURLConnection
import java.net.URL

/** Stand-ins, sign-in, the payment gateway setting and waiting on the app's calls, for the payment tests. */
object PaymentTestSupport {
    const val ORDER = 1 // the seed's priced order (delivery, R$ 57,80), awaiting payment

    private fun backend(): Any? = StandIns::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null)

    /** Starts this run's own stand-ins (waiting while another run holds the ports) and signs the seed customer in. */
    fun start(): UserPrefs {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            StandIns.start()
            if (backend() != null || System.currentTimeMillis() > end) break
            Thread.sleep(500)
        }
        Screens.freshDatabase()
        val app = RuntimeEnvironment.getApplication()
        val session = Api.create(app, false).login("password", "maria@exemplo.com.br" + Tenant.master.replace("-", ""), "senha123").blockingFirst()
        return UserPrefs(app).apply {
            accessToken = session.accessToken
            refreshToken = session.refreshToken
            clientId = session.clientId
            name = "Maria Souza"
            logged = true
            tourOrderViewed = true
        }
    }

    /** Sets the tenant setting the backend stand-in serves (null removes it). */
    fun tenantSetting(key: String, value: String?) {
        val backend = backend()!!
        val seed = backend.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(backend) as JsonObject
        if (value == null) seed.getAsJsonObject("settings").remove(key) else seed.getAsJsonObject("settings").addProperty(key, value)
    }

    /** The order as the backend stand-in serves it to the signed-in customer. */
    fun standInOrder(id: Int = ORDER): JSONObject {
        val c = URL("http://localhost:${StandIns.BACKEND}/api/v2/pedidos/$id").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + UserPrefs(RuntimeEnvironment.getApplication()).accessToken)
        return c.inputStream.use { JSONObject(it.reader().readText()) }
    }

    /** GET on the PagSeguro stand-in, as the gateway's script does from the page. */
    fun pagSeguroGet(path: String): String =
        URL("http://localhost:${StandIns.PAGSEGURO}/$path").openStream().use { it.reader().readText() }

    /** Runs the main looper (and its clock) until cond holds; fails after timeoutMs of real time. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) = Screens.waitFor(what, timeoutMs, cond)

    /** The activity `from` started last, built and resumed from its intent. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} started") { shadowOf(from).peekNextStartedActivity() != null }
        intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The labels of a list's rows, laid out as on a screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun labels(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.label).text.toString() }

    fun tapRow(list: RecyclerView, label: String) {
        rows(list).first { it.findViewById<TextView>(R.id.label).text.toString() == label }.performClick()
    }

    fun loaded(pay: Activity) = waitUntil("payment screen") { pay.findViewById<View>(R.id.layoutButtons).visibility == View.VISIBLE }

    /** Picks the customer's address as billing address in the address screen the payment opens. */
    fun pickAddress(pay: OrderPaymentOnlineActivity) {
        pay.findViewById<View>(R.id.layoutNoAddress).performClick()
        val request = shadowOf(pay).nextStartedActivity
        val address = Robolectric.buildActivity(AddressActivity::class.java, request).setup().get()
        val list = address.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        waitUntil("addresses") { rows(list).isNotEmpty() }
        rows(list)[0].performClick()
        assertTrue(address.isFinishing)
        shadowOf(pay).receiveResult(request, shadowOf(address).resultCode, shadowOf(address).resultIntent)
        waitUntil("billing address") { pay.findViewById<View>(R.id.layoutNoAddress).visibility == View.GONE }
    }

    /** Opens an order's detail as from the order list (which first syncs the account's `orders` orders into the device). */
    fun openDetail(order: Int = ORDER, orders: Int = 3): OrderDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("order list") { main.orderAdapter.itemCount == orders }
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(app, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.EXTRA_API_ID, order)).setup().get()
        waitUntil("Pay button") { detail.binding.btnPay.visibility == View.VISIBLE && detail.binding.layoutButtons.visibility == View.VISIBLE }
        return detail
    }

    /** Taps Pay in the detail; returns the chooser the gateway setting leads to, with its lists loaded. */
    fun <T : OrderChoosePaymentTypeActivity> choose(cls: Class<T>, detail: OrderDetailActivity = openDetail()): T {
        detail.binding.btnPay.performClick()
        val chooser = next(detail, cls).get()
        val online = chooser.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        waitUntil("payment methods") { chooser.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE && rows(online).isNotEmpty() }
        return chooser
    }
}
