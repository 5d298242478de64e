/*
 * Handles the app's account flows (sign-up, sign-in, Facebook login, profile fetch and update,
 * password reset and change, account removal, logout and a zone check) against AccountRepository.
 * Most actions validate first: the validator's message goes into toastMessage, and an empty string
 * means the input passed. Valid input sets loading, subscribes to a repository Observable on the
 * io scheduler and handles the response on the main thread. Each call returns a new LiveData for
 * that one attempt. The shared user LiveData must hold the form data before signUp, update or
 * facebookLogin with validation runs, and UserPrefs carries login and zone state between calls.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumGenderUtil
import br.com.dorlato.mobypharma.core.utils.ExceptionUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.Validator
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.UserModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.data.repository.AccountRepository
import br.com.dorlato.mobypharma.view.App

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the Application for resources, files and prefs, and the repository for every network and
 * persistence call; loading, toastMessage and alertMessage are inherited from BaseViewModel.
 */
class AccountViewModel(application: Application, private val accountRepository: AccountRepository) : BaseViewModel(application) {
    /**
     * Log tag used by the Firebase topic subscribe and unsubscribe listeners.
     */
    var TAG = AccountViewModel::class.java.name
    /**
     * Form model shared with the screens; signUp, update and facebookLogin read its current value
     * when they run.
     */
    var user = MutableLiveData<UserModel>()
    /**
     * Receives every sign-in response that reaches the success callback, even one whose error
     * field is set.
     */
    private val signIn = MutableLiveData<Response.SignIn>()
    private var stringUtil = App.stringUtil
    /**
     * Application context, so it lives as long as the process rather than a single Activity; used
     * for strings, UserPrefs and the files directory.
     */
    var context = application.applicationContext

    init {
        loading.value = false
        // Starting with an empty UserModel lets signUp and update get past their null check, so
        // blank fields are caught by the validators instead.
        user.value = UserModel()
    }

    val filePathProfile: String
        get() = "profile.jpg"

    val fileProfile: File
        get() = File(context.getFilesDir(), filePathProfile)

    /**
     * Called from logout; when no profile picture was ever saved, the exists check makes this do
     * nothing, and the result of delete is not checked.
     */
    fun removeFileProfile() {
        val fileProfile = fileProfile
        if (fileProfile != null && fileProfile.exists()) {
            fileProfile.delete()
        }
    }

    /**
     * Returns a LiveData that is only ever set to true, on success; on validation failure, server
     * errors or a thrown error it keeps no value, so observers only react to success. Passing
     * stopLoadingInSuccess false leaves the spinner running for a caller that chains more work.
     */
    fun signUp(stopLoadingInSuccess: Boolean = true, displayMessagesInSuccess: Boolean = true, facebookSignUp: Boolean = false): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        if (user.value != null) {
            loading.value = true
            // The conversion may write a default gender into the shared model, so user.value is
            // changed as a side effect.
            val signUp = UserModelToRequestSignUp(user.value!!)
            // The validator message is both the check result and the toast shown to the user.
            toastMessage.value = validateSignUp(signUp)
            if (toastMessage.value.isNullOrEmpty()) {
                // subscribeOn puts the request on the io scheduler; observeOn delivers the
                // callbacks on the main thread, which is why setValue is used below.
                accountRepository.signUp(signUp)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ signUp ->
                            if (signUp.success) {
                                if (stopLoadingInSuccess) loading.setValue(false)
                                // Saves the locally entered form model, not data returned by the
                                // server.
                                accountRepository.saveUser(user.value!!)
                                if (displayMessagesInSuccess) toastMessage.setValue(context.getString(R.string.success_register))
                                result.value = true
                            } else if (signUp.errors.size > 0) {
                                loading.setValue(false)
                                // Only the first server error is shown, cast to String.
                                var error = signUp.errors[0] as String
                                // Server text about an e-mail already being registered is replaced
                                // by the app's own Facebook-specific message; any other error is
                                // shown unchanged.
                                error = if (error.contains("usuário com este e-mail")) context.getString(R.string.text_facebook_email_already_used) else error
                                alertMessage.setValue(error)
                            } else {
                                loading.setValue(false)
                                toastMessage.setValue(context.getString(R.string.error_register))
                            }
                        }, { throwable -> ApiExceptionRequest(throwable, "signUp error") })
            } else {
                // Loading was switched on before validation, so it has to be switched off when
                // validation fails.
                loading.value = false
            }
        }
        return result
    }

    fun signIn(username: String, password: String, stopLoadingInSuccess: Boolean = true): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        // Unlike signUp, the result starts at false, so observers get an immediate false and then
        // true only after a successful login.
        result.value = false
        toastMessage.value = validateSignIn(username, password)
        if (toastMessage.value.isNullOrEmpty()) {
            loading.value = true
            accountRepository.signIn(username + Tenant.master.replace("-", ""), password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        signIn.setValue(response)
                        // A non-empty error field means the credentials were rejected, even though
                        // the request itself succeeded.
                        if (response.error != null && response.error!!.length != 0) {
                            alertMessage.setValue(context.getString(R.string.error_invalid_signin))
                            loading.setValue(false)
                        } else {
                            if (stopLoadingInSuccess) loading.setValue(false)
                            UserPrefs(context).logged = true
                            // linkUser is fire-and-forget: both handlers are empty, so neither its
                            // result nor its failure affects the login.
                            if (ZoneSettings.linkUserToZone) {
                                linkUser()!!.subscribe({}, {})
                                if (ZoneSettings.type === ZoneSettings.Type.lojasmultifiliais) {
                                    // Stores the client id that getCurrentZone later needs for
                                    // multi-branch zones.
                                    UserPrefs(context).zoneClientMasterId = response.clientId.toString()
                                }
                            }
                            accountRepository.registerForNotification()
                            subscribeInFirebaseMessagingTopic(username)
                            result.value = true
                        }
                    }, { throwable ->
                        throwable.printStackTrace()
                        val errorMessage = ExceptionUtil.getMessage(context, throwable)
                        // An error message containing "user name or password" in any letter case
                        // is treated as bad credentials; every other failure gets the standard
                        // request error.
                        ApiExceptionRequest(throwable, "signIn error", if (errorMessage.isNotEmpty() && errorMessage.contains("user name or password", true)) R.string.error_invalid_signin else R.string.error_standard_request)
                    })
        }
        return result
    }

    /**
     * Clears the session locally only; no server call is made.
     */
    fun logout() {
        val userPrefs = UserPrefs(context)
        // Runs first so that the stored e-mail, which becomes the topic name, is read while prefs
        // are still intact.
        unsubscribeFromFirebaseMessagingTopic(userPrefs.email)
        userPrefs.logged = false
        userPrefs.accessToken = ""
        // Setting loginSkipped to true records the user as browsing without logging in after
        // logout.
        userPrefs.loginSkipped = true
        userPrefs.name = ""
        userPrefs.cpf = ""
        userPrefs.phone = ""
        userPrefs.birthday = ""
        removeFileProfile()
        // The table wipes run in a GlobalScope coroutine, so they may finish after logout returns
        // and are not cancelled with this ViewModel; the order-related child tables are cleared
        // before the orders table.
        GlobalScope.launch {
            App.db.addressDao().deleteAll()
            App.db.orderAttachmentDao().deleteAll()
            App.db.orderDadosPagamentoDao().deleteAll()
            App.db.orderItemDao().deleteAll()
            App.db.orderMessageDao().deleteAll()
            App.db.orderDao().deleteAll()
        }
    }

    /**
     * The returned LiveData receives the server response whether or not success is set, so callers
     * must check success themselves.
     */
    fun getDetalhes(stopLoadingInSuccess: Boolean = true, subscribeInFirebase: Boolean = false): LiveData<Response.ClienteDetalhes> {
        val result = MutableLiveData<Response.ClienteDetalhes>()
        loading.value = true
        accountRepository.getDetalhes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ cliente ->
                    if (cliente.success) {
                        if (stopLoadingInSuccess) loading.setValue(false)
                        val util = StringUtil()
                        // This local UserModel shadows the user field, so the fetched data is
                        // saved through the repository but is not pushed into the user LiveData.
                        val user = UserModel()
                        user.name = cliente.name
                        user.email = cliente.email
                        // Area code and number are trimmed and joined with a missing part treated
                        // as empty; for example " 11 " and " 98765-4321" give "1198765-4321".
                        user.phone = (if (cliente.DDD != null) cliente.DDD!!.trim() else "") + if (cliente.phone != null) cliente.phone.trim() else ""
                        // Only the digits of the CPF are kept.
                        user.cpf = util.onlyNumbers(cliente.cpf).trim()
                        user.birthday = if (cliente.birthday == null || cliente.birthday.length == 0) "" else cliente.birthday
                        user.gender = cliente.gender
                        if (ZoneSettings.type === ZoneSettings.Type.lojasmultifiliais) {
                            UserPrefs(context).zoneClientMasterId = cliente.idClienteMaster.toString()
                        }
                        accountRepository.saveUser(user)
                        if (subscribeInFirebase) subscribeInFirebaseMessagingTopic(cliente.email)
                    } else {
                        loading.setValue(false)
                    }
                    result.value = cliente
                }, { throwable -> ApiExceptionRequest(throwable, "getDetalhes") })
        return result
    }

    /**
     * Follows the signUp pattern but sends only the editable profile fields; the result is set to
     * true on success and otherwise keeps no value.
     */
    fun update(stopLoadingInSuccess: Boolean = true, subscribeInFirebase: Boolean = false): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        if (user.value != null) {
            loading.value = true
            val clienteUpdate = UserModelToUpdate(user.value!!)
            toastMessage.value = validateUpdate(clienteUpdate)
            if (toastMessage.value.isNullOrEmpty()) {
                accountRepository.update(clienteUpdate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ simple ->
                            if (simple.success) {
                                if (stopLoadingInSuccess) loading.setValue(false)
                                result.value = true
                                // As in signUp, the local form model is saved rather than a server
                                // copy.
                                accountRepository.saveUser(user.value!!)
                                if (subscribeInFirebase) subscribeInFirebaseMessagingTopic(user.value!!.email)
                            } else if (simple.errors.size > 0) {
                                loading.setValue(false)
                                alertMessage.setValue(simple.errors[0])
                            } else {
                                loading.setValue(false)
                                toastMessage.setValue(context.getString(R.string.error_register))
                            }
                        }, { throwable -> ApiExceptionRequest(throwable, "update error") })
            } else {
                loading.value = false
            }
        }
        return result
    }

    /**
     * Builds the external-login request from the Facebook token and a CPF: the argument when
     * given, otherwise the one in UserPrefs.
     */
    fun facebookLogin(externalAccessToken: String, userCPF: String? = null, stopLoadingInSuccess: Boolean = true, validateSignUp: Boolean = false, lifecycleOwner: LifecycleOwner): LiveData<Response.ExternalLogin?> {
        val result = MutableLiveData<Response.ExternalLogin?>()
        loading.value = true
        val cpf = if (!userCPF.isNullOrEmpty()) userCPF else UserPrefs(context).cpf
        val login = Request.ExternalLogin(externalAccessToken, "facebook", cpf)
        // Gates the request: it runs only after this LiveData gets a value, so a failed sign-up
        // validation leaves it empty and no request is made.
        val liveData = MutableLiveData<Boolean>()
        if (validateSignUp) {
            // Needs user.value to be non-null when validateSignUp is true.
            val externalSignUp = UserModelToExternalSignUp(user.value!!, externalAccessToken, "facebook")
            toastMessage.value = validateExternalSignUp(externalSignUp)
            if (toastMessage.value.isNullOrEmpty()) liveData.value = true else loading.value = false
        } else {
            liveData.value = true
        }
        // LiveData only delivers to an observer whose owner is at least started, so the request
        // waits until the lifecycleOwner is active.
        liveData.observe(lifecycleOwner, androidx.lifecycle.Observer {
            accountRepository.externalLogin(login)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ login ->
                        if (login.success) {
                            if (stopLoadingInSuccess) loading.setValue(false)
                            UserPrefs(context).logged = true
                            if (ZoneSettings.linkUserToZone) linkUser()!!.subscribe({}, {})
                            accountRepository.registerForNotification()
                        } else {
                            loading.setValue(false)
                        }
                        // Like getDetalhes, the full response is posted whether or not success is
                        // set.
                        result.setValue(login)
                    }, { throwable -> ApiExceptionRequest(throwable, "facebookLogin error") })
        })
        return result
    }

    /**
     * Only an empty e-mail is rejected here; the server decides whether the address is valid or
     * known.
     */
    fun resetPassword(email: String): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        result.value = false
        toastMessage.value = validateResetPassword(email)
        if (toastMessage.value.isNullOrEmpty()) {
            loading.value = true
            accountRepository.resetPassword(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ simple ->
                        loading.setValue(false)
                        if (simple.success) {
                            toastMessage.setValue(context.getString(R.string.success_reset_pwd))
                            result.value = true
                        } else if (simple.errors.size > 0) {
                            alertMessage.setValue(simple.errors[0])
                        } else {
                            toastMessage.setValue(context.getString(R.string.error_reset_pwd))
                        }
                    }, { throwable -> ApiExceptionRequest(throwable, "resetPassword error") })
        }
        return result
    }

    /**
     * Sends all three values to the server after the local checks pass; the result starts false
     * and turns true only on success.
     */
    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        result.value = false
        toastMessage.value = validateChangePassword(oldPassword, newPassword, confirmPassword)
        if (toastMessage.value.isNullOrEmpty()) {
            loading.value = true
            accountRepository.changePassword(Request.ChangePassword(oldPassword, newPassword, confirmPassword))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ simple ->
                        loading.setValue(false)
                        if (simple.success) {
                            toastMessage.setValue(context.getString(R.string.success_change_pwd))
                            result.value = true
                        } else if (simple.errors.size > 0) {
                            alertMessage.setValue(simple.errors[0])
                        } else {
                            toastMessage.setValue(context.getString(R.string.error_change_pwd))
                        }
                    }, { throwable -> ApiExceptionRequest(throwable, "resetPassword error") })
        }
        return result
    }

    /**
     * The password defaults to empty, which validateRemoveAccount rejects, so callers must pass
     * one.
     */
    fun removeAccount(password: String = ""): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        result.value = false
        toastMessage.value = validateRemoveAccount(password)
        if (toastMessage.value.isNullOrEmpty()) {
            loading.value = true
            accountRepository.removeAccount(Request.RemoveAccount(password, false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ simple ->
                        loading.setValue(false)
                        if (simple.success) {
                            result.value = true
                        } else if (simple.errors.size > 0) {
                            alertMessage.setValue(simple.errors[0])
                        }
                    }, { throwable -> ApiExceptionRequest(throwable, "removeAccount error") })
        }
        return result
    }

    /**
     * Returns a cold Observable that makes no request until a caller subscribes; Tenant.id must be
     * set or the !! throws.
     */
    fun linkUser(): Observable<Response.Simple>? {
        return accountRepository.linkUser(Tenant.id!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The result is set to true both after the check and on error, so it signals that the check
     * finished, not whether the zone changed.
     */
    fun getCurrentZone(): LiveData<Boolean?> {
        val currentZoneResult = MutableLiveData<Boolean?>()
        // zoneClientMasterId must already be stored (signIn and getDetalhes store it for
        // multi-branch zones), otherwise the !! throws.
        accountRepository.getCurrentZone(UserPrefs(context).zoneClientMasterId!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ currentZone -> //there is a new zone
                    if (currentZone.tenantId.lowercase(Locale.ROOT) != Tenant.id!!.lowercase(Locale.ROOT)) {
                        // When the server reports a different tenant, the app switches to that
                        // zone before telling the user.
                        StoreMultitenantZoneViewModel.changeZone(currentZone.currentZone.addressId,
                                currentZone.currentZone.storeType,
                                currentZone.tenantId,
                                currentZone.currentZone.name)
                        alertMessage.setValue(this.context.getString(R.string.error_zone_changed, currentZone.currentZone.name))
                    }
                    currentZoneResult.value = true
                }, { currentZoneResult.value = true })
        return currentZoneResult
    }

    private fun subscribeInFirebaseMessagingTopic(email: String) { // topic name cannot contain the '@' character in the email so will be replaced for % in
        val topic = email.replace("@", "%")
        // addOnCompleteListener runs on success and on failure alike, so this log line appears
        // even when the subscription failed.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener {
            Log.d(TAG, "Firebase Messaging Subscribed to $topic topic")
        }
    }

    private fun unsubscribeFromFirebaseMessagingTopic(email: String) { // topic name cannot contain the '@' character in the email so will be replaced for % in
        // Must build exactly the same topic string as the subscribe method, or the unsubscribe
        // will target a different topic.
        val topic = email.replace("@", "%")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener {
            Log.d(TAG, "Firebase Messaging Unsubscribed from $topic topic")
        }
    }

    /**
     * A missing gender is filled with the male id on the passed model itself, which is why the
     * following !! cannot fail.
     */
    fun UserModelToRequestSignUp(model: UserModel): Request.SignUp {
        if (model.gender == null) model.gender = EnumGenderUtil.GenderId.male.genderId
        return Request.SignUp(model.name, model.email, model.cpf, model.phone, model.pwd, model.confirmPwd, model.birthday, model.gender!!)
    }

    /**
     * Carries only the editable profile fields: e-mail and password are not part of an update.
     */
    fun UserModelToUpdate(model: UserModel): Request.Update {
        if (model.gender == null) model.gender = EnumGenderUtil.GenderId.male.genderId
        return Request.Update(model.name, model.cpf, model.phone, model.birthday, model.gender!!)
    }

    /**
     * Same defaulting as the other mappers, plus the external token and provider name.
     */
    fun UserModelToExternalSignUp(model: UserModel, externalAccessToken: String, provider: String): Request.ExternalSignUp {
        if (model.gender == null) model.gender = EnumGenderUtil.GenderId.male.genderId
        return Request.ExternalSignUp(model.name, model.email, model.cpf, model.phone, model.birthday, model.gender!!, externalAccessToken, provider)
    }

    /**
     * The checks run top to bottom and the first failure's message is returned, so the user sees
     * one problem at a time.
     */
    fun validateSignUp(signUp: Request.SignUp): String {
        return when {
            signUp.userName == null || signUp.userName.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_complete_name)
            // The name needs at least two non-blank words: "Ana Souza" passes, while "Ana" and
            // "Ana   " (split into "Ana" plus blanks, which are filtered out) fail.
            signUp.userName.split(" ").filter { it.trim().isNotEmpty() }.size <= 1 -> stringUtil.getString(R.string.error_complete_name_invalid)
            signUp.phone == null || signUp.phone.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_phone)
            // Only digits count, so "(11) 9876-543" gives 9 digits and is rejected, while ten or
            // more pass.
            stringUtil.onlyNumbers(signUp.phone).length < 10 -> context.getString(R.string.error_invalid_tel_number)
            signUp.cpf == null || signUp.cpf.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_cpf)
            !Validator.isCPF(signUp.cpf) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_cpf)
            signUp.email == null || signUp.email.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_email)
            !Validator.isEmail(signUp.email) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_email)
            signUp.password == null || signUp.password.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_pwd)
            // The length check runs before the match check, so "abc" with "abc" reports the length
            // error.
            signUp.password.length < 6 -> context.getString(R.string.error_invalid_pwd_length)
            signUp.confirmPassword == null || signUp.confirmPassword.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_confirm_pwd)
            !signUp.password.equals(signUp.confirmPassword) -> context.getString(R.string.error_invalid_pwds)
            signUp.gender == null -> ""
            signUp.birthDate == null || signUp.birthDate.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_birth_date)
            else -> ""
        }
    }

    /**
     * Used by signIn before any request; a malformed e-mail is caught here, before the password
     * check.
     */
    fun validateSignIn(email: String, pwd: String): String {
        return when {
            email.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_email)
            !Validator.isEmail(email) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_email)
            pwd.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_pwd)
            else -> ""
        }
    }

    /**
     * Same name, phone and CPF rules as sign-up, but without the phone digit count and with no
     * e-mail or password checks.
     */
    fun validateUpdate(signUp: Request.Update): String {
        return when {
            signUp.userName == null || signUp.userName.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_complete_name)
            signUp.userName.split(" ").filter { it.trim().isNotEmpty() }.size <= 1 -> stringUtil.getString(R.string.error_complete_name_invalid)
            signUp.phone == null || signUp.phone.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_phone)
            signUp.cpf == null || signUp.cpf.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_cpf)
            !Validator.isCPF(signUp.cpf) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_cpf)
            signUp.gender == null -> ""
            signUp.birthDate == null || signUp.birthDate.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_birth_date)
            else -> ""
        }
    }

    fun validateResetPassword(email: String): String {
        return when {
            email.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_email)
            else -> ""
        }
    }

    /**
     * Confirmation only has to be non-empty before the length check; for example new "abc" and
     * confirmation "abd" report the length error, not the mismatch.
     */
    fun validateChangePassword(oldPassword: String, newPassword: String, confirmPassword: String): String {
        return when {
            oldPassword.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_old_pwd)
            newPassword.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_new_pwd)
            confirmPassword.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_new_pwd)
            newPassword.length < 6 -> context.getString(R.string.error_invalid_new_pwd_length)
            !newPassword.equals(confirmPassword) -> context.getString(R.string.error_invalid_pwds)
            else -> ""
        }
    }

    /**
     * Only an empty password is rejected; the server checks whether it is correct.
     */
    fun validateRemoveAccount(password: String): String {
        return password.length.let {
            when {
                it == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_pwd)
                else -> ""
            }
        }
    }

    /**
     * Same as sign-up validation without the password checks, since the external token replaces
     * them.
     */
    fun validateExternalSignUp(signUp: Request.ExternalSignUp): String {
        return when {
            signUp.userName == null || signUp.userName.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_complete_name)
            signUp.userName.split(" ").filter { it.trim().isNotEmpty() }.size <= 1 -> stringUtil.getString(R.string.error_complete_name_invalid)
            signUp.phone == null || signUp.phone.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_phone)
            signUp.cpf == null || signUp.cpf.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_cpf)
            !Validator.isCPF(signUp.cpf) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_cpf)
            signUp.email == null || signUp.email.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_email)
            !Validator.isEmail(signUp.email) -> stringUtil.format(R.string.error_invalid_field, R.string.hint_email)
            signUp.gender == null -> ""
            signUp.birthDate == null || signUp.birthDate.length == 0 -> stringUtil.format(R.string.error_require_field, R.string.hint_birth_date)
            else -> ""
        }
    }
}
