package br.com.dorlato.mobypharma.core.utils

import android.content.Context
import br.com.dorlato.mobypharma.R
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

class ExceptionUtil {
    companion object {
        /**
         * The message behind a failed request: for an HTTP error, the server's "error_description"
         * or "Message" (the raw body when it is not such JSON); for a network failure, the
         * no-internet text; otherwise the throwable's own message, or "".
         */
        fun getMessage(context: Context, t: Throwable): String {
            if (t is HttpException) {
                val body = try {
                    t.response()?.errorBody()?.string()
                } catch (e: IOException) {
                    null
                }
                if (body.isNullOrEmpty()) return t.message()
                return try {
                    val json = JSONObject(body)
                    json.optString("error_description", null)
                        ?: json.optString("Message", null)
                        ?: json.optString("message", null)
                        ?: body
                } catch (e: Exception) {
                    body
                }
            }
            if (t is IOException) return context.getString(R.string.error_standard_request_internet)
            return t.message ?: ""
        }
    }
}
