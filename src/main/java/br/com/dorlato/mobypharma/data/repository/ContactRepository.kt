/*
 * Serves store contacts and social links as RxJava Observables, reading the local DAOs first and
 * falling back to lists built from the app's string resources when the database has no rows. Both
 * getList and getSocialList chain the DAO stream through concatMap, choosing per emission whether
 * to pass local rows through or switch to the resource list. The clearCache field is state shared
 * between getList and the lambda it builds, and resource-derived social lists are written back to
 * the DAO in the background.
 */
package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.data.local.SocialDao
import br.com.dorlato.mobypharma.data.local.StoreContactDao
import br.com.dorlato.mobypharma.data.local.StoreContactPhoneDao
import br.com.dorlato.mobypharma.data.mapper.ContactMap
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api

import io.reactivex.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactRepository (private val application: Application,
                         private val db: StoreContactDao,
                         private val dbPhones: StoreContactPhoneDao,
                         private val dbSocial: SocialDao
) {

    private var context = application.applicationContext
    private var api = Api.create(context)
    private var clearCache: Boolean = false

    /** Lê a lista do resources **/
    fun getListFromResource(): Observable<List<StoreContactModel>> {
        // Parsing runs only when subscribed, on the subscriber's thread, and the Observable emits
        // exactly one list and then completes.
        return Observable.create { emitter ->

            val string = application.resources.getString(R.string.stores)
            emitter.onNext(ContactMap.stringToContactMapList(string))
            emitter.onComplete()
        }
    }

    fun upsertList(models: List<StoreContactModel>) {
        //TODO: Inserir ou atualizar no DB
    }

    fun getListFromDB(): Observable<List<StoreContactModel>> {

        return db.getList().toObservable()
    }


    fun getList(clearCache: Boolean = false): Observable<List<StoreContactModel>> {

        // Kept in a field so the concatMap lambda below can read it and clear it after the first
        // forced reload.
        this.clearCache = clearCache

        return getListFromDB()
            .concatMap { localData: List<StoreContactModel> ->
                if (localData.isNotEmpty() && !this.clearCache) {
                    Observable.just(localData)

                } else {

                    this.clearCache = false
                    getListFromResource()
                        .doAfterNext {
                            // The write-back only happens when the DB was empty, not when a reload
                            // was forced on a populated table.
                            if (localData.isEmpty()) {
                                deleteAll()
                                upsertList(it)
                            }
                        }
                }
            }
    }

    fun deleteAll() {
        //TODO: Remover do DB
    }

    /**
     * Both tables are cleared before any insert, and phones are then inserted store by store from
     * each model's phones. All of this runs synchronously on the caller's thread.
     */
    fun deleteAndUpsertAll(models: List<StoreContactModel>) {

        db.deleteAll()
        dbPhones.deleteAll()
        db.upsertAll(models)
        for (item in models) {
            dbPhones.upsertAll(item.phones)
        }
    }

    /** Social list functions **/

    fun getSocialList(): Observable<List<SocialModel>> {

        // An empty or null DB result falls back to resources and persists the adjusted list.
        // Otherwise the stored list is adjusted on every read, so the Instagram value always comes
        // from the current resources.
        return dbSocial.getList().toObservable().concatMap {
            localData ->
            if (localData.isNullOrEmpty()) {
                getSocialListFromResource()
                    .map { adjustSocialList(it) }
                    .doAfterNext {
                        // Runs after the adjusted list is delivered downstream, then stores
                        // it.
                        upsertSocialList(it)
                    }

            } else {
                Observable.just(adjustSocialList(localData))
            }
        }
    }

    /**
     * Mutates matching items in place and returns a new list. Empty input returns an empty list
     * even when the Instagram resource has a value. Example: [facebook] with a non-empty Instagram
     * string yields [facebook, instagram].
     */
    private fun adjustSocialList(socialList: List<SocialModel>): List<SocialModel> {

        val result = ArrayList<SocialModel>()

        if (socialList.isNullOrEmpty()) return result

        var hasInstagram = false
        val instagram = application.resources.getString(R.string.instagram)

        for (item in socialList) {
            if (item.nome == EnumSocial.Social.INSTAGRAM.string) { // Aplica o valor do R.string

                hasInstagram = true
                item.valor = instagram
            }

            result.add(item)
        }

        // A new Instagram entry is appended only when none was found and the resource string is
        // not empty.
        if (!hasInstagram && instagram.isNotEmpty()) {

            // Adiciona o instagram na lista
            val model = SocialModel(
                EnumSocial.Social.INSTAGRAM.string,
                instagram,
                "social",
                null,
                EnumSocial.Social.INSTAGRAM.string)

            result.add(model)
        }

        return result
    }

    fun getSocialListFromResource(): Observable<List<SocialModel>> {
        return Observable.create { emitter ->

            emitter.onNext(
                ContactMap.resourcesToSocialList(
                    application.resources
                )
            )
            emitter.onComplete()
        }
    }

    fun upsertSocialList(models: List<SocialModel>) {

        // The insert is launched in GlobalScope, so this returns before the write finishes and the
        // caller never sees its outcome.
        GlobalScope.launch {
            dbSocial.upsertAll(models)
        }
    }

    fun deleteAllSocialList() {
        //TODO: Remover lista
    }

    /**
     * Phones are looked up by the store's id.
     */
    fun getStoreContactPhones(store: StoreContactModel):Observable<List<StoreContactPhoneModel>>{
        return dbPhones.getList(store.id).toObservable()
    }
}
