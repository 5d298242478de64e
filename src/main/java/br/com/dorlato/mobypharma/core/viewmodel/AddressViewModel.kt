/*
 * Serves address screens through LiveData filled from AddressRepository, running each database or
 * API call on the io scheduler and handling its result on the main thread, where LiveData values
 * may be set. The list, getById, getByCep and saveAddress calls each fill a LiveData and switch
 * the inherited loading flag around the work. sync chains its phases through MutableLiveData flags
 * watched with observeForever. It first pushes locally pending addresses to the API one at a time,
 * then can pull the API list, merge it into the local database by apiid and delete local rows
 * whose apiid the API no longer returns. Subscriptions kept in syncDisposables and
 * loadDataDisposable are disposed in onCleared.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.app.data.mapper.AddressMap
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.Validator
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.data.repository.AddressRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The list getter and sync, getById, getByCep and saveAddress must be called on the main thread,
 * since each sets LiveData values and sync also registers observeForever observers, and LiveData
 * allows both only there.
 */
class AddressViewModel(application: Application, private val addressRepository: AddressRepository) :
        BaseViewModel(application) {

    /**
     * The application context, not an Activity's, so holding it here does not keep a screen alive.
     */
    var context: Context? = application.applicationContext
    /**
     * Backing store exposed read-only through list; it holds the stored addresses, or the value
     * emptyList returns for the no-address label when the table is empty.
     */
    private var addresses = MutableLiveData<List<IModel>>()
    /**
     * Holds the sync subscriptions added to it, so onCleared can cancel them together.
     */
    private val syncDisposables = CompositeDisposable()
    /**
     * The last list load, kept so a new load can cancel it before starting.
     */
    private var loadDataDisposable: Disposable? = null

    /* [START] Utils */
    private var stringUtil = StringUtil(application)
    /* [END] Utils */

    val list: LiveData<List<IModel>>
        get() {
            // Every read of list starts a new database query, but the same LiveData is returned
            // each time, so observers attached earlier also receive the refreshed value.
            loadData()
            return addresses
        }

    /**
     * getApiAndRefreshBD adds the download, merge and delete phase after the upload. startLoading
     * sets loading at the start, and stopLoadingOnFinish clears it when result turns true. The
     * returned LiveData is only ever set to true, also after errors, so it marks that the run
     * ended, not that it succeeded.
     */
    fun sync(getApiAndRefreshBD: Boolean = true, startLoading: Boolean = false, stopLoadingOnFinish: Boolean = false): LiveData<Boolean> {
        if(startLoading) {
            loading.value = true
        }

        // A new LiveData per call, so each run reports its own end.
        val result = MutableLiveData<Boolean>()

        val TAG = "SyncAddress"

        // Each phase sets a flag and the next phase runs inside that flag's observer. This keeps
        // the order upload, download, merge, delete even though every repository call is
        // asynchronous.
        val consultarDBFinished = MutableLiveData<Boolean>()
        // Only the first emission or error of the pending-address query is used. A second emission
        // would otherwise append the same addresses again and start a second upload walk.
        var callbackFinished = false
        // Filled inside the query callback and read by the consultarDBFinished observer, which
        // runs only after the callback has filled it.
        val list = arrayListOf<AddressModel>()
        syncLog(TAG, "Consultando endereços do banco para sincronizar na API")
        val s1 = addressRepository.getListFromDBToSyncInAPI()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(!callbackFinished) {
                        callbackFinished = true
                        syncLog(TAG, "${it.size} endereços para sincronizar")
                        for (ad in it)
                            list.add(ad)
                        consultarDBFinished.value = true
                    }
                }, {
                    if(!callbackFinished) {
                        callbackFinished = true
                        syncLog(TAG, it.message)
                        // An error still sets the flag, so the run goes on with an empty list and
                        // skips the upload.
                        consultarDBFinished.value = true
                    }
                })
        syncDisposables.add(s1)

        /** Obs: salvar API apenas se list.size > 0 */
        val saveApiFinished = MutableLiveData<Boolean>()
        // An empty list skips the API and sets saveApiFinished at once; otherwise saveAddressToApi
        // sets it after its last element.
        consultarDBFinished.observeForever {
            if(list.size > 0) {
                syncLog(TAG, "Atualizando endereços na API")
                saveAddressToApi(list, saveApiFinished, this, TAG, 0)
            }
            else saveApiFinished.value = true
        }

        if(getApiAndRefreshBD) {
            saveApiFinished.observeForever {

                syncLog(TAG, "Consultando endereços na API para atualizar no banco local")

                val consultarAPItoRefreshList = arrayListOf<AddressModel>()
                val finishedConsultarAPI = MutableLiveData<Boolean>()
                // Used as a set of the apiids the API returned; the stored 0 is never read, only
                // whether a key is present.
                val consultarDBModels = HashMap<Int, Int>()

                val s2 = addressRepository.getListFromApi()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            syncLog(TAG, "${it.size} endereços encontrados")
                            if (it.size > 0)
                                for (ad in it)
                                    // API entries without apiid are dropped, so they are neither
                                    // merged nor counted as present when deletions are decided.
                                    if (ad.apiid != null) {
                                        consultarAPItoRefreshList.add(ad)
                                        consultarDBModels[ad.apiid!!] = 0
                                    }
                            finishedConsultarAPI.value = true
                        }, {
                            syncLog(TAG, "Erro ao consultar endereços da API: " + it.message)
                            // false ends the run through the else branch of the observer below,
                            // leaving the local database untouched.
                            finishedConsultarAPI.value = false
                        })

                finishedConsultarAPI.observeForever {
                    if(it == true) {
                        /** Passo 1: consultar banco local */
                        val consultarDBIndex = HashMap<Int, Int>()
                        val listDBRefreshed = arrayListOf<AddressModel>()
                        val finishedRefreshDB = MutableLiveData<Boolean>()
                        // Holds the local database rows, and consultarDBIndex maps each row's
                        // apiid to its position here. Example: rows A (apiid 7), B (no apiid) and
                        // C (apiid 9) give {7→0, 9→2}.
                        val consultarAPIModels = ArrayList<AddressModel>()

                        var consultarDBFinished2 = false

                        syncLog(TAG, "Consultando endereços do banco local")
                        val s3 = addressRepository.getListFromDB()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    // Same first-callback-only guard as the pending-address query.
                                    if (!consultarDBFinished2) {
                                        consultarDBFinished2 = true
                                        syncLog(TAG, "${it.size} endereços encontrados")
                                        if (it.size > 0) {
                                            var index = 0
                                            for (ad in it) {
                                                consultarAPIModels.add(ad)
                                                if (ad.apiid != null) consultarDBIndex[ad.apiid!!] = index
                                                index++
                                            }
                                        }
                                        finishedRefreshDB.value = true
                                    }
                                }, {
                                    if (!consultarDBFinished2) {
                                        consultarDBFinished2 = true
                                        syncLog(TAG, "Erro ao consultar endereços do banco local: " + it.message)
                                        finishedRefreshDB.value = false
                                    }
                                })
                        syncDisposables.add(s3)
                        /** Atualizar no banco local os endereços da API */
                        finishedRefreshDB.observeForever {
                            // A failed local read ends the run as finished, with no merge and no
                            // deletion.
                            if (it != true) { result.value = true; return@observeForever }
                            /** Atualizar apenas se tiver algo */
                            for (ad in consultarAPItoRefreshList) {
                                // An API address whose apiid matches a local row takes that row's
                                // id and tipo, so it is written with the existing row's id and the
                                // locally stored tipo. Unmatched ones keep the id they came with.
                                // Example: API address apiid 7, local row id 3 at index 0 → saved
                                // with id 3.
                                if (consultarDBIndex[ad.apiid!!] != null) {
                                    val dbModel = consultarAPIModels[consultarDBIndex[ad.apiid!!]!!]
                                    ad.id = dbModel.id
                                    ad.tipo = dbModel.tipo
                                }
                                // Everything coming from the API is marked as synced before it is
                                // written.
                                ad.sync = true
                                listDBRefreshed.add(ad)
                            }

                            // This new flag shadows the outer finishedRefreshDB. The delete step
                            // waits on it, so deletions start only after every write has been
                            // tried.
                            val finishedRefreshDB = MutableLiveData<Boolean>()
                            if (listDBRefreshed.size > 0) saveAddressToDb(listDBRefreshed, finishedRefreshDB, this, TAG, 0)
                            else finishedRefreshDB.value = true

                            /** Deletar do banco local os endereços que não vieram da API */
                            finishedRefreshDB.observeForever {
                                val listDelete = arrayListOf<AddressModel>()
                                // A local row is removed when it has an apiid the API did not
                                // return; rows without apiid are kept. Example: local apiids {7,
                                // 9} and API apiids {7} remove only the row with 9.
                                if(consultarAPIModels.size > 0) {
                                    for (ad in consultarAPIModels) {
                                        if(ad.apiid != null)
                                            if (consultarDBModels[ad.apiid!!] == null) {
                                                listDelete.add(ad)
                                                syncLog(TAG, "Removendo do banco de dados local. ApiID: ${ad.apiid}")
                                            }
                                    }

                                    if(listDelete.isNotEmpty()) {
                                        val s4 = addressRepository.deleteFromDBByApiId(listDelete)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe({
                                                    syncLog(TAG, "Endereços removidos com sucesso no banco de dados")
                                                    result.value = true
                                                }, {
                                                    syncLog(TAG, "Erro ao remover do banco de dados: ${it.message}")
                                                    // A failed delete is logged and still reported as
                                                    // finished.
                                                    result.value = true
                                                })
                                    } else {
                                        result.value = true
                                    }
                                } else {
                                    result.value = true
                                }
                            }
                        }
                    } else {
                        result.value = true
                    }
                }
            }
        } else {
            // Without the download phase, the run ends as soon as the upload phase sets
            // saveApiFinished.
            saveApiFinished.observeForever {
                result.value = true
            }
        }

        // Loading is cleared here only when stopLoadingOnFinish is set; otherwise it stays as the
        // caller left it.
        result.observeForever {
            if(it != null && it == true) {
                if(stopLoadingOnFinish) loading.value = false
                syncLog(TAG, "Sync concluído")
            }
        }
        return result
    }

    /**
     * Uploads list[index] and then recurses with index + 1 from inside the callbacks. Addresses
     * therefore reach the API strictly one after another, each starting only after the previous
     * upload and its local write end. Every failure is skipped rather than stopping the walk.
     * Example: with two addresses it runs index 0, then 1, and at index 2 sets SaveApiFinished to
     * true.
     */
    private fun saveAddressToApi(list: ArrayList<AddressModel>, SaveApiFinished: MutableLiveData<Boolean>, viewModel: AddressViewModel, TAG: String, index: Int) {

        // Also ends at once for an empty list.
        if(index >= list.size) {
            SaveApiFinished.value = true
            return
        }

        val address = list[index]
        syncLog(TAG, "Enviando endereço. ID: ${address.id} - ApiID: ${address.apiid}")

        val s1 = addressRepository.saveAddressApi(AddressMap.AddressModelToRequestAdressUpdate(address))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(it.success) {
                        val id = it.enderecoId
                        syncLog(TAG, "Endereço enviado com sucesso")
                        syncLog(TAG, "Atualizando endereço no banco de dados (Setando sync=true e apiid=${it.enderecoId})")

                        // The API's enderecoId becomes the local apiid and sync is set, then the
                        // row is written back so the local record holds both.
                        address.apiid = it.enderecoId
                        address.sync = true

                        val s2 = addressRepository.saveAddressDB(address)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    syncLog(TAG, "Endereço salvo com sucesso no banco de dados")
                                    saveAddressToApi(list, SaveApiFinished, viewModel, TAG, index + 1)
                                }, {
                                    syncLog(TAG, "Erro ao salvar no banco de dados: ${it.message}")
                                    // The walk moves on whether or not the local write worked.
                                    saveAddressToApi(list, SaveApiFinished, viewModel, TAG, index + 1)
                                })
                    } else {
                        syncLog(TAG, "Erro ao enviar endereço: ${it.errors[0] as String}")
                        saveAddressToApi(list, SaveApiFinished, viewModel, TAG, index + 1)
                    }
                }, {
                    syncLog(TAG, "Erro ao enviar endereço: ${it.message}")
                    saveAddressToApi(list, SaveApiFinished, viewModel, TAG, index + 1)
                })
    }

    /**
     * Same sequential walk as saveAddressToApi, but each address is only written to the local
     * database; ref turns true after the last attempt even if some writes failed.
     */
    private fun saveAddressToDb(list: ArrayList<AddressModel>, ref: MutableLiveData<Boolean>, viewModel: AddressViewModel, TAG: String, index: Int) {
        if(index >= list.size) {
            ref.value = true
            return
        }

        val address = list[index]
        syncLog(TAG, "Inserindo/Atualizando endereço no banco de dados. ID: ${address.id}, ApiID: ${address.apiid}")

        val s1 = addressRepository.saveAddressDB(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    syncLog(TAG, "Endereço salvo com sucesso no banco de dados")
                    saveAddressToDb(list, ref, viewModel, TAG, index + 1)
                }, {
                    syncLog(TAG, "Erro ao salvar no banco de dados: ${it.message}")
                    saveAddressToDb(list, ref, viewModel, TAG, index + 1)
                })
    }

    /**
     * Cancels the earlier load first, so only the newest query can update addresses.
     */
    private fun loadData() {
        loading.value = true
        loadDataDisposable?.dispose()
        val s = addressRepository.getListFromDB()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false
                    if (it.isEmpty()) addresses.value = emptyList(R.string.label_no_address) else addresses.value = it
                }, {
                    // On error, loading is not reset here. The error is passed to
                    // ApiExceptionRequest and logged.
                    ApiExceptionRequest(it, "loadData")
                    it.message?.let { it1 -> Log.e("loadData", it1) }
                })
        loadDataDisposable = s
    }

    /**
     * Returns a new LiveData per call that receives the stored address once the query completes.
     */
    fun getById(addressId: Long): LiveData<AddressModel> {
        loading.value = true
        val result = MutableLiveData<AddressModel>()
        // On error a log line is written, loading is turned off and result is set to null.
        val s = addressRepository.getByIdFromDB(addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false
                    result.value = it
                }, {
                    it.message?.let { it1 -> Log.e("getById", it1) }
                    loading.value = false
                    result.value = null
                })
        return result
    }

    /**
     * result gets data only when the response reports success and carries data, and null
     * otherwise. On a thrown error, continueOnError gives null with loading off. Without it the
     * error goes to ApiExceptionRequest, and result gets no value here.
     */
    fun getByCep(cep: String, continueOnError: Boolean = false): LiveData<Response.AddressByCepObject> {
        val result = MutableLiveData<Response.AddressByCepObject>()
        loading.value = true
        val s = addressRepository.getByCep(cep)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false
                    if (it.success && it.data != null) result.value = it.data else result.value = null
                }, {
                    if (continueOnError) {
                        it.message?.let { it1 -> Log.e("getByCep", it1) }
                        result.value = null
                        loading.value = false
                    } else ApiExceptionRequest(it, "getByCep")
                })

        return result
    }

    /**
     * Saves locally, sends to the API, then saves locally again with the API id. The id from the
     * first save is copied onto the address, so the request and the second save carry it. If the
     * API call throws or the second write fails, result is still the address. A failed first save
     * goes to ApiExceptionRequest and leaves result without a value.
     */
    fun saveAddress(address: AddressModel): LiveData<AddressModel> {
        val result = MutableLiveData<AddressModel>()
        // An empty validation string means the address is valid. On any message, the returned
        // LiveData gets null and nothing is saved.
        toastMessage.value = validateAddress(address)
        // The null check only guards the !! read, since validateAddress never returns null.
        if (toastMessage.value != null && !toastMessage.value!!.isEmpty()) return result.apply { value = null }

        loading.value = true
        addressRepository.saveAddressDB(address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val addressId = it
                    address.id = addressId
                    addressRepository.saveAddressApi(AddressMap.AddressModelToRequestAdressUpdate(address))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                // When the API reports failure, result gets null before loading
                                // ends, so the screen is no longer saving when it hides the mask.
                                if (!it.success) {
                                    result.value = null
                                    loading.value = false
                                    Log.d("saveAddressApi", it.errors.toString())
                                } else {
                                    address.apiid = it.enderecoId
                                    address.sync = true
                                    addressRepository.saveAddressDB(address)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe({
                                                result.value = address
                                                loading.value = false
                                            }, {
                                                loading.value = false
                                                it.message?.let { it1 -> Log.d("saveAddressDB", it1) }
                                                // The address is returned although its apiid and
                                                // sync state may not have been written locally.
                                                result.value = address
                                            })
                                }
                            }, {
                                loading.value = false
                                it.message?.let { it1 -> Log.d("saveAddressApi", it1) }
                                // The address keeps its first local save but gets no apiid here.
                                result.value = address
                            })
                }, {
                    ApiExceptionRequest(it, "saveAddressDB")
                })
        return result
    }

    /**
     * Checks fields in a fixed order and returns the message for the first one that fails, or an
     * empty string if all pass. CEP is checked for presence and then with Validator.isCep.
     * endereco, numero, bairro, estado and cidade are only checked for being non-null and
     * non-empty. Example: a valid CEP with empty numero and empty cidade yields only the
     * required-field message for the number hint.
     */
    fun validateAddress(address: AddressModel): String {
        var validation = ""
        // A CEP that is present but fails Validator.isCep gives the invalid-field message, even
        // when later fields are empty.
        if (address.cep == null || address.cep!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_cep) else if ((address.cep != null && address.cep!!.length != 0) && !Validator.isCep(address.cep!!)) validation = stringUtil.format(R.string.error_invalid_field, R.string.hint_cep) else if (address.endereco == null || address.endereco!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_address) else if (address.numero == null || address.numero!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_address_number) else if (address.bairro == null || address.bairro!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_address_neighborhood) else if (address.estado == null || address.estado!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_address_state) else if (address.cidade == null || address.cidade!!.length == 0) validation = stringUtil.format(R.string.error_require_field, R.string.hint_address_city)
        return validation
    }

    /** Log do sync desativado: não faz nada */
    private fun syncLog(TAG: String, message: String?) {
    }

    /**
     * Disposes the sync subscriptions held in syncDisposables and the last list load before the
     * base cleanup.
     */
    override fun onCleared() {
        syncDisposables.dispose()
        loadDataDisposable?.dispose()
        super.onCleared()
    }
}
