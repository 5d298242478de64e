/*
 * A Robolectric test of AccountViewModel, built through AccountViewModelFactory, with StandIns
 * started before each test and stopped after it. It checks that removeAccount with an empty
 * password answers false at once, sets a toast message and leaves loading false.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    @Before
    fun start() = StandIns.start()

    @After
    fun stop() = StandIns.stop()

    /**
     * A polling helper: it observes forever so that the LiveData stays active, then drains the
     * main looper every 20 ms until done accepts the value or 10 s have passed, and it returns
     * whatever value is there at that point.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        data.observeForever { }
        val end = System.currentTimeMillis() + 10000
        while (!done(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
    }

    private fun viewModel() =
        AccountViewModelFactory(RuntimeEnvironment.getApplication()).create(AccountViewModel::class.java)

    @Test
    fun removeAccountWithoutPasswordCallsNothing() {
        val vm = viewModel()
        // The value is read without waiting, so the LiveData must already hold false when
        // removeAccount returns.
        assertEquals(false, vm.removeAccount("").value)
        assertTrue(vm.toastMessage.value!!.isNotEmpty())
        assertEquals(false, vm.loading.value)
    }
}
