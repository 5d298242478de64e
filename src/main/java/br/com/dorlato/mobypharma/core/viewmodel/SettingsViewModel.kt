/*
 * Loads tenant configuration from the settings repository and caches it in UserPrefs and the
 * contact repository. Single lookups (a tenant key, the payment provider, a PagSeguro session id)
 * are each exposed as a LiveData that is filled once the request finishes, or set to null on
 * failure after the error goes to ApiExceptionRequest. updateSettings chains several requests.
 * Lockers come first, then app modules once the lockers result is stored. Alongside that, the
 * privacy term is fetched and then institutional data, which rewrites the social links and store
 * contacts. Its Observable reports true or false and then completes.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.mapper.AppModulesMap
import br.com.dorlato.mobypharma.data.mapper.ContactMap
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.data.repository.ContactRepository
import br.com.dorlato.mobypharma.data.repository.SettingsRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Settings requests go through settingsRepository, while contactRepository stores the social list
 * and the store contacts.
 */
class SettingsViewModel(application: Application, private val settingsRepository: SettingsRepository, private val contactRepository: ContactRepository) : BaseViewModel(application) {

     /**
      * Application context rather than an activity's, used to open UserPrefs inside
      * updateSettings.
      */
     var context: Context = application.applicationContext

    /**
     * Returns at once with an empty LiveData; observers then see the response, or null if the
     * request fails.
     */
    fun getTenantSettingsForKey(key: String) : LiveData<Response.TenantSettingsForKey>{
        val data =  MutableLiveData<Response.TenantSettingsForKey>()
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which setting LiveData.value requires.
        settingsRepository.getTenantSettingsForKey(key).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({response ->
                data.value = response
            },{ exception ->
                data.value = null
                ApiExceptionRequest(exception, "getUnidades")
            })

        return data
    }

    /**
     * Same pattern as getTenantSettingsForKey: an empty LiveData now, and the response or null
     * later.
     */
    fun getProvedorPagamento(): LiveData<Response.ProvedorPagamento> {
        var data = MutableLiveData<Response.ProvedorPagamento>()

        settingsRepository.getProvedorPagamento()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    data.value = response
                },
                { e ->
                    data.value = null
                    ApiExceptionRequest(e, "getProvedorPagamento")
                })
        return data

    }

    fun getPagSeguroSessionID() : LiveData<Response.PagSeguroSessionID> {
        var data = MutableLiveData<Response.PagSeguroSessionID>()

        settingsRepository.getPagSeguroSessionID().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
            subscribe({response ->
                data.value = response
            }, {e ->
                data.value = null
                ApiExceptionRequest(e, "getPagSeguroSessionID")
            })
        return data
    }

    /**
     * Emits true once institutional data has been handled or was absent, and false when the app
     * modules or institutional request fails, then completes.
     */
    fun updateSettings() : Observable<Boolean> {
        val prefs = UserPrefs(context)

        // The body runs when a subscriber subscribes, so none of the requests below start before
        // that.
        return Observable.create{ obs ->
            var doneLockers = MutableLiveData<Boolean>()

            // Lockers settings come first; doneLockers turns true after either outcome so the app
            // modules step can follow.
            settingsRepository.getTenantSettingsForKey("Lockers")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({response ->
                    var json : JSONObject? = null
                    try {
                        // The stored value is a JSON string; if it does not parse, the message is
                        // logged and lockers is stored as null.
                        json = JSONObject(response.value)
                    }catch (e: Exception){
                        e.message?.let { Log.d("convertLockersToJSON", it) }
                    }
                    prefs.lockers = json
                    doneLockers.value = true
                },{ e ->
                    Log.d("getLockers", "Erro ao carregar configurações de lockers"+e.message)
                    prefs.lockers = null
                    doneLockers.value = true
                })

            //APP MODULES
            Handler(Looper.getMainLooper()).post {
                // observeForever may only be called on the main thread, hence the post; the
                // observer runs when doneLockers is set, so app modules are fetched after the
                // lockers result is saved.
                doneLockers.observeForever {
                    settingsRepository.getTenantSettingsForKey("AppModules")
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ response ->

                            val appModules = AppModulesMap.stringToModel(response.value)
                            // Copies the loyalty and chatbot flags from the parsed modules into
                            // prefs.
                            prefs.loyalty = appModules.loyalty
                            prefs.chatBot = appModules.chatbot

                        },{ e->
                            obs.onNext(false)
                            // An app modules failure ends updateSettings with false.
                            obs.onComplete()
                            ApiExceptionRequest(e, "AppModules")
                        })
                }

            }


            //PRIVACY TERM
            Handler(Looper.getMainLooper()).post {
                // Errors are swapped for an empty PrivacyTerm, whose null updatedAt leaves prefs
                // unchanged, so the completion callback still goes on to institutional data.
                settingsRepository.getPrivacyTerm().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .onErrorReturnItem(Response.PrivacyTerm(null, null, null))
                    .subscribe({response ->
                        if(prefs.privacyTermDate != response.updatedAt && response.updatedAt != null){
                            // A term is stored only when updatedAt is non-null and differs from
                            // the saved date; it then replaces both HTML texts and resets
                            // privacyTermAccepted to false.
                            prefs.privacyTermDate = response.updatedAt!!
                            prefs.privacyTermHTML = response.privacyTermHtml
                            prefs.privacyTermLgpdHTML = response.privacyTermLgpdHtml
                            prefs.privacyTermAccepted = false
                        }
                    },{ e->
                        ApiExceptionRequest(e, "getPrivacyTerm")
                    }, {
                        //CONTINUE TO INSTITUTIONAL DATA
                        settingsRepository.getInstitutionalData().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe ({ response ->
                                if(response.institutional != null) {
                                    prefs.institutionalVersion = response.institutional!!.version
                                    // The disposable is cleared inside the first emission, so only
                                    // the first social list from the repository is rewritten.
                                    val compositeDisposable = CompositeDisposable()
                                    var disposable = contactRepository.getSocialList()
                                    compositeDisposable.add(disposable.subscribe { list ->
                                        compositeDisposable.clear()
                                        list.forEach {
                                            when (it.nome) {
                                                // Each known network name takes the matching
                                                // institutional field, e.g. a Facebook entry gets
                                                // facebookId; entries with other names keep their
                                                // value.
                                                EnumSocial.Social.FACEBOOK.string -> it.valor =
                                                    if (response.institutional?.facebookId != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.facebookId else null
                                                EnumSocial.Social.TWITTER.string -> it.valor =
                                                    if (response.institutional?.twitter != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.twitter else null
                                                EnumSocial.Social.WEBSITE.string -> it.valor =
                                                    if (response.institutional?.website != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.website else null
                                                EnumSocial.Social.GOOGLEPLUS.string -> it.valor =
                                                    if (response.institutional?.googlePlus != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.googlePlus else null
                                                EnumSocial.Social.YOUTUBE.string -> it.valor =
                                                    if (response.institutional?.youtube != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.youtube else null
                                                EnumSocial.Social.WHATSAPP.string -> it.valor =
                                                    if (response.institutional?.whatsapp != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.whatsapp else null
                                                EnumSocial.Social.INFO.string -> it.valor =
                                                    if (response.institutional?.sobre != null || ZoneSettings.contactUpdateOnSwitch) response.institutional!!.sobre else null
                                            }
                                        }
                                        //Institucional
                                        contactRepository.upsertSocialList(list)
                                        // Store contacts are replaced wholesale with those parsed
                                        // from the stores field.
                                        contactRepository.deleteAndUpsertAll(ContactMap.stringToContactMapList(response.institutional!!.stores))

                                        // Success is signalled only after both contact writes have
                                        // been requested.
                                        obs.onNext(true)
                                        obs.onComplete()
                                    })
                                }else{
                                    // A response without an institutional block still counts as
                                    // success.
                                    obs.onNext(true)
                                    obs.onComplete()
                                }
                            },{e ->
                                obs.onNext(false)
                                // A failed institutional request ends updateSettings with false.
                                obs.onComplete()
                                ApiExceptionRequest(e, "getInstitutional")
                            })
                    })
            }
        }
    }
}
