package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.OrderTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderMessageTest {
    @Before fun setUp() { OrderTestSupport.startStandIns(); OrderTestSupport.signIn() }
    @After fun tearDown() = OrderTestSupport.stopStandIns()

    /** From the detail, the thread loads; a sent message reaches the stand-in and comes back in the thread. */
    @Test fun sendMessage() {
        val detail = OrderTestSupport.openDetail(OrderTestSupport.openMain(), "Receita de antibiótico")
        detail.binding.btnMessage.performClick()
        val chat = OrderTestSupport.next(detail, OrderMessageActivity::class.java).get()
        // The thread's list uses the view id listViewPagamentoOnline.
        val list = chat.findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        // The seed thread of this order holds one message.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.layoutSendMessage).visibility)
        chat.findViewById<EditText>(R.id.inputMessage).setText("Posso retirar amanhã?")
        chat.findViewById<View>(R.id.layoutButtonSend).performClick()
        waitUntil { list.adapter!!.itemCount == 2 }
        val sent = OrderTestSupport.standInOrders()[0].asJsonObject.getAsJsonArray("_Mensagens").last().asJsonObject
        assertEquals("Posso retirar amanhã?", sent["Mensagem"].asString)
    }

    /** A delivered order's thread shows the blocked label instead of the input, also after its sync. */
    @Test fun deliveredOrderTakesNoMessage() {
        val detail = OrderTestSupport.openDetail(OrderTestSupport.openMain(), "Remédio de pressão")
        detail.binding.btnMessage.performClick()
        val chat = OrderTestSupport.next(detail, OrderMessageActivity::class.java).get()
        waitUntil { chat.findViewById<View>(R.id.layoutMessageBlocked).visibility == View.VISIBLE }
        // The visible scroll view marks the finished sync, so the hidden input is checked after it
        // and not only at first show.
        waitUntil { chat.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layoutSendMessage).visibility)
    }
}
