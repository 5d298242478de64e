package br.com.dorlato.mobypharma.data.repository

import android.app.Application
import android.content.Context

import br.com.dorlato.app.data.mapper.OrderMap
import br.com.dorlato.mobypharma.BuildConfig
import br.com.dorlato.mobypharma.core.utils.BraspagFingerprint
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.round
import br.com.dorlato.mobypharma.data.local.OrderDao
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.remote.braspag.ApiBraspag
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import br.com.dorlato.mobypharma.data.remote.pagseguro.ApiPagseguro

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call

/**
 * Gathers the main API, the PagSeguro clients and the local order table for orders. Clients in
 * fields are built once per repository; the installment, card-token and Braspag clients are
 * rebuilt on every call.
 */
class OrderRepository(private val application: Application, private val db: OrderDao) {

    private val context: Context = application.applicationContext
    private var api: Api = Api.create(context)
    private var apiPagseguroSandbox: ApiPagseguro =
        ApiPagseguro.create(context, BuildConfig.PAGSEGURO_WS_SANDBOX_URL)
    private var apiPagseguroProduction: ApiPagseguro =
        ApiPagseguro.create(context, BuildConfig.PAGSEGURO_WS_URL)
    private var apiPagseguroDadosCartao: ApiPagseguro =
        ApiPagseguro.create(context, BuildConfig.PAGSEGURO_CREDITCARD_URL)
    private var stringUtil = StringUtil(application)

    /**
     * Retorna a lista de pedidos feitos pelo usuario, da api
     */
    fun getListFromApi(): Observable<List<OrderModel>> {
        // A response with success false gives an empty list, not an error, so callers see the same
        // result as a user with no orders.
        return api.getOrders().map { t ->
            val orderList = mutableListOf<OrderModel>()
            if (t.success) {
                t.data.forEach { orderObj ->
                    orderList.add(OrderMap.ResponseOrderObjectToOrderModel(orderObj))
                }
            }

            return@map orderList
        }
    }

    /**
     * Retorna a lista de pedido salvo no banco
     */
    fun getListFromDB(): Observable<List<OrderModel>> {
        return db.getList().toObservable()
    }

    /**
     * Retorna a lista de pedido salvo no banco para a sincronização com a api
     */
    fun getListFromDBToSyncInAPI(): Observable<List<OrderModel>> {
        return db.getListToSyncInAPI().toObservable()
    }

    /**
     * Retorna o item de pedido salvo no banco
     */
    fun getByApiID(apiID: Int): Observable<OrderModel> {
        return db.getByApiID(apiID).toObservable()
    }

    /**
     * Retorna o item de pedido salvo no banco
     */
    fun getByID(orderID: Long): Observable<OrderModel> {
        return db.get(orderID).toObservable()
    }

    /**
     * Retorna o detalhe do pedido feito pelo usuario, da api
     */
    fun getDetailByApi(apiID: Int): Observable<OrderModel> {
        return api.getDetail(apiID).map { t ->
            return@map if (t.success) {
                OrderMap.ResponseOrderDetailToOrderModel(t)
            } else {
                OrderModel()
            }
        }
    }

    /**
     * API:: Busca as formas de pagamento do pedido
     *
     * @param apiID int
     */
    fun getFormaPagamento(apiID: Int): Call<ResponseBody> {
        return api.getFormaPagamento(apiID)
    }

    /**
     * API:: Busca as formas de pagamento (PagSeguro)
     *
     * @param amount double
     */
    fun getFormaPagamentoPagseguro(
        sessionID: String,
        production: Boolean,
        amount: Double
    ): Call<ResponseBody> {
        // The production flag picks the host. Both branches send the same rounded amount, so the
        // flag changes only where the request goes.
        return if (production) {
            apiPagseguroProduction.getPaymentMethods(
                sessionID,
                amount.round(2)
            )
        } else {
            apiPagseguroSandbox.getPaymentMethods(
                sessionID,
                amount.round(2)
            )
        }
    }

    /**
     * API:: Busca as formas de pagamento (Mobypay)
     */
    fun getFormaPagamentoMobypay(apiID: Int): Call<ResponseBody> {
        return api.getFormaPagamentoMobypay(apiID)
    }

    /**
     * Inclui o pedido na api
     */
    fun saveOrderApi(order: Request.OrderInsert): Observable<Response.OrderInsert> {
        // Attachments travel as a separate argument, apart from the fields produced by toMap().
        return api.saveOrder(order.toMap(), order.anexos)
    }

    /**
     * Inclui um novo anexo do pedido na api
     * @return Observable<Response.Simple>
     */
    fun saveOrderAttachmentApi(order: Request.OrderAttachment): Observable<Response.Simple> {
        return api.saveOrderAttachment(order.toMap())
    }

    /**
     * Inclui o pedido no banco
     */
    fun saveOrderDB(order: OrderModel): Observable<Long> {
        // Runs the insert on whatever thread subscribes, then emits the new row id once and
        // completes. An exception from insert goes to onError.
        return Observable.create { it.onNext(db.insert(order));it.onComplete() }
    }

    /**
     *  API: Solicitar à api salvar o pedido repetido
     */
    fun repeatOrder(orderApiID: Int): Observable<Response.Simple> {
        val order = Request.OrderRepeat(orderApiID)
        return api.repeatOrder(order.toMap())
    }

    /**
     * Deleta do banco os pedidos da lista informada
     * @return Observable<Boolean>
     */
    fun deleteFromDBByApiId(list: List<OrderModel>): Observable<Boolean> {
        return Observable.create<Boolean> {
            // An empty list skips the DAO call but still emits true, so true does not mean rows
            // were removed.
            if (list.isNotEmpty()) {
                db.deleteList(list)
            }
            it.onNext(true)
            it.onComplete()
        }
    }

    /**
     * PagSeguro: Busca bandeira do cartão de credito
     */
    fun getBandeiraCartaoPagseguro(sessionID: String, numeroCartao: String): Call<ResponseBody> {
        return apiPagseguroDadosCartao.getBandeiraCartao(sessionID, numeroCartao)
    }

    /**
     * PagSeguro: Busca o parcelamento
     */
    fun getParcelamentoPagseguro(
        sessionID: String,
        production: Boolean,
        amount: Double,
        creditCardNumber: String,
        creditCardBrand: String
    ): Call<ResponseBody> {
        // These installment hosts differ from the ones used for payment methods: they have no
        // "ws." prefix. Do not swap in those fields.
        val apiPagseguroParcelamento =
            if (production) {
                ApiPagseguro.create(context, BuildConfig.PAGSEGURO_URL)
            } else {
                ApiPagseguro.create(context, BuildConfig.PAGSEGURO_SANDBOX_URL)
            }

        return apiPagseguroParcelamento.getParcelamento(
            sessionID,
            creditCardNumber,
            creditCardBrand,
            amount.round(2)
        )
    }

    /**
     * API Mobypharma: Enviar a forma de pagamento para o servidor
     */
    fun setFormaPagamento(objPagamento: JSONObject): Observable<Response.FormaPagamento> {
        // This changes the caller's JSONObject. put replaces any CanalId already there with 2.
        objPagamento.put("CanalId", 2)
        return api.setFormaPagamento(objPagamento.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    /**
     * API Mobypharma: Enviar o pagamento para o servidor
     */
    fun efetuarPagamento(objPagamento: JSONObject): Observable<Response.Simple> {
        objPagamento.put("CanalId", 2)
        return api.efetuarPagamento(objPagamento.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    /**
     * API Mobypay: Enviar o pagamento para o servidor
     */
    fun efetuarPagamentoMobypay(objPagamento: JSONObject): Observable<Response.SimplePT> {
        objPagamento.put("CanalId", 2)
        // Tenant.id may be null. org.json's put with a null value removes the key, so TenantId is
        // then left out instead of being sent as null.
        objPagamento.put("TenantId", Tenant.id)
        return api.efetuarPagamentoMobypay(objPagamento.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    /**
     * API PagSeguro: Cria o token do cartão
     */
    fun createCardTokenPagseguro(params: Request.CardTokenPagSeguro): Call<ResponseBody> {
        val apiPagseguroCardToken = ApiPagseguro.create(context, BuildConfig.PAGSEGURO_DF_URL)
        return apiPagseguroCardToken.createCardToken(params.toMap())
    }

    /**
     * Braspag: Efetuar o registro do ID da compra
     */
    fun braspagFingerprintRegister(fingerprintID:String):Call<ResponseBody>{
        val apiBraspag = ApiBraspag.create(context,BraspagFingerprint.url)
        // The merchant id and the fingerprint id are joined with no separator. Any delimiter must
        // already be part of providerMerchantID.
        val url = BraspagFingerprint.providerMerchantID+fingerprintID
        val organizationParam = "YOUR_ORGANIZATION_ID"
        return apiBraspag.braspagFingerprintRegister(organizationParam,url)
    }

    /**
     * API MPharma: Send pixRequest params and get QrCode
     */
    fun requestPixCode(param:Request.PixCode, orderRegistrationId:String):Observable<Response.PixRequestResponse>{
        println("API pix")
        // The registration id goes as its own argument, apart from the fields produced by toMap().
        return api.efetuarPagamentoPix(param.toMap(), orderRegistrationId)
    }
}
