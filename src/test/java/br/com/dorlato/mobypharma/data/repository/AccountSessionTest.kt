package br.com.dorlato.mobypharma.data.repository

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import standin.StandIns

/** Session rules against the backend stand-in (stubs/server): tokens, refresh on 401, and errors reaching the screen. */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserPrefs(app)
    private lateinit var repository: AccountRepository

    @Before
    fun setUp() {
        StandIns.start()
        repository = AccountRepository(app, prefs)
    }

    @After
    fun tearDown() = StandIns.stop()

    private fun signIn() = repository.signIn(EMAIL + Tenant.master.replace("-", ""), PASSWORD).blockingFirst()

    @Test
    fun signInStoresTheTokens() {
        val response = signIn()
        assertTrue(prefs.accessToken.isNotEmpty())
        assertEquals(response.accessToken, prefs.accessToken)
        assertEquals(response.refreshToken, prefs.refreshToken)
    }

    @Test
    fun anExpiredTokenIsRefreshedThenTheCallSucceeds() {
        signIn()
        val access = prefs.accessToken
        val refresh = prefs.refreshToken
        StandIns.expireAccessTokens()

        assertTrue(repository.getDetalhes().blockingFirst().success)
        assertNotEquals(access, prefs.accessToken)
        assertNotEquals(refresh, prefs.refreshToken)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFailedRefreshOpensSignIn() {
        signIn()
        prefs.refreshToken = "revoked"
        StandIns.expireAccessTokens()

        val error = assertThrows(HttpException::class.java) { repository.getDetalhes().blockingFirst() }
        assertEquals(401, error.code())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(SignInActivity.extraRefreshTokenError, false))
    }

    @Test
    fun anHttpErrorReachesTheScreensAlert() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.inputEmail).setText(EMAIL)
        activity.findViewById<EditText>(R.id.inputPwd).setText("wrong-password")
        activity.findViewById<TextView>(R.id.btnEnter).performClick()

        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(activity.getString(R.string.error_invalid_signin), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** Runs the main looper until the answer of a background request shows up. */
    private fun <T> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived in 10 s")
    }

    private companion object {
        const val EMAIL = "maria@exemplo.com.br"
        const val PASSWORD = "senha123"
    }
}
