/*
 * A Robolectric test that signs in through AccountViewModel and then asks OrderViewModel for the
 * payment form of order 999, expecting null and an alert message. StandIns is started before each
 * test and stopped after it.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class OrderViewModelCallbacksTest {
    @Before
    fun start() = StandIns.start()

    @After
    fun stop() = StandIns.stop()

    /**
     * This waits until the observer has fired at least once, so a done predicate that accepts
     * null, such as { true }, cannot end the wait before the LiveData emits. It drains the main
     * looper every 20 ms for up to 10 s.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        var seen = false
        data.observeForever { seen = true }
        val end = System.currentTimeMillis() + 10000
        while (!(seen && done(data.value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
    }

    @Test
    fun anUnknownOrderGivesNullAndAnAlert() {
        val app = RuntimeEnvironment.getApplication()
        val account = AccountViewModelFactory(app).create(AccountViewModel::class.java)
        // The test waits for the sign-in result true before it creates OrderViewModel.
        assertEquals(true, await(account.signIn("maria@exemplo.com.br", "senha123")) { it == true })
        val vm = OrderViewModelFactory(app).create(OrderViewModel::class.java)
        // The predicate accepts any value, so only the first emission ends the wait, and that
        // emission has to be null.
        assertNull(await(vm.getFormaPagamento(999)) { true })
        assertNotNull(vm.alertMessage.value)
    }
}
