package br.com.dorlato.mobypharma.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.view.activity.ContactActivity
import br.com.dorlato.mobypharma.view.activity.InstitutionalActivity
import br.com.dorlato.mobypharma.view.activity.InstructionsActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.activity.TipsActivity
import br.com.dorlato.mobypharma.view.fragment.NewsFragment
import br.com.dorlato.mobypharma.view.fragment.ProfileFragment
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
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
import standin.StandIns
import java.io.File
import java.time.Duration

/** C1-C3 from the app's own screens, against the backend stand-in: news (tab, badge, paging, share, link), tips (profile menu), institutional (Contact). */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserPrefs(app)

    @Before fun setUp() {
        StandIns.start()
        // Robolectric creates no manifest provider; Picasso's one hands Picasso the context
        Robolectric.setupContentProvider(PicassoProvider::class.java, "br.com.dorlato.mobypharma.com.squareup.picasso")
    }

    @After fun tearDown() {
        StandIns.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper, its clock advancing, while the app's io threads answer, until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun main(): MainActivity {
        prefs.loginSkipped = true
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Scrolls the news to the bottom and tells the view tree's scroll listeners, as a drawn frame would. */
    private fun scrollToBottom(news: NewsFragment) {
        val scroll = news.binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        ViewTreeDispatch.invoke(scroll.viewTreeObserver)
    }

    @Test
    fun newsTabShowsTheBadgeThenPagesOnScrollSharesAndOpensTheLink() {
        prefs.newsLastPublishDate = "2026-11-20T00:00:00" // the stand-in has 4 news after it
        val main = main()
        waitUntil { main.tabNewsBadge.value == 4 }
        assertEquals("4", main.bi.tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.badge).text.toString())

        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        val list = news.binding.listViewPagamentoOnline
        val notified = NotifiedRows(list.adapter!!)
        main.bi.tabs.getTabAt(2)!!.select()
        waitUntil { list.adapter!!.itemCount == 10 && list.childCount == 10 }
        assertEquals(0, main.tabNewsBadge.value) // page 1 resets the badge
        assertEquals("2026-12-15T09:00:00.000", prefs.newsLastPublishDate)

        scrollToBottom(news) // page 2: the last two
        waitUntil { list.adapter!!.itemCount == 12 && list.childCount == 12 }
        scrollToBottom(news) // page 3 is empty: the loading row goes, nothing is added
        waitUntil { shadowOf(Looper.getMainLooper()).isIdle && list.childCount == 12 && rows(list).all { it.findViewById<View>(R.id.labelTitle) != null } }
        assertEquals("Aplicativo novo no ar", rows(list)[11].findViewById<TextView>(R.id.labelTitle).text.toString())
        assertEquals(12, notified.rows)

        val first = rows(list)[0]
        first.findViewById<View>(R.id.btnMore).performClick()
        assertEquals(Uri.parse("http://localhost:18080/site/vacinas"), shadowOf(main).nextStartedActivity.data)

        first.findViewById<View>(R.id.btnShare).performClick()
        var chooser: Intent? = null
        waitUntil { chooser = shadowOf(main).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        assertEquals("content://br.com.dorlato.mobypharma.provider/files/share.jpg",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertTrue(File(app.filesDir, "share.jpg").length() > 0)

        // pull to refresh starts again at page 1
        val refresh = news.binding.refresh
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { list.adapter!!.itemCount == 10 && !refresh.isRefreshing }
    }

    @Test
    fun tipsFromTheProfileMenuOpenTheirInstructions() {
        val toTips = profileItem(main(), R.string.label_tips)
        assertEquals(TipsActivity::class.java.name, toTips.component!!.className)

        val tips = Robolectric.buildActivity(TipsActivity::class.java, toTips).setup().get()
        val list = tips.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        assertEquals(5, list.childCount)
        list.getChildAt(1).performClick() // "send a message": two steps
        val toSteps = shadowOf(tips).nextStartedActivity
        val steps = Robolectric.buildActivity(InstructionsActivity::class.java, toSteps).setup().get()
        assertEquals(app.getString(R.string.label_tip_send_msg), steps.title)
        val pager = steps.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(app.resources.getStringArray(R.array.text_tip_send_msg)[0],
            pager.getChildAt(0).findViewById<TextView>(R.id.instructionDescription).text.toString())
    }

    /** Opens the profile tab's menu item titled [label]; returns the intent it starts. */
    private fun profileItem(main: MainActivity, label: Int): Intent {
        main.bi.tabs.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        val menu = profile.requireView().findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        rows(menu).first { it.findViewById<TextView>(R.id.label).text == app.getString(label) }.performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun institutionalFromContactShowsTheAboutTextStoredAtStart() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null } // settings stored, Main asked for
        // the stand-in's tenant has loyalty on: tab 3 is Loyalty, Contact is in the profile menu
        val toContact = profileItem(main(), R.string.label_contact)
        val contact = Robolectric.buildActivity(ContactActivity::class.java, toContact).setup().get()
        val social = contact.findViewById<RecyclerView>(R.id.contactListView)
        waitUntil { social.childCount > 0 }
        social.getChildAt(0).performClick() // the INFO item comes first
        val toAbout = shadowOf(contact).nextStartedActivity
        assertEquals(InstitutionalActivity::class.java.name, toAbout.component!!.className)

        val about = Robolectric.buildActivity(InstitutionalActivity::class.java, toAbout).setup().get()
        assertEquals("Farmácia de manipulação e drogaria desde 1985.",
            about.findViewById<TextView>(R.id.institutionalLabel).text.toString())
    }

    /** Follows the rows an adapter's notifications announce; an insert past the list's end fails. */
    private class NotifiedRows(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
        var rows = adapter.itemCount
        init { adapter.registerAdapterDataObserver(this) }
        override fun onChanged() { rows = adapter.itemCount }
        override fun onItemRangeInserted(start: Int, count: Int) { rows += count; check(start + count <= adapter.itemCount) }
        override fun onItemRangeRemoved(start: Int, count: Int) { rows -= count }
    }

    private object ViewTreeDispatch {
        private val method = android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
        fun invoke(observer: android.view.ViewTreeObserver) { method.invoke(observer) }
    }
}
