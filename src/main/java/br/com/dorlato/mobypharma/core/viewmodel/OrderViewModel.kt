/*
 * Connects the order screens to the order, item, message, attachment and payment-data repositories
 * and exposes each result as LiveData. Nearly every method subscribes to an RxJava source on the
 * io scheduler, receives on the main thread, and writes the outcome into a fresh MutableLiveData
 * that it returns straight away, so callers observe rather than wait. Multi-step jobs (full sync,
 * order detail sync, message sync) are chained through private Boolean LiveData flags with
 * observeForever, so each stage starts only when the previous one posts a value. Payment-method
 * lookups instead enqueue calls with callback objects that receive the target LiveData and this
 * view model. Card and bank-slip validators return the first error message, or an empty string
 * when the input passes.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import br.com.dorlato.app.data.mapper.OrderMap
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.LuhnUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.Validator
import br.com.dorlato.mobypharma.core.utils.getJSONByDotString
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.data.repository.OrderAttachmentRepository
import br.com.dorlato.mobypharma.data.repository.OrderDadosPagamentoRepository
import br.com.dorlato.mobypharma.data.repository.OrderItemRepository
import br.com.dorlato.mobypharma.data.repository.OrderMessageRepository
import br.com.dorlato.mobypharma.data.repository.OrderRepository
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Takes one repository per order-related table or endpoint; the parent view model receives the
 * application and supplies the loading flag, alertMessage, emptyList and ApiExceptionRequest used
 * throughout.
 */
class OrderViewModel(
    application: Application,
    private val orderRepository: OrderRepository,
    private val orderAttachmentRepository: OrderAttachmentRepository,
    private val orderItemRepository: OrderItemRepository,
    private val orderMessageRepository: OrderMessageRepository,
    private val orderDadosPagamentoRepository: OrderDadosPagamentoRepository
) : BaseViewModel(application) {

    /**
     * Application context, used when converting attachment entities to models and when reading the
     * phone-number error string.
     */
    var context = application.applicationContext
    /**
     * Backing store for getList; the same instance is returned on every call and is refilled by
     * each loadData.
     */
    private var orders = MutableLiveData<List<IModel>>()
    private var stringUtil = StringUtil(application)
    /**
     * Holds only the subscriptions made by generatePixPayment, so that dispose() can cancel a Pix
     * request or its local save still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts a fresh database read on every call, so observers of the returned LiveData see a new
     * value after each call, not only the first.
     */
    fun getList(
        startLoading: Boolean = true,
        stopLoadingOnFinish: Boolean = true
    ): LiveData<List<IModel>> {
        loadData(startLoading, stopLoadingOnFinish)
        return orders
    }

    //region sync
    fun sync(
        getApiAndRefreshBD: Boolean = true,
        startLoading: Boolean = false,
        stopLoadingOnFinish: Boolean = false
    ): LiveData<Boolean> {
        // Sync shows the loading indicator only when asked, because it is often run in the
        // background behind other screens.
        if (startLoading) loading.value = true
        val fetched = MutableLiveData<Boolean>()
        val TAG = "SyncOrder"
        val syncApiFetchedList = MutableLiveData<Boolean>()
        // Guards against a database source that emits more than once; without it the push stage
        // could be queued twice for the same orders.
        var syncApiFetchedListOnce = false
        var syncApiDisposable: Disposable? = null
        val modelsApiList = ArrayList<OrderModel>()

        //region Seta os pedidos com 'sync' = false para 'true'
        syncLog(TAG, "Consultando pedidos do banco para sincronizar na API")
        syncApiDisposable = orderRepository.getListFromDBToSyncInAPI()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                syncApiDisposable?.dispose()
                if (!syncApiFetchedListOnce) {
                    syncApiFetchedListOnce = true
                    syncLog(TAG, "${it.size} pedidos para sincronizar")
                    modelsApiList.addAll(it)
                    syncApiFetchedList.value = true
                }
            }, {
                // A failed query still releases the next stage with an empty list, so the sync
                // goes on to the API refresh instead of stalling.
                if (!syncApiFetchedListOnce) {
                    syncApiFetchedListOnce = true
                    syncLog(TAG, it.message)
                    syncApiFetchedList.value = true
                }
            })
        val modelsOKOnceList = MutableLiveData<Boolean>()
        // Push stage: local orders still waiting to be sent go to the API one at a time; with
        // none, the stage completes at once by setting modelsOKOnceList.
        syncApiFetchedList.observeForever {
            if (modelsApiList.isNotEmpty()) {
                syncLog(TAG, "Atualizando pedidos na API")
                // Starts the recursive upload at index 0; modelsOKOnceList is set to true only
                // after every order has been tried, whatever each one's outcome.
                saveOrdersSequentially(modelsApiList, modelsOKOnceList, TAG, 0)
            } else
                modelsOKOnceList.value = true
        }
        //endregion

        if (getApiAndRefreshBD) {
            //region Consulta os pedidos na API
            modelsOKOnceList.observeForever {
                syncLog(TAG, "Consultando pedidos na API para atualizar no banco local")
                val productsList = ArrayList<OrderModel>()
                val modelsApiOKOnceList = MutableLiveData<Boolean>()
                // Set of server apiids used later to find local orders that no longer exist on the
                // server.
                val tmpApiApIdApiKeyPosition = HashMap<Int, Int>()
                val apiFetchedLocalList = MutableLiveData<Boolean>()

                orderRepository.getListFromApi()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ it ->
                        syncLog(TAG, "${it.size} pedidos encontrados")
                        if (it.isNotEmpty()) {
                            it.forEach { categorie ->
                                if (categorie.apiid != null) {
                                    // Server orders without an apiid are dropped, because every
                                    // later match between server and local orders is by apiid.
                                    productsList.add(categorie)
                                    // Only the presence of the key is checked later
                                    tmpApiApIdApiKeyPosition[categorie.apiid!!] = 0
                                }
                            }
                        }
                        modelsApiOKOnceList.value = true
                    }, {
                        syncLog(TAG, "Erro ao consultar pedidos da API: " + it.message)
                        // On an API failure the flag becomes false, and the observer below ends
                        // the sync without touching the local database, so nothing is deleted when
                        // the server could not be read.
                        modelsApiOKOnceList.value = false
                    })

                modelsApiOKOnceList.observeForever {
                    if (it != null && it == true) {
                        //region Consulta os pedidos no banco do dispositivo
                        var localFetchedListOnce = false
                        val modelsLocalList = ArrayList<OrderModel>()
                        // Maps apiid to the index in modelsLocalList. Every row is appended, so
                        // the index from forEachIndexed equals the list position. Example: local
                        // [A(apiid 7), B(no apiid), C(apiid 9)] gives {7:0, 9:2}. With duplicate
                        // apiids the last row wins.
                        val tmpApiApIdLocalPosition = HashMap<Int, Int>()

                        syncLog(TAG, "Consultando pedidos do banco local")
                        orderRepository.getListFromDB()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ itDb ->
                                if (!localFetchedListOnce) {
                                    localFetchedListOnce = true
                                    syncLog(TAG, "${itDb.size} pedidos encontrados")
                                    if (itDb.isNotEmpty()) {
                                        itDb.forEachIndexed { localIdx, localModel ->
                                            modelsLocalList.add(localModel)
                                            if (localModel.apiid != null) {
                                                tmpApiApIdLocalPosition[localModel.apiid!!] =
                                                    localIdx
                                            }
                                        }
                                    }
                                    apiFetchedLocalList.value = true
                                }
                            }, {
                                if (!localFetchedListOnce) {
                                    localFetchedListOnce = true
                                    syncLog(
                                        TAG,
                                        "Erro ao consultar peiddos do banco local: " + it.message
                                    )
                                    apiFetchedLocalList.value = false
                                }
                            })
                        //endregion

                        apiFetchedLocalList.observeForever {
                            // Builds the list to store. A server order with a local row at the
                            // same apiid is merged with that row; one without a local row is
                            // stored as received.
                            val modelsListToSave = ArrayList<OrderModel>()
                            productsList.forEach {
                                var mergeModel: OrderModel = it
                                if (tmpApiApIdLocalPosition[it.apiid!!] != null) {
                                    val dbModel =
                                        modelsLocalList[tmpApiApIdLocalPosition[it.apiid!!]!!]
                                    mergeModel = OrderMap.MergeWithFieldsFromOrderObject(
                                        dbModel,
                                        it
                                    )
                                }
                                // Every stored server order is flagged as synced, so it is not
                                // sent back to the API on the next push stage.
                                mergeModel.sync = true
                                modelsListToSave.add(mergeModel)
                            }

                            //region Salva os pedidos da API no banco local
                            val productSaveOkOnceList = MutableLiveData<Boolean>()
                            if (modelsListToSave.size > 0)
                                // Saves one order at a time; the removal stage waits on
                                // productSaveOkOnceList until the last save has been tried.
                                saveOrdersDBSequentially(
                                    modelsListToSave,
                                    productSaveOkOnceList,
                                    TAG,
                                    0
                                )
                            else productSaveOkOnceList.value = true
                            //endregion

                            //region Remove do banco local os pedidos que não vieram da API
                            productSaveOkOnceList.observeForever {
                                // Deletes local orders whose apiid is missing from the server
                                // list. Local orders without an apiid have never been accepted by
                                // the server, so they are kept. Example: server ids {7}, local
                                // apiids {7, 9, null} means only the row with apiid 9 is removed.
                                val modelsListToRemove = ArrayList<OrderModel>()
                                val dbCount = modelsLocalList.size
                                if (dbCount > 0) {
                                    modelsLocalList.forEach {
                                        if (it.apiid != null) {
                                            if (tmpApiApIdApiKeyPosition[it.apiid!!] == null) {
                                                modelsListToRemove.add(it)
                                                syncLog(
                                                    TAG,
                                                    "Removendo do banco de dados local. ApiID: ${it.apiid}"
                                                )
                                            }
                                        }
                                    }

                                    if (modelsListToRemove.isNotEmpty()) {
                                        orderRepository.deleteFromDBByApiId(modelsListToRemove)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(
                                                {
                                                    // Both delete outcomes end the sync with true; a
                                                    // failed delete only leaves stale rows until the
                                                    // next sync.
                                                    syncLog(TAG, "Pedidos removidos com sucesso no banco de dados")
                                                    fetched.value = true
                                                },
                                                {
                                                    syncLog(TAG, "Erro ao remover do banco de dados: ${it.message}")
                                                    fetched.value = true
                                                }
                                            )
                                    } else
                                        fetched.value = true
                                } else
                                    fetched.value = true

                            }
                            //endregion
                        }
                    } else
                        fetched.value = true
                }
            }
            //endregion
        } else {
            // Without a refresh, the sync ends as soon as the push stage has finished.
            modelsOKOnceList.observeForever {
                fetched.value = true
            }
        }

        // Final observer: it hides the loading indicator when the caller asked for that and marks
        // the end of the sync.
        fetched.observeForever {
            if (it != null && it == true) {
                if (stopLoadingOnFinish)
                    loading.value = false

                syncLog(TAG, "Sync concluído")
            }
        }

        // Every path through the sync sets this flag to true, never false, so it means the sync
        // has finished and does not mean it succeeded.
        return fetched
    }

    // Sync logging is disabled
    private fun syncLog(name: String, message: String?) {
    }

    /**
     * Recursive, one order per call: the next index starts only inside the callbacks of the
     * current one, so API requests never overlap. Any failure skips to the next order. Example
     * with three orders where the API rejects the second: order 0 is sent and saved, order 1 is
     * skipped, order 2 is sent and saved, then index 3 reaches the size and sets fetched to true.
     */
    private fun saveOrdersSequentially(
        modelsList: ArrayList<OrderModel>,
        fetched: MutableLiveData<Boolean>,
        TAG: String,
        index: Int
    ) {

        if (index >= modelsList.size) {
            fetched.value = true
        } else {
            val model = modelsList[index]
            syncLog(TAG, "Enviando pedido. ID: ${model.id} - ApiID: ${model.apiid}")

            orderRepository.saveOrderApi(OrderMap.OrderModelToRequestOrderUpdate(model))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ itApi ->
                    if (itApi.success) {
                        syncLog(TAG, "Pedido enviado com sucesso")
                        syncLog(
                            TAG,
                            "Atualizando pedido no banco de dados (Setando sync=true e apiid=${itApi.pedidoId})"
                        )
                        // Stores the id the server assigned, so the refresh stage can match this
                        // local row to its server copy by apiid.
                        model.apiid = itApi.pedidoId
                        model.sync = true
                        orderRepository.saveOrderDB(model)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                syncLog(TAG, "Pedido salvo com sucesso no banco de dados")
                                saveOrdersSequentially(modelsList, fetched, TAG, index + 1)
                            }, {
                                syncLog(TAG, "Erro ao salvar no banco de dados: ${it.message}")
                                // A failed local save still moves on; the order was accepted by
                                // the API but stays unsynced locally, so a later push sends it
                                // again.
                                saveOrdersSequentially(modelsList, fetched, TAG, index + 1)
                            })

                    } else {
                        syncLog(TAG, "Erro ao enviar pedido: " + itApi.errors[0])
                        saveOrdersSequentially(modelsList, fetched, TAG, index + 1)
                    }
                }, {
                    syncLog(TAG, "Erro ao enviar pedido: ${it.message}")
                    saveOrdersSequentially(modelsList, fetched, TAG, index + 1)
                })
        }
    }

    /**
     * Database-only version of the sequential save, used by the refresh stage; failures are
     * skipped in the same way, and fetched turns true after the last index.
     */
    private fun saveOrdersDBSequentially(
        modelsListToSave: ArrayList<OrderModel>,
        fetched: MutableLiveData<Boolean>,
        TAG: String,
        index: Int
    ) {
        if (index >= modelsListToSave.size) {
            fetched.value = true
        } else {
            val model = modelsListToSave[index]
            syncLog(
                TAG,
                "Inserindo/Atualizando pedido no banco de dados. ID: ${model.id}, ApiID: ${model.apiid}"
            )

            orderRepository.saveOrderDB(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    syncLog(TAG, "Pedido salvo com sucesso no banco de dados")
                    saveOrdersDBSequentially(modelsListToSave, fetched, TAG, index + 1)
                }, {
                    syncLog(TAG, "Erro ao salvar no banco de dados: ${it.message}")
                    saveOrdersDBSequentially(modelsListToSave, fetched, TAG, index + 1)
                })

        }
    }
    //endregion

    fun getByApiID(apiID: Int): MutableLiveData<OrderModel> {
        // Posts the local order with this apiid, or null when the query fails.
        val model = MutableLiveData<OrderModel>()

        orderRepository.getByApiID(apiID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                model.value = it
            }, {
                model.value = null
                it.message?.let { it1 -> Log.e("saveOrderApi", it1) }
            })

        return model
    }

    fun getByID(orderID: Long): MutableLiveData<OrderModel> {
        val model = MutableLiveData<OrderModel>()

        orderRepository.getByID(orderID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                model.value = it
            }, {
                model.value = null
                it.message?.let { it1 -> Log.e("getByID", it1) }
            })

        return model
    }

    /**
     * Posts true when the local save succeeds and false on error.
     */
    fun saveOrderDB(orderModel: OrderModel): MutableLiveData<Boolean> {
        val ok = MutableLiveData<Boolean>()

        orderRepository.saveOrderDB(orderModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ ok.value = true }, {
                println("OrderViewModel.saveOrderDB error: " + it.message)
                ok.value = false
            })

        return ok
    }

    /**
     * Sends the order to the API. For the multi-branch zone type, it first waits for the account
     * view model's current zone and copies that model's alertMessage before sending.
     */
    fun saveOrderApi(
        orderModel: OrderModel,
        pedidoId: UUID? = null,
        anexos: ArrayList<String>? = null,
        activity: BaseActivity
    ): MutableLiveData<Response.OrderInsert> {
        val order = MutableLiveData<Response.OrderInsert>()

        if (ZoneSettings.type == ZoneSettings.Type.lojasmultifiliais) {
            // The account view model is scoped to the activity, so it is shared with other users
            // in that activity rather than created fresh each time.
            val accountViewModel = ViewModelProviders.of(
                activity,
                AccountViewModelFactory(this.application)
            )[AccountViewModel::class.java]

            // save runs each time the zone LiveData delivers a value while the activity is active.
            accountViewModel.getCurrentZone().observe(activity) {
                this.alertMessage = accountViewModel.alertMessage
                save(order, orderModel, pedidoId, anexos)
            }
        } else
            save(order, orderModel, pedidoId, anexos)


        return order
    }

    /**
     * Maps the order, with the optional order UUID and attachment list, into an update request. It
     * posts the server response, or null on error.
     */
    fun save(
        order: MutableLiveData<Response.OrderInsert>,
        orderModel: OrderModel,
        pedidoId: UUID? = null,
        anexos: ArrayList<String>? = null
    ) {
        orderRepository.saveOrderApi(
            OrderMap.OrderModelToRequestOrderUpdate(
                orderModel,
                pedidoId,
                anexos
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { order.value = it },
                {
                    order.value = null
                    it.message?.let { it1 -> Log.e("saveOrderApi", it1) }
                }
            )
    }

    /**
     * Uploads one attachment under the given order UUID and posts the server's success flag; a
     * transport error posts false.
     */
    fun syncAttachment(
        orderAttachmentModel: OrderAttachmentModel,
        pedidoId: UUID
    ): LiveData<Boolean> {
        val ok = MutableLiveData<Boolean>()

        orderRepository.saveOrderAttachmentApi(
            OrderMap.AttachmentModelToRequestOrderAttachment(
                orderAttachmentModel,
                pedidoId
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { ok.value = it.success },
                {
                    ok.value = false
                    it.message?.let { it1 -> Log.e("syncAttachment", it1) }
                }
            )

        return ok
    }

    /**
     * Stores the whole attachment list in one repository call and posts true or false.
     */
    fun saveOrderAttachmentDB(orders: ArrayList<OrderAttachmentModel>): MutableLiveData<Boolean> {
        val ok = MutableLiveData<Boolean>()

        orderAttachmentRepository.saveOrderAttachmentDB(orders)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { ok.value = true },
                {
                    ok.value = false
                    it.message?.let { it1 -> Log.e("saveOrderApi", it1) }
                }
            )

        return ok
    }

    /**
     * Refills orders from the local database only; it does not call the API. Use sync for that.
     */
    private fun loadData(startLoading: Boolean = true, stopLoadingOnFinish: Boolean = true) {
        if (startLoading)
            loading.value = true

        orderRepository.getListFromDB()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (stopLoadingOnFinish)
                    loading.value = false
                // An empty result is replaced by the list that emptyList builds for the no-data
                // label, so the list screen always receives a value.
                if (it.isEmpty()) {
                    orders.value = emptyList(R.string.label_order_no_data)
                } else {
                    // Sorted by id descending first and then stably by sync, so unsynced orders
                    // (false) come first and each group keeps newest first. Example: ids
                    // 1(synced), 2(unsynced), 3(synced) become [2, 3, 1].
                    orders.value =
                        it.sortedByDescending { order -> order.id }
                            .sortedBy { order -> order.sync }
                }
            }, {
                ApiExceptionRequest(it, "loadData")
                it.message?.let { it1 -> Log.e("loadData", it1) }
            })
    }

    /**
     * Reads the attachments of one local order and converts each entity to a model with the
     * application context; errors and empty results both post an empty list.
     */
    fun getAttachments(pedidoID: Long): MutableLiveData<List<IModel>> {
        val attachments = MutableLiveData<List<IModel>>()
        orderAttachmentRepository.getListFromDB(pedidoID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    attachments.value = emptyList()
                } else {
                    val list: ArrayList<IModel> = arrayListOf()
                    it.forEach { entity -> list.add(entity.toModel(context)) }
                    attachments.value = list
                }
            }, {
                attachments.value = emptyList()
                it.message?.let { it1 -> Log.e("getAttachments", it1) }
            })
        return attachments
    }

    /**
     * Asks the server to repeat an order and posts its success flag; on a transport error it posts
     * false after reporting the error through ApiExceptionRequest.
     */
    fun repeatOrder(apiID: Int): MutableLiveData<Boolean> {
        loading.value = true
        val ok = MutableLiveData<Boolean>()

        orderRepository.repeatOrder(apiID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    ok.value = it.success
                    loading.value = false
                },
                {
                    it.printStackTrace()
                    ApiExceptionRequest(it, "repeatOrder")
                    it.message?.let { it1 -> Log.e("repeatOrder", it1) }
                    ok.value = false
                }
            )

        return ok
    }

    //region OrderDetail
    fun getOrderDetailsApi(apiId: Int): Observable<OrderModel> {
        return Observable.create { emitter: ObservableEmitter<OrderModel> ->
            orderRepository.getDetailByApi(apiId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        emitter.onNext(it)
                        emitter.onComplete()
                    },
                    {
                        emitter.onError(it)
                        emitter.onComplete()
                    }
                )
        }
    }

    /**
     * Refreshes one order with its full server detail in four chained stages: fetch the detail,
     * find the local row by apiid, save the merged order, delete its old items, then insert the
     * detail's items. A failure in any of the first four stages posts false to ok.
     */
    fun syncOrderDetail(apiID: Int): LiveData<Boolean> {
        val TAG = "SyncOrderDetail"
        var modelApi = OrderModel()
        var modelDB = OrderModel()
        var modelResult = OrderModel()
        val getApiOnceList = MutableLiveData<Boolean>()
        val getDBOnceList = MutableLiveData<Boolean>()
        val updateDBOnceList = MutableLiveData<Boolean>()
        val deleteAllDBByModelOKOnceList = MutableLiveData<Boolean>()
        val ok = MutableLiveData<Boolean>()

        //region Consulta o pedido no banco da API
        var getApiOnce = false
        // modelApi is captured by the observers below and must be assigned before getApiOnceList
        // is set, which the success callback does in that order.
        orderRepository.getDetailByApi(apiID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    modelApi = result
                    syncOrderDetailLog(TAG, "orderRepository.getDetailByApi success")
                    getApiOnceList.value = true
                },
                {
                    ApiExceptionRequest(it, "syncOrderDetail")
                    syncOrderDetailLog(TAG, "orderRepository.getDetailByApi error: " + it.message)
                    getApiOnceList.value = false
                }
            )
        //endregion

        getApiOnceList.observeForever { OKGetApi ->
            if (OKGetApi && modelApi.apiid != null) {
                //region Consulta o pedido no banco do device
                orderRepository.getByApiID(modelApi.apiid!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { result ->
                            modelDB = result
                            // getApiOnce keeps a database source that emits repeatedly from
                            // rerunning the merge, save and item rebuild for one call.
                            if (!getApiOnce) {
                                getApiOnce = true
                                syncOrderDetailLog(TAG, "orderRepository.getByApiID success")
                                getDBOnceList.value = true
                            }
                        },
                        {
                            syncOrderDetailLog(TAG, "orderRepository.getByApiID error: " + it.message)
                            getDBOnceList.value = false
                        }
                    )
                //endregion
            } else {
                syncOrderDetailLog(TAG, "modelApi.apiid is null")
                ok.value = false
            }
        }

        getDBOnceList.observeForever { OKGetApi ->
            if (OKGetApi) {
                //region Atualiza o pedido no banco do device
                modelResult = OrderMap.MergeWithFieldsFromOrderDetail(modelDB, modelApi)
                orderRepository.saveOrderDB(modelResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            syncOrderDetailLog(TAG, "orderRepository.saveOrderDB success")
                            updateDBOnceList.value = true
                        },
                        {
                            syncOrderDetailLog(TAG, "orderRepository.saveOrderDB error: " + it.message)
                            updateDBOnceList.value = false
                        }
                    )
            } else {
                ok.value = false
            }
        }
        //endregion

        updateDBOnceList.observeForever { OKSaveOrderDBList ->
            if (OKSaveOrderDBList) {
                // Old items are removed before the new ones are written, so items that are gone
                // from the server do not stay attached to the order.
                orderItemRepository.deleteByOrderID(modelResult.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            syncOrderDetailLog(TAG, "orderItemRepository.deleteByOrderID success")
                            deleteAllDBByModelOKOnceList.value = true
                        },
                        {
                            syncOrderDetailLog(TAG, "orderItemRepository.deleteByOrderID error: " + it.message)
                            deleteAllDBByModelOKOnceList.value = false
                        }
                    )
            } else {
                ok.value = false
            }
        }

        deleteAllDBByModelOKOnceList.observeForever { OKDeleteAllDBByModelList ->
            if (OKDeleteAllDBByModelList) {
                val Items = ArrayList<OrderItemModel>()
                // Only entries that really are OrderItemModel are kept, and each is given the
                // merged order's local id as its parent key before the bulk save.
                modelResult.itens?.forEach {
                    if (it is OrderItemModel) {
                        it.orderID = modelResult.id
                        Items.add(it)
                    }
                }

                orderItemRepository.saveOrderDB(Items)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            syncOrderDetailLog(TAG, "orderItemRepository.saveOrderDB success")
                            ok.value = true
                        },
                        {
                            syncOrderDetailLog(TAG, "orderItemRepository.saveOrderDB error: " + it.message)
                            // Once the delete stage has succeeded, ok is true even if the item
                            // insert fails.
                            ok.value = true
                        }
                    )
            } else {
                ok.value = false
            }
        }

        return ok
    }

    /**
     * Debug logging for the detail sync; null messages are dropped.
     */
    private fun syncOrderDetailLog(name: String, message: String?) {
        message?.let {
            Log.d(name, it)
        }
    }

    /**
     * Posts the items stored locally for an order id, or null when the query fails.
     */
    fun getItens(orderID: Long): MutableLiveData<List<OrderItemModel>> {
        val itens = MutableLiveData<List<OrderItemModel>>()

        orderItemRepository.getListFromDB(orderID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { modelResult -> itens.value = modelResult },
                {
                    itens.value = null
                    it.message?.let { it1 -> Log.e("getItens", it1) }
                }
            )

        return itens
    }
    //endregion

    //region Order Message
    fun syncOrderMessage(orderApiID: Int): LiveData<Boolean> {
        val TAG = "SyncOrderMessage"
        var modelApi = OrderModel()
        var listApi: List<OrderMessageModel> = kotlin.collections.emptyList()
        val modelsOkOnceList = MutableLiveData<Boolean>()
        val ok = MutableLiveData<Boolean>()
        val updateDBOKOnceList = MutableLiveData<Boolean>()

        orderRepository.getByApiID(orderApiID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    modelApi = it
                    syncOrderMessageLog(TAG, "orderRepository.getByApiID success")
                    modelsOkOnceList.value = true
                },
                {
                    syncOrderMessageLog(TAG, "orderRepository.getByApiID error: " + it.message)
                    modelsOkOnceList.value = false
                }
            )

        modelsOkOnceList.observeForever { modelsApiOKOnce ->
            if (modelsApiOKOnce && modelApi.apiid != null) {
                orderMessageRepository.getListFromApi(orderApiID, modelApi.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            listApi = it
                            syncOrderMessageLog(TAG, "orderMessageRepository.getListFromApi success")
                            updateDBOKOnceList.value = true
                        },
                        {
                            syncOrderMessageLog(
                                TAG,
                                "orderMessageRepository.getListFromApi error: " + it.message
                            )
                            updateDBOKOnceList.value = false
                        }
                    )
            } else {
                syncOrderMessageLog(
                    TAG,
                    "Pedido não encontrado no banco de dados com apiID: $orderApiID"
                )
                ok.value = false
            }
        }

        updateDBOKOnceList.observeForever {
            if (it) {
                // An empty API list counts as a failure here, so a caller cannot tell an order
                // with no messages from a request that failed.
                if (listApi.isNotEmpty() && listApi.first() is OrderMessageModel) {
                    orderMessageRepository.saveDB(listApi)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                syncOrderMessageLog(TAG, "orderMessageRepository.saveDB success")
                                ok.value = true
                            },
                            {
                                syncOrderMessageLog(
                                    TAG,
                                    "orderMessageRepository.saveDB error: " + it.message
                                )
                                ok.value = false
                            }
                        )
                } else {
                    syncOrderMessageLog(TAG, "Nenhuma mensagem retornada pela API: $orderApiID")
                    ok.value = false
                }
            } else {
                syncOrderMessageLog(
                    TAG,
                    "Pedido não encontrado no banco de dados com apiID: $orderApiID"
                )
                ok.value = false
            }
        }

        return ok
    }

    /**
     * Debug logging for the message sync; null messages are dropped.
     */
    private fun syncOrderMessageLog(name: String, message: String?) {
        message?.let {
            Log.d(name, it)
        }
    }

    /**
     * Posts the messages stored locally for an order id, or null when the query fails.
     */
    fun getMessages(orderID: Long): MutableLiveData<List<OrderMessageModel>> {
        val itens = MutableLiveData<List<OrderMessageModel>>()

        orderMessageRepository.getListFromDB(orderID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { modelResult -> itens.value = modelResult },
                {
                    itens.value = null
                    it.message?.let { it1 -> Log.e("getMessages", it1) }
                })

        return itens
    }

    /**
     * Sends one message text for the order's apiid and posts the repository's Boolean result;
     * transport errors post false after ApiExceptionRequest.
     */
    fun saveMessageApi(
        orderApiID:Int,
        message: String
    ): LiveData<Boolean>{
        val modelResult = MutableLiveData<Boolean>()

        orderMessageRepository.saveMessageApi(orderApiID,message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { modelResult.value = it },
                {
                    ApiExceptionRequest(it, "saveMessageApi")
                    modelResult.value = false
                })

        return modelResult
    }
    //endregion

    //region Formas de pagamento
    fun getFormaPagamento(apiID: Int): LiveData<JSONObject> {
        // Filled by the enqueued callback, which receives both this LiveData and the view model.
        val fp = MutableLiveData<JSONObject>()

        orderRepository.getFormaPagamento(apiID).enqueue(
            GetFormaPagamentoCallback(
                fp,
                this
            )
        )

        return fp
    }

    /**
     * Requests the available payment methods for a session and amount; production selects the
     * environment passed to the repository, and the callback fills the LiveData with the JSON
     * result.
     */
    fun getFormaPagamentoPagseguro(
        sessionID: String,
        production: Boolean,
        amount: Double
        ): LiveData<JSONObject> {
        val fpPagseguro = MutableLiveData<JSONObject>()

        orderRepository.getFormaPagamentoPagseguro(sessionID, production, amount).enqueue(
            GetFormaPagamentoPagseguroCallback(
                fpPagseguro,
                this
            )
        )

        return fpPagseguro
    }

    fun getFormaPagamentoMobypay(apiID: Int): LiveData<JSONObject> {
        val fp = MutableLiveData<JSONObject>()

        orderRepository.getFormaPagamentoMobypay(apiID).enqueue(
            GetFormaPagamentoMobypayCallback(
                fp,
                this
            )
        )

        return fp
    }

    /**
     * Looks up the card brand for a card number within a session; the result JSON is what
     * validatePaymentCreditCard later reads as objAuxValidacao.
     */
    fun getBandeiraCartaoPagseguro(
        sessionID: String,
        numeroCartao: String
    ): LiveData<JSONObject> {
        val fpBandeiraCartaoPagseguro = MutableLiveData<JSONObject>()

        orderRepository.getBandeiraCartaoPagseguro(sessionID, numeroCartao).enqueue(
            GetBandeiraCartaoPagseguroCallback(
                fpBandeiraCartaoPagseguro,
                this
            )
        )

        return fpBandeiraCartaoPagseguro
    }

    /**
     * Asks for the installment options for an amount, card number and brand; the callback posts
     * the JSON result.
     */
    fun getParcelamentoPagseguro(
        sessionID: String,
        production: Boolean,
        amount: Double,
        creditCardNumber: String,
        creditCardBrand: String
    ): LiveData<JSONObject> {
        val fpParcelamentoPagseguro = MutableLiveData<JSONObject>()

        orderRepository.getParcelamentoPagseguro(
            sessionID,
            production,
            amount,
            creditCardNumber,
            creditCardBrand
        ).enqueue(
            GetParcelamentoPagseguroCallback(
                fpParcelamentoPagseguro,
                this
            )
        )

        return fpParcelamentoPagseguro
    }

    /**
     * Posts the server response for the chosen payment method, or null after ApiExceptionRequest
     * on error.
     */
    fun setFormaPagamento(objPagamento: JSONObject): LiveData<Response.FormaPagamento> {
        val fp = MutableLiveData<Response.FormaPagamento>()

        orderRepository.setFormaPagamento(objPagamento)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    fp.value = it
                },
                {
                    ApiExceptionRequest(it, "setFormaPagamento")
                    fp.value = null
                }
            )

        return fp
    }

    @Throws(JSONException::class)
    fun efetuarPagamento(objPagamento: JSONObject): LiveData<Response.Simple> {
        val fp = MutableLiveData<Response.Simple>()

        orderRepository.efetuarPagamento(objPagamento)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    fp.value = it
                },
                {
                    ApiExceptionRequest(it, "efetuarPagamento")
                    fp.value = null
                }
            )

        return fp
    }

    @Throws(JSONException::class)
    fun efetuarPagamentoMobypay(objPagamento: JSONObject): LiveData<Response.SimplePT> {
        val fp = MutableLiveData<Response.SimplePT>()

        orderRepository.efetuarPagamentoMobypay(objPagamento)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    fp.value = it
                },
                {
                    ApiExceptionRequest(it, "efetuarPagamentoMobypay")
                    fp.value = null
                }
            )

        return fp
    }
    //endregion

    //region DadosPagamento
    fun saveOrderDadosPagamentoDB(model: OrderDadosPagamentoModel): MutableLiveData<Boolean> {
        val ok = MutableLiveData<Boolean>()

        orderDadosPagamentoRepository.saveDB(model)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    ok.value = true
                },
                {
                    println("saveOrderDadosPagamentoDB.saveDB error: " + it.message)
                    ok.value = false
                }
            )

        return ok
    }

    fun getDadosPagamentoDB(orderID: Long): MutableLiveData<OrderDadosPagamentoModel> {
        val model = MutableLiveData<OrderDadosPagamentoModel>()

        orderDadosPagamentoRepository.getFromDB(orderID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only the first stored row is used; an empty result or an error both post null.
                if (it.isEmpty())
                    model.value = null
                else
                    model.value = it.first()
            }, {
                model.value = null
                it.message?.let { it1 -> Log.e("getDadosPagamentoDB", it1) }
            })
        return model
    }
    //endregion

    //region Pagseguro
    fun createCardTokenPagseguro(
        sessionID: String,
        amount: Double,
        cardNumber: String,
        cardBrand: String,
        cardExpirationMonth: String,
        cardExpirationYear: String
    ): LiveData<JSONObject> {
        val cardToken = MutableLiveData<JSONObject>()
        // Builds the tokenization request from the session, amount, card number, brand and expiry;
        // the token JSON arrives later through the callback.
        val card = Request.CardTokenPagSeguro(
            sessionID,
            amount,
            cardNumber,
            cardBrand,
            cardExpirationMonth,
            cardExpirationYear
        )
        orderRepository.createCardTokenPagseguro(card).enqueue(
            CreateCardTokenPagseguroCallback(
                cardToken,
                this
            )
        )
        return cardToken
    }
    //endregion

    //region Braspag
    fun braspagFingerprintRegister(): LiveData<String> {
        val fingerPrint = MutableLiveData<String>()
        val c = Calendar.getInstance()
        // Joins the calendar fields without padding or separators; Calendar.MONTH is zero-based.
        // The same string is both sent to the repository and passed to the callback together with
        // the LiveData.
        val cData = "" + c[Calendar.DAY_OF_MONTH] + c[Calendar.MONTH] + c[Calendar.YEAR] + c[Calendar.HOUR_OF_DAY] + c[Calendar.MINUTE] + c[Calendar.SECOND] + c[Calendar.MILLISECOND]
        orderRepository.braspagFingerprintRegister(cData).enqueue(
            BraspagFingerprintRegisterCallback(
                fingerPrint,
                cData,
                this
            )
        )
        return fingerPrint
    }
    //endregion

    //region Mobby Pay

    fun generatePixPayment(orderModel: OrderModel): Observable<Response.PixRequestResponse> {
        return Observable.create { emitter: ObservableEmitter<Response.PixRequestResponse> ->
            val param = Request.PixCode(orderModel)
            // registrationId must be set; the !! throws otherwise, and inside Observable.create
            // that exception reaches the subscriber as an error.
            orderRepository.requestPixCode(param, orderModel.registrationId!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        orderModel.qrGeneratedAt = DateUtil.dateNow()
                        // The QR image, the typed line and the generation time are stored on the
                        // order before the save, with the status the charge gives it on the server.
                        orderModel.pixQRImage = response.qrCode
                        orderModel.pixQRString = response.linhaDigitavel
                        orderModel.statusPedidoId = EnumOrderUtil.OrderStatusId.aceito_aguardando_pagamento.orderStatusId
                        // The response is passed on only after the updated order is saved locally,
                        // so a subscriber never sees a QR code that the local database does not
                        // hold.
                        compositeDisposable.add(
                            orderRepository.saveOrderDB(orderModel)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    emitter.onNext(response)
                                    emitter.onComplete()
                                }, { saveError ->
                                    saveError.message?.let { Log.e("requestPixCode", it) }
                                    emitter.onError(saveError)
                                })
                        )
                    },
                    { error ->
                        error.message?.let { Log.e("requestPixCode", it) }
                        // The error ends the stream; the onComplete call after it has no effect on
                        // an emitter that has already terminated.
                        emitter.onError(error)
                        emitter.onComplete()
                    }
                ).let { compositeDisposable.add(it) }
        }
    }

    fun dispose(){
        // Once disposed, the composite cannot be reused: any subscription added to it afterwards
        // is disposed at once, so later Pix requests from this instance would be cancelled.
        compositeDisposable.dispose()
    }

    /**
     * Returns an empty string when valid. A missing billing address key reads as 0 through optInt
     * and produces the required-field message.
     */
    fun validatePaymentBoleto(objPagamento: JSONObject): String {
        var msg: String = ""

        if (objPagamento.optInt("EnderecoCobrancaId") <= 0)
            msg = stringUtil.format(R.string.error_require_field, R.string.label_billing_address)

        return msg
    }

    @Throws(JSONException::class)
    fun validatePaymentCreditCard(objPagamento: JSONObject, simpleClassName: String, objAuxValidacao: JSONObject? = null): String {
        var msg: String = ""
        var cvvRegex = true
        // Defaults for screens other than Pagseguro: only 16-digit numbers and a CVV of at least 3
        // characters are accepted.
        var lenghts: ArrayList<Int> = arrayListOf(16)
        var cvvSize = 3
        val type: String = when (simpleClassName) {
            "OrderPaymentOnlinePagseguroActivity" -> {
                // cvvSize comes from the bin object of the card lookup. A bin without cvvSize
                // reads as 0 and turns the CVV length check off, while a missing bin leaves the
                // default size 3.
                objAuxValidacao?.optJSONObject("bin")?.optInt("cvvSize")?.let{
                    if(it == 0) {
                        cvvRegex = false
                    } else {
                        cvvSize = it
                    }
                }
                // Allowed lengths by brand name, compared in lower case: hipercard and visa accept
                // 13, 16 or 19 digits, diners 14, amex 15, and any other or missing brand 16.
                lenghts = arrayListOf<Int>().apply {
                    when (objAuxValidacao?.getJSONByDotString("bin.brand")?.optString("name")
                        ?.lowercase(Locale.ROOT)) {
                        "hipercard", "visa" -> {
                            add(13)
                            add(16)
                            add(19)
                        }
                        "diners" -> {
                            add(14)
                        }
                        "amex" -> {
                            add(15)
                        }
                        else -> {
                            add(16)
                        }
                    }
                }
                "P"
            }
            "OrderPaymentOnlineMobypayActivity" -> "M"
            else -> "B"
        }

        // optString yields an empty string for missing keys, which the checks below treat as not
        // filled.
        val bandeiraCodigo = objPagamento.optString("CodigoBandeira")
        val cardNumber = objPagamento.optString("NumeroCartao")
        val cvv = objPagamento.optString("CodigoSeguranca")
        val nameCard = objPagamento.optString("NomeNoCartao")
        val installment = objPagamento.optString("NumeroParcelas")
        val validate = objPagamento.optString("DataExpiracao")
        // DataExpiracao must contain a slash, because index 1 of the split result is read without
        // a size check.
        val validateSplit = validate.split("/")
        val validateMonth = validateSplit[0]
        val validateYear = validateSplit[1]
        val cpf = objPagamento.optString("CPFTitularCartao")
        val birthDateCard = objPagamento.optString("DataNascimentoTitularCartao")
        val telephoneCard = objPagamento.optString("TelefoneTitularCartao")
        val enderecoCobrancaId = objPagamento.optInt("EnderecoCobrancaId")

        msg = when {
            isNullOrEmptyJSONObject(cardNumber) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_credit_card_number)

            // The number must match one of the allowed lengths exactly. Example: a 15-digit number
            // passes for amex but fails for visa.
            lenghts.filter { it -> it == cardNumber.length }.isEmpty() ->
                stringUtil.getString(R.string.error_credit_card_lenght_invalid)

            type == "P" && !LuhnUtil.Check(cardNumber) ->
                stringUtil.getString(R.string.error_credit_card_invalid)

            isNullOrEmptyJSONObject(nameCard) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_credit_card_name)

            // The holder name needs at least two words separated by spaces; extra spaces do not
            // create empty words, so a single word padded with spaces still fails.
            nameCard.split(" ").filter { it -> it.trim().isNotEmpty() }.size <= 1 ->
                stringUtil.getString(R.string.error_credit_card_name_incomplete)

            isNullOrEmptyJSONObject(cvv) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_credit_card_cv)

            // Only a CVV shorter than cvvSize fails; a longer one passes this check.
            cvvRegex && cvv.length < cvvSize ->
                stringUtil.getString(R.string.error_credit_card_cv_lenght_invalid)

            // The select hint is the text shown before a choice is made, so an unchanged month or
            // year picker counts as empty.
            isNullOrEmptyJSONObject(validateMonth) || validateMonth == stringUtil.getString(R.string.hint_select) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_credit_card_month_validity)

            isNullOrEmptyJSONObject(validateYear) || validateYear == stringUtil.getString(R.string.hint_select) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_credit_card_year_validity)

            type == "P" && isNullOrEmptyJSONObject(cpf) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_cpf)

            type == "P" && !Validator.isCPF(cpf) ->
                stringUtil.format(R.string.error_invalid_field, R.string.hint_cpf)

            type == "P" && isNullOrEmptyJSONObject(telephoneCard) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_phone)

            // Only the digits kept by onlyNumbers are counted. Example: a number written with 9
            // digits fails, and one with area code plus 8 digits (10 digits) passes.
            type == "P" && stringUtil.onlyNumbers(telephoneCard).length < 10 ->
                context.getString(R.string.error_invalid_tel_number)

            type == "P" && isNullOrEmptyJSONObject(birthDateCard) ->
                stringUtil.format(R.string.error_require_field, R.string.hint_birth_date)

            // Zero installments counts as not chosen.
            isNullOrEmptyJSONObject(installment) || installment == "0" ->
                stringUtil.getString(R.string.error_credit_card_numero_parcelas_required)

            // Checked last on every screen, so for a card payment the billing address message
            // appears only after all card fields pass.
            enderecoCobrancaId <= 0 ->
                stringUtil.format(R.string.error_require_field, R.string.label_billing_address)

            else -> ""
        }

        return msg
    }

    /**
     * Treats an empty string, or the text null in any letter case, as missing; optString on
     * Android returns that text when the JSON value is null.
     */
    fun isNullOrEmptyJSONObject(string: String): Boolean {

        return string.isEmpty() || string == JSONObject.NULL || string.lowercase(Locale.ROOT) == "null"

    }
    //endregion

}
