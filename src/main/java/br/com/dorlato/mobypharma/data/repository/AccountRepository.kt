/*
 * Wraps the account endpoints of the remote Api and mirrors the user's profile and session tokens
 * into UserPrefs. Two Api clients are kept: one made with Api.create(context, false) for sign-in,
 * sign-up and password reset, and one made with Api.create(context) for the rest. The second
 * client is rebuilt right after a successful sign-in or external login writes new tokens to
 * UserPrefs. Most calls return the Api Observable unchanged, so callers choose the schedulers.
 * registerForNotification is the exception: it subscribes itself, and it first fetches a messaging
 * token when none is stored.
 */
package br.com.dorlato.mobypharma.data.repository

import android.content.Context
import android.util.Log
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumGenderUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.UserModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class AccountRepository(private val context: Context, private val userPrefs: UserPrefs) {
    /**
     * A var because signIn and externalLogin replace it once new tokens are saved.
     */
    private var apiWithAuth: Api = Api.create(context)
    private val apiWithoutAuth: Api = Api.create(context, false)
    private val stringUtil = StringUtil()

    fun saveUser(user: UserModel) {
        userPrefs.name = user.name
        userPrefs.email = user.email
        // Phone and CPF are stored as digits only, so "123.456.789-00" is saved as "12345678900".
        userPrefs.phone = stringUtil.onlyNumbers(user.phone).trim()
        userPrefs.cpf = stringUtil.onlyNumbers(user.cpf).trim()
        // Converts the birthday from the DATE_BR pattern to the DATE_US pattern. An empty birthday
        // is stored as empty and is never parsed.
        userPrefs.birthday =
                if (user.birthday.isEmpty()) ""
                else DateUtil.formatDate(
                        DateUtil.stringToCalendar(
                                user.birthday, DateUtil.Format.DATE_BR.string),
                        DateUtil.Format.DATE_US.string)
        // A null gender falls back to the male gender id.
        userPrefs.gender = user.gender ?: EnumGenderUtil.GenderId.male.genderId
        userPrefs.picture = user.picture
    }

    fun signIn(username: String, password: String): Observable<Response.SignIn> {
        return apiWithoutAuth.login(
                        "password", username, password)
                .map {
                    // Tokens are stored only when the response has no error. The response is
                    // passed on unchanged either way, so callers must check its error themselves.
                    if (null == it.error) {
                        userPrefs.accessToken = it.accessToken
                        userPrefs.refreshToken = it.refreshToken
                        userPrefs.clientId = it.clientId
                        // Rebuilt only after the three token fields are written to UserPrefs.
                        apiWithAuth = Api.create(context)
                    }
                    return@map it
                }
    }

    fun signUp(signUp: Request.SignUp): Observable<Response.SignUp> {
        return apiWithoutAuth.signUp(signUp.toMap())
    }

    fun update(update: Request.Update): Observable<Response.Simple> {
        return apiWithAuth.clienteUpdate(update.toMap())
    }

    fun resetPassword(email: String): Observable<Response.Simple> {
        return apiWithoutAuth.resetPassword(Tenant.master, email)
    }

    fun changePassword(changePassword: Request.ChangePassword): Observable<Response.Simple> {
        return apiWithAuth.changePassword(changePassword.toMap())
    }

    fun removeAccount(removeAccount: Request.RemoveAccount): Observable<Response.Simple> {
        return apiWithAuth.removeAccount(removeAccount.toMap())
    }

    fun externalLogin(externalLogin: Request.ExternalLogin): Observable<Response.ExternalLogin> {
        // Unlike signIn, this call goes through the authenticated client, and it checks success
        // rather than error before storing tokens.
        return apiWithAuth.externalLogin(externalLogin.toMap()).map {
            if (it.success) {
                userPrefs.accessToken = it.accessToken
                userPrefs.refreshToken = it.refreshToken
                userPrefs.clientId = it.clientId
                // The stored clientMasterId is overwritten only by a non-empty value, so an
                // earlier value survives a response without one.
                if (!it.clientMasterId.isNullOrEmpty())
                        userPrefs.zoneClientMasterId = it.clientMasterId
                apiWithAuth = Api.create(context)
            }

            return@map it
        }
    }

    fun externalSignUp(externalSignUp: Request.ExternalSignUp): Observable<Response.Simple> {
        return apiWithAuth.externalSignUp(externalSignUp.toMap())
    }

    fun getDetalhes(): Observable<Response.ClienteDetalhes> {
        return apiWithAuth.getDetalhes()
    }

    fun linkUser(tenantId: String): Observable<Response.Simple> {
        return apiWithAuth.vincular(tenantId)
    }

    fun getCurrentZone(clientMasterId: String): Observable<Response.CurrentZone> {
        return apiWithAuth.getMatrizCliente(clientMasterId)
    }

    /**
     * Works through three cases. Without a logged-in user it only logs. With a stored messaging
     * token it registers this installation with the API. Otherwise it fetches a token and calls
     * itself again.
     */
    fun registerForNotification() {
        var logMsg = ""

        when {
           !userPrefs.logged -> { //User not logged in
                logMsg = "Call to device token registration not performed. User is offline"
                Log.d("registerToken", logMsg)
            }

           !userPrefs.firebaseMessagingToken.isNullOrEmpty() -> {
                //Generate a unique id per app installation
                val sharedPrefs =
                        context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
                // The installation id lives in its own "PREF_UNIQUE_ID" preferences file. It is
                // made once from a random UUID and written with commit, so later calls read the
                // same id.
                var uniqueID = sharedPrefs.getString("PREF_UNIQUE_ID", null)

                if (uniqueID == null) {
                    uniqueID = UUID.randomUUID().toString()
                    sharedPrefs.edit().apply {
                        putString("PREF_UNIQUE_ID", uniqueID)
                        commit()
                    }
                }

                //Generate a payload with device id and device token for identifing user device (for messaging purposes)
                val registration = Request.RegistrationForNotification(uniqueID, userPrefs.firebaseMessagingToken)

                //Make an request to register this device by its tokens

                apiWithAuth.registerForNotification(registration.toMap())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally {}
                        .subscribe({
                            // On failure only the first entry of errors is logged.
                            if (it.success)
                                logMsg = "Call to device token registration token successfully completed. Token: ${userPrefs.firebaseMessagingToken}"
                            else
                                logMsg = "Device token could not be registered on API: ${it.errors[0]}"
                            Log.d("registerToken", logMsg)
                        }, {
                            // Network errors are only printed and logged, and nothing is retried.
                            it.printStackTrace()
                            logMsg = "Device token could not be registered on API: ${it.message}"
                            Log.d("registerToken", logMsg)
                        })
            }
            else -> { //User logged in but token is not on ddbb
                // The fetch is asynchronous. On success the token is stored and the method runs
                // again, this time reaching the registration branch while the user is still logged
                // in. A failed fetch has no listener, so nothing happens.
                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                    userPrefs.firebaseMessagingToken = it
                    registerForNotification()
                }
            }
        }
    }
}
