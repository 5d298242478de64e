/*
 * Checks the content screens against the backend that StandInCalls starts: news with paging and
 * sharing, tips, the institutional text and the privacy term and list. Some of the data they show
 * is stored only by SplashActivity's settings update. splashSettings therefore runs the splash
 * first and returns the intent it starts, which the institutional and privacy tests depend on.
 * Robolectric draws no frames, so the news test scrolls and then fires the view tree's scroll
 * dispatch itself to trigger the next page. Screens are chained by opening each one with the
 * intent the previous one started, read from the shadows.
 */
package br.com.dorlato.mobypharma.view.start

import br.com.dorlato.mobypharma.view.Screens.rows
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.view.start.StartScreens.app
import br.com.dorlato.mobypharma.view.start.StartScreens.awaitNext
import br.com.dorlato.mobypharma.view.start.StartScreens.next
import br.com.dorlato.mobypharma.view.start.StartScreens.open
import br.com.dorlato.mobypharma.view.start.StartScreens.prefs
import br.com.dorlato.mobypharma.view.start.StartScreens.waitUntil
import br.com.dorlato.mobypharma.view.activity.InstitutionalActivity
import br.com.dorlato.mobypharma.view.activity.InstructionsActivity
import br.com.dorlato.mobypharma.view.activity.LGPDActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.OnboardingActivity
import br.com.dorlato.mobypharma.view.activity.PrivacyListActivity
import br.com.dorlato.mobypharma.view.activity.PrivacyTermsActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.activity.TipsActivity
import br.com.dorlato.mobypharma.view.fragment.NewsFragment
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** News, tips, the institutional text and the privacy screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /**
     * StartScreens.setUp runs first so the backend and fresh database exist before any provider or
     * screen is created.
     */
    @Before fun up() {
        StartScreens.setUp()
        // Robolectric does not create the manifest's providers; Picasso's one hands it the context
        Robolectric.setupContentProvider(PicassoProvider::class.java, "br.com.dorlato.mobypharma.com.squareup.picasso")
    }
    /**
     * Clears FirebaseApp instances so the next test's App starts without them.
     */
    @After fun down() = StartScreens.reset()

    /** Runs the splash's settings update, so the stand-in's term and institutional data are stored. */
    private fun splashSettings() = awaitNext(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /** Scrolls the news to the bottom; the view tree then tells its scroll observers (as a frame would). */
    private fun scrolled(news: NewsFragment) = news.binding.scrollView.let { sv ->
        sv.scrollTo(0, sv.getChildAt(0).height)
        // The observer's dispatch method is reached by reflection, so listeners registered on the
        // view tree run right after scrollTo.
        sv.viewTreeObserver.let { it.javaClass.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(it) }
    }

    @Test
    fun newsPagesLoadOnScrollBadgeCountsNewOnesAndAnItemIsShared() {
        // Main opens without a sign-in because the login is marked as skipped.
        prefs.loginSkipped = true
        // This stored date is the cutoff the badge counts from. The expected count of 4 depends on
        // the backend's news dates relative to it.
        prefs.newsLastPublishDate = "2026-11-20T00:00:00"
        val main = open(MainActivity::class.java)
        // the badge: the stand-in's news newer than the last page-1 date
        waitUntil { main.tabNewsBadge.value == 4 }
        // Tab 2 is the news tab, and its custom view carries the badge text.
        assertEquals("4", main.bi.tabs.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.badge).text.toString())

        main.bi.tabs.getTabAt(2)!!.select()
        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        val list = news.binding.listViewPagamentoOnline
        // Showing the news loads the first page of 10 and clears the badge to 0.
        waitUntil { list.adapter!!.itemCount == 10 && main.tabNewsBadge.value == 0 }
        // page 2 (the last two) at the bottom, then an empty page 3 leaves the list as it is
        waitUntil { scrolled(news); list.adapter!!.itemCount == 12 }
        scrolled(news)
        // The counter makes the wait below run the looper 61 times, giving a page-3 request time
        // to answer. The list must then still hold 12 items (10 plus 2).
        var ticks = 0
        waitUntil { ++ticks > 60 }
        assertEquals(12, list.adapter!!.itemCount)
        // Every bound row is a news row, carrying a labelTitle view.
        assertTrue(rows(list).all { it.findViewById<View>(R.id.labelTitle) != null })

        // the first item's link and share buttons
        while (shadowOf(app).nextStartedActivity != null) Unit
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<View>(R.id.btnMore).performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("http://localhost:18080/site/vacinas"), link.data)
        first.findViewById<View>(R.id.btnShare).performClick()
        // The share goes through Main's own queue as a chooser wrapping the send intent.
        val chooser = awaitNext(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        // The image is shared through the app's FileProvider authority as share.jpg.
        assertEquals("content://br.com.dorlato.mobypharma.provider/files/share.jpg", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun tipsOpenTheirInstructions() {
        val tips = open(TipsActivity::class.java)
        val list = tips.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        // The tips list is built locally with five entries. No backend data is needed here.
        assertEquals(5, list.adapter!!.itemCount)
        val first = rows(list)[0]
        assertEquals(app.getString(R.string.label_tip_new_order), first.findViewById<TextView>(R.id.labelTitle).text.toString())
        first.performClick()
        val toSteps = next(tips, InstructionsActivity::class.java)
        // Opening the instructions with the intent the tip started passes on its extras, which set
        // the title and steps.
        val steps = open(InstructionsActivity::class.java, toSteps)
        assertEquals(app.getString(R.string.label_tip_new_order), steps.title)
        // The new-order tip has nine pages in the pager.
        assertEquals(9, steps.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
    }

    @Test
    fun institutionalScreenShowsTheAboutTextStoredAtStart() {
        // Only the splash's settings update stores the social list read below.
        splashSettings()
        // the social list is written in the background after the splash's update
        fun info() = App.db.socialDao().getList().blockingFirst().firstOrNull { it.type == EnumSocial.Social.INFO.string && it.valor != null }
        // The row is looked for by type INFO with a non-null value, polled until the background
        // write lands.
        waitUntil { info() != null }
        val info = info()!!
        // The row is handed over as the extra the institutional screen reads its text from.
        val a = open(InstitutionalActivity::class.java, Intent(app, InstitutionalActivity::class.java).putExtra("EXTRA_INSTITUTIONAL", info))
        assertEquals("Farmácia de manipulação e drogaria desde 1985.", a.findViewById<TextView>(R.id.institutionalLabel).text.toString())
    }

    @Test
    fun privacyPromptReadsTheTermThenAcceptsAndTheListOpensLgpd() {
        // The splash's started intent leads to onboarding, which shows the privacy prompt as its
        // latest dialog.
        val onboarding = open(OnboardingActivity::class.java, splashSettings())
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The neutral button is the one that opens the full term for reading.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(onboarding.mainLooper).idle()
        val read = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(PrivacyTermsActivity::class.java.name, read.intent.component!!.className)
        val term = open(PrivacyTermsActivity::class.java, read.intent)
        assertTrue(term.findViewById<TextView>(R.id.privacyTermsTextView).text.contains("Usamos seus dados"))
        // Returns result code 0 (Activity.RESULT_CANCELED) from the term screen. The prompt stays
        // open, and the positive press then accepts it.
        shadowOf(onboarding).receiveResult(read.intent, 0, null)
        StartScreens.pressOk()
        assertTrue(prefs.privacyTermAccepted)

        val privacy = open(PrivacyListActivity::class.java)
        val list = privacy.findViewById<RecyclerView>(R.id.listViewPrivacyList)
        // The LGPD row is picked by its label and opens its screen for a result.
        rows(list).first { it.findViewById<TextView>(R.id.label).text == app.getString(R.string.title_activity_lgpd) }.performClick()
        val toLgpd = shadowOf(privacy).nextStartedActivityForResult
        val lgpd = open(LGPDActivity::class.java, toLgpd.intent)
        assertTrue(lgpd.findViewById<TextView>(R.id.privacyTermsTextView).text.contains("remoção dos seus dados"))
    }
}
