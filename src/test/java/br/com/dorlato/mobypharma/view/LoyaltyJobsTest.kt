/*
 * Signs a customer in, restarts the app through Splash and drives the Loyalty tab: the gift list,
 * the balance, the statement and buying a gift. loyaltyTab is the shared entry point and waits for
 * 3 gifts and a balance of 1250 points. buy clicks a gift, confirms, then waits for either success
 * or an error dialog. The balance is also read straight from the repository, so the screen and the
 * server's state are checked separately.
 */
package br.com.dorlato.mobypharma.view

import br.com.dorlato.mobypharma.view.Screens.next
import br.com.dorlato.mobypharma.view.Screens.rows
import br.com.dorlato.mobypharma.view.Screens.started
import br.com.dorlato.mobypharma.view.Screens.waitFor
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.repository.FidelimaxRepository
import br.com.dorlato.mobypharma.view.activity.LoyaltyGiftActivity
import br.com.dorlato.mobypharma.view.activity.LoyaltyGiftBoughtSuccessActivity
import br.com.dorlato.mobypharma.view.activity.LoyaltyGiftVoucherActivity
import br.com.dorlato.mobypharma.view.activity.LoyaltySummaryActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.activity.SplashActivity
import br.com.dorlato.mobypharma.view.fragment.LoyaltyFragment
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandIns

/** Loyalty: balance, gifts, statement and buying a gift, from the Loyalty tab against the Fidelimax stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // tall enough to lay every row out
class LoyaltyJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // StandIns.start here and StandIns.stop in tearDown bracket every test.
        StandIns.start()
        // Robolectric creates no manifest provider; Picasso's one hands Picasso the context
        Robolectric.setupContentProvider(PicassoProvider::class.java, "br.com.dorlato.mobypharma.com.squareup.picasso")
    }

    @After
    fun tearDown() = StandIns.stop()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Asks the repository for the balance directly, independent of what the screen shows.
     */
    private fun balance() = FidelimaxRepository(app).getBalance().blockingFirst().saldo

    /** Signs the seeded customer in, then starts the app: Splash fetches the settings (loyalty on) and opens Main on the Loyalty tab. */
    private fun loyaltyTab(): Pair<MainActivity, LoyaltyFragment> {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.inputEmail).setText("maria@exemplo.com.br")
        signIn.findViewById<EditText>(R.id.inputPwd).setText("senha123")
        signIn.findViewById<View>(R.id.btnEnter).performClick()
        waitFor("signed in") { signIn.isFinishing }
        // The Main that SignIn starts is only checked, not built; a fresh Splash then fetches the
        // settings and opens the Main used below.
        assertEquals(MainActivity::class.java.name, started(signIn).component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("splash") { splash.isFinishing }
        val main = next(splash, MainActivity::class.java)
        // With loyalty on, tab 3 holds the LoyaltyFragment.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<LoyaltyFragment>().single()
        waitFor("gifts") { rows(fragment.requireView().findViewById(R.id.listViewLoyalty)).size == 3 }
        waitFor("balance") { text(fragment.requireView(), R.id.textSaldo) == "1250 pts" }
        return main to fragment
    }

    private fun gift(fragment: LoyaltyFragment, index: Int) = rows(fragment.requireView().findViewById(R.id.listViewLoyalty))[index]

    private fun buy(main: MainActivity, fragment: LoyaltyFragment, index: Int): LoyaltyGiftActivity {
        gift(fragment, index).performClick()
        val gift = next(main, LoyaltyGiftActivity::class.java)
        gift.findViewById<View>(R.id.buyBtn).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Success finishes the gift screen, while a refusal shows a new dialog instead, so either
        // one ends the wait.
        waitFor("answer") { gift.isFinishing || ShadowDialog.getLatestDialog() !== confirm }
        return gift
    }

    private fun pullToRefresh(fragment: LoyaltyFragment) {
        val refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
        // SwipeRefreshLayout keeps its listener in a private field; calling it directly runs the
        // same refresh a pull would, without a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun loyaltyTab_showsBalanceAndGifts_andTheStatementListsItsPoints() {
        val (main, fragment) = loyaltyTab()
        // The first gift costs 500 points.
        assertEquals(listOf("Protetor solar FPS 50", "500 pts"), gift(fragment, 0).let { listOf(text(it, R.id.labelTitle), text(it, R.id.labelPoints)) })

        fragment.requireView().findViewById<View>(R.id.btnExtract).performClick()
        val summary = next(main, LoyaltySummaryActivity::class.java)
        val list = summary.findViewById<RecyclerView>(R.id.listView)
        waitFor("statement") { rows(list).size == 2 }
        // Two purchases of 750 and 500 points add up to the 1250-point balance.
        assertEquals(listOf("750 pts", "500 pts"), rows(list).map { text(it, R.id.amountLabel) })
        assertEquals(listOf("Compra", "Compra"), rows(list).map { text(it, R.id.descLabel) })
    }

    @Test
    fun buyingAGift_lowersTheBalance_andShowsItsVoucher_thenTheStatementShowsItAgain() {
        val (main, fragment) = loyaltyTab()
        val gift = buy(main, fragment, 0)
        val success = next(gift, LoyaltyGiftBoughtSuccessActivity::class.java)
        val voucher = text(success.window.decorView, R.id.labelVoucher)
        assertTrue(voucher.isNotEmpty())
        assertEquals("Protetor solar FPS 50", text(success.window.decorView, R.id.labelGiftTitle))
        // Buying the 500-point gift leaves 1250 − 500 = 750.
        assertEquals(750, balance())

        // The refresh reloads the balance shown on the tab.
        pullToRefresh(fragment)
        waitFor("new balance") { text(fragment.requireView(), R.id.textSaldo) == "750 pts" }
        fragment.requireView().findViewById<View>(R.id.btnExtract).performClick()
        val summary = next(main, LoyaltySummaryActivity::class.java)
        val list = summary.findViewById<RecyclerView>(R.id.listView)
        // The purchase adds a third entry. Row 2 reopens its voucher, which must match the one
        // shown right after buying.
        waitFor("statement") { rows(list).size == 3 }
        rows(list)[2].performClick()
        val again = next(summary, LoyaltyGiftVoucherActivity::class.java)
        assertEquals(voucher, text(again.window.decorView, R.id.labelVoucher))
    }

    @Test
    fun aGiftAboveTheBalance_isRefusedByTheServer_withTheMessageShown() {
        val (main, fragment) = loyaltyTab()
        val gift = buy(main, fragment, 2) // 5000 points
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.error_loyalty_not_enough_points), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // 5000 exceeds 1250, so the server refuses, the balance stays at 1250 and the gift screen
        // starts nothing.
        assertEquals(1250, balance())
        assertTrue(shadowOf(gift).nextStartedActivity == null)
    }
}
