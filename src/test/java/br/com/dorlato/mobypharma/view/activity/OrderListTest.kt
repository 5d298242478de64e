package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.view.activity.OrderTestSupport.waitUntil
import br.com.dorlato.mobypharma.view.adapter.holder.OrderHolder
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

@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @Before fun setUp() { OrderTestSupport.startStandIns(); OrderTestSupport.signIn() }
    @After fun tearDown() = OrderTestSupport.stopStandIns()

    /** The list shows the stand-in's orders, search and each filter narrow it, the tab badge counts unread. */
    @Test fun listSearchFilterAndBadge() {
        val main = OrderTestSupport.openMain()
        val badge = main.bi.tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.badge)
        // The seed's three orders include one unread, so the first tab's badge reads 1.
        assertEquals("1", badge.text.toString())

        // The search and filter items live in the menu of the toolbar used as action bar.
        val menu = main.findViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar).menu
        val search = menu.findItem(R.id.action_search_order).actionView as SearchView
        search.setQuery("antibi", false)
        waitUntil { OrderTestSupport.titles(main) == listOf("Receita de antibiótico") }
        search.setQuery("", false)
        // Clearing the query brings back all three orders.
        waitUntil { OrderTestSupport.titles(main).size == 3 }

        menu.performIdentifierAction(R.id.action_filter, 0)
        // The filter dialog is a fragment, so its view exists only after the looper runs; until
        // then requireView would throw.
        waitUntil { main.orderFilterDialog.view != null }
        // One of the seed orders is in the calculated state.
        assertEquals("1", main.orderFilterDialog.requireView().findViewById<TextView>(R.id.badgeCalculated).text.toString())
        main.orderFilterDialog.requireView().findViewById<View>(R.id.btnCalculated).performClick()
        waitUntil { OrderTestSupport.titles(main) == listOf("Receita de antibiótico") }

        // The dialog is opened again and awaited before the Paid filter is tapped.
        menu.performIdentifierAction(R.id.action_filter, 0)
        waitUntil { main.orderFilterDialog.view != null }
        main.orderFilterDialog.requireView().findViewById<View>(R.id.btnPaid).performClick()
        // Compared as sets, because the order of the two paid orders is not asserted.
        waitUntil { OrderTestSupport.titles(main).toSet() == setOf("Fórmula manipulada", "Remédio de pressão") }
    }

    /** From the list, a row tap opens the order's detail, which loads it from the stand-in. */
    @Test fun rowOpensDetail() {
        val main = OrderTestSupport.openMain()
        val detail = OrderTestSupport.openDetail(main, "Fórmula manipulada")
        waitUntil { detail.binding.labelOrderTitle.text.toString().contains("1002") && detail.binding.listViewItens.adapter!!.itemCount > 0 }
        assertEquals("Avenida Paulista, 1500", detail.binding.labelAddress1.text.toString()) // picked up at the store
    }

    /** From a push, Main opens the order named by EXTRA_ID. */
    @Test fun pushOpensDetail() {
        // The extras name the screen to open by class name and the order id as a string.
        val intent = Intent().putExtra("EXTRA_OPEN_ACTIVITY_NAME", OrderDetailActivity::class.java.name).putExtra("EXTRA_ID", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Main starts the detail only after its own setup work has run, and next() needs a started
        // intent, so the test waits for one.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val detail = OrderTestSupport.next(main, OrderDetailActivity::class.java).get()
        waitUntil { detail.binding.labelOrderTitle.text.toString().contains("1001") }
    }

    /** From the action sheet, repeat a delivered order, the stand-in gets a new order and the list refreshes. */
    @Test fun longPressRepeats() {
        val main = OrderTestSupport.openMain()
        // A long press on the row opens the action sheet.
        OrderTestSupport.row(main, "Remédio de pressão").layoutGroup.performLongClick()
        waitUntil { main.orderActionDialog.view != null }
        main.orderActionDialog.requireView().findViewById<View>(R.id.btnRepeat).performClick()
        // Repeating asks for confirmation in an AlertDialog, confirmed with its positive button.
        waitUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Four orders: the seed's three and the repeat.
        waitUntil { OrderTestSupport.standInOrders().size() == 4 }
        // the app opens the next screen once the stand-in's answer reaches it
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(OrderTestSupport.next(main, OrderReceivedActivity::class.java).get() != null)
        // The list refreshes to the four orders.
        waitUntil { main.orderAdapter.itemCount == 4 }
    }

    /** From the detail, repeat, and the detail's result (310) refreshes Main's list. */
    @Test fun detailRepeatsAndListRefreshes() {
        val main = OrderTestSupport.openMain()
        val detail = OrderTestSupport.openDetail(main, "Remédio de pressão")
        // The request Main made to open the detail is kept so that the detail's result can be sent
        // back to it.
        val opened = shadowOf(main).nextStartedActivityForResult
        detail.binding.btnRepeat.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        assertEquals(4, OrderTestSupport.standInOrders().size())
        // The result is delivered to Main by hand, with the code the detail finished with.
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).resultCode, null)
        waitUntil { main.orderAdapter.itemCount == 4 }
    }
}
