/*
 * Attaches the stored access token as a Bearer header to every request that passes through
 * intercept, and on a 401 reply tries to renew the token pair before the caller sees the result.
 * If the renewal succeeds, the first response is closed and the request is sent again with the new
 * token from UserPrefs. If it fails, SignInActivity is started and the original 401 response is
 * returned. refreshToken posts the current access and refresh tokens as JSON on its own
 * OkHttpClient, and saves the new pair only when the reply passes every check.
 */
package br.com.dorlato.mobypharma.data.remote

import android.content.Context
import android.content.Intent
import android.util.Log
import br.com.dorlato.mobypharma.BuildConfig
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Check valid session, in case of invalid session, redirect to Sign In page.
 */
class ApiAuth(context: Context) : Interceptor {

    /**
     * Shared token store: intercept reads the access token from it and refreshToken overwrites
     * both tokens, so the retry picks up the new value.
     */
    private val userPrefs: UserPrefs = UserPrefs(context)
    private var _context: Context = context
    private val TAG_THIS = "ApiAuth"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = newRequestWithAccessToken(chain.request(), userPrefs.accessToken)
        var response = chain.proceed(request)

        // Only 401 starts the refresh path; every other status is returned unchanged.
        if(response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Requests that get a 401 at the same moment run their refreshes one after another on
            // this interceptor, never in parallel.
            synchronized(this) {
                val authorizationResult: Boolean = refreshToken()

                if (authorizationResult) {
                    // Built from the already authorized request; header() replaces its
                    // Authorization value instead of adding a second one.
                    request = newRequestWithAccessToken(request , userPrefs.accessToken)
                    // The 401 response is discarded, so its body is released before the request is
                    // sent a second time.
                    response.close()
                    return chain.proceed(request)
                } else {
                    val intent = Intent(_context, SignInActivity::class.java)
                    intent.putExtra("EXTRA_REFRESH_TOKEN_ERROR", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    _context.startActivity(intent)
                }
            }
        }

        // Reached for non-401 replies, and also after a failed refresh, where the caller still
        // receives the 401 after the sign-in screen is launched.
        return response
    }

    /**
     * Create new header Authorization Bearer with access token.
     */
    private fun newRequestWithAccessToken(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    /**
     * Refresh Authorization and Refresh Token
     */
    private fun refreshToken(): Boolean {

        Log.w(TAG_THIS, "Refreshing tokens")

        // A separate client without this interceptor, so a 401 from the refresh endpoint cannot
        // re-enter intercept.
        val client = OkHttpClient.Builder()
            .build()

        val jsonParams = JsonObject()
        jsonParams.addProperty("AccessTokenOld", userPrefs.accessToken)
        jsonParams.addProperty("AccessTokenRefresh", userPrefs.refreshToken)

        val body = jsonParams.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        val request = Request.Builder()
            .url(BuildConfig.API_BASE_URL + "api/v2/account/refreshToken")
            .post(body)
            .build()

        try {
            // Blocks the thread already running intercept, while it holds the lock.
            val response = client.newCall(request).execute()

            response?.let { response ->
                val code = response.code
                if (code == HttpURLConnection.HTTP_OK) {

                    try {
                        val result = JSONObject(response.body?.string())

                        // getString throws JSONException when a key is missing, which the catch
                        // below turns into false.
                        val authorization = result.getString("AccessToken")
                        val refresh = result.getString("RefreshAccessToken")
                        // optString gives "" when "Succeeded" is missing and parseBoolean("") is
                        // false, so that reply fails; a JSON true or "TRUE" both pass.
                        val success = java.lang.Boolean.parseBoolean(result.optString("Succeeded"))

                        if (authorization.isEmpty() || refresh.isEmpty() || !success) {
                            Log.w(TAG_THIS, "Responses code $code but error getting response body.")
                            response.body?.close()
                            return false
                        }

                        // Both tokens are written only after all checks pass, so a failed refresh
                        // leaves the stored pair untouched.
                        userPrefs.accessToken = authorization
                        userPrefs.refreshToken = refresh

                        response.body?.close()
                        return true

                    } catch (e: JSONException) {
                        Log.w(TAG_THIS, "Responses code $code but error getting response body.\n${e.message}")
                        response.body?.close()
                        return false
                    }

                } else {
                    try {
                        val result = JSONObject(response.body?.string())

                    } catch (e: JSONException) {
                        Log.w(TAG_THIS, "Responses code $code but error getting response body.\n${e.message}")
                        e.printStackTrace()
                    }
                    // Any status other than 200 returns false, whatever the body holds.
                    response.body?.close()
                    return false
                }

            }

        } catch (e: IOException) {
            // A network error falls through to false, which also sends the user to sign in.
            Log.w(TAG_THIS, "Error while Sending Refresh Token Request\n${e.message}")
            e.printStackTrace()
        }

        return false
    }
}
