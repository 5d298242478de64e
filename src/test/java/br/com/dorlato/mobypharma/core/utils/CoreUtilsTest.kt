/*
 * Robolectric tests for small helpers: the Luhn card-number check, the pattern mask and the phone
 * mask on an EditText, and the user message that ExceptionUtil picks for a failure. The tests work
 * on a bare Application, with no activity and no network; the HTTP error is built in memory with
 * Retrofit's Response.error.
 */
package br.com.dorlato.mobypharma.core.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import br.com.dorlato.mobypharma.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUtilsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun luhnAcceptsOnlyValidCardNumbers() {
        // Spaces in the input are accepted; the same digits with the last one changed to 2 fail
        // the checksum, and the empty string counts as invalid.
        assertTrue(LuhnUtil.Check("4111 1111 1111 1111"))
        assertFalse(LuhnUtil.Check("4111111111111112"))
        assertFalse(LuhnUtil.Check(""))
    }

    @Test
    fun masksFollowTheTypedDigits() {
        val cpf = EditText(context)
        // Each # takes one digit, and literal characters are inserted as the digits reach them: 7
        // digits give 123.456.7, and the 15 digits below keep only the first 11, which fill every
        // slot.
        cpf.addTextChangedListener(SimpleMaskUtil.insert(cpf, "###.###.###-##"))
        cpf.setText("1234567")
        assertEquals("123.456.7", cpf.text.toString())
        cpf.setText("123456789012345")
        assertEquals("123.456.789-01", cpf.text.toString())

        val phone = EditText(context)
        phone.addTextChangedListener(TelefoneMaskUtil.insert(phone))
        // The phone mask adapts to length: 10 digits give a four-digit prefix after the area code,
        // and 11 digits give a five-digit prefix.
        phone.setText("1133334444")
        assertEquals("(11) 3333-4444", phone.text.toString())
        phone.setText("11987654321")
        assertEquals("(11) 98765-4321", phone.text.toString())
    }

    @Test
    fun exceptionMessageComesFromTheServerOrTheNetwork() {
        // For an HttpException, the error_description of the JSON body is expected verbatim; an
        // IOException maps to the string resource about the internet connection.
        val body = """{"error":"invalid_grant","error_description":"The user name or password is incorrect."}"""
            .toResponseBody("application/json".toMediaType())
        val http = HttpException(Response.error<Any>(400, body))
        assertEquals("The user name or password is incorrect.", ExceptionUtil.getMessage(context, http))
        assertEquals(context.getString(R.string.error_standard_request_internet), ExceptionUtil.getMessage(context, IOException()))
    }
}
