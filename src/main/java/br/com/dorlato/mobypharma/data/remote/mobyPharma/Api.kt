/*
 * Describes the backend's HTTP endpoints for Retrofit and builds a client for them. Most calls
 * return an RxJava Observable that emits the parsed Response type after subscription. The
 * payment-method lookups instead return a plain Call of raw ResponseBody, which the caller
 * executes and parses itself. create wires an OkHttp client with a logging interceptor and, unless
 * withAuth is false, the ApiAuth interceptor, then gives it to Retrofit with Gson conversion and
 * the RxJava2 adapter. Tenant-scoped calls take tenantId or tenantMaster as query parameters, so
 * each caller picks the tenant a request targets.
 */
package br.com.dorlato.mobypharma.data.remote.mobyPharma

import android.content.Context
import br.com.dorlato.mobypharma.BuildConfig
import br.com.dorlato.mobypharma.data.remote.ApiAuth
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's backend. Paths resolve under BuildConfig.API_BASE_URL; map and RequestBody
 * parameters travel as a JSON body.
 */
@JvmSuppressWildcards
interface Api {

    // Account

    /** OAuth2 password grant, form-encoded. */
    @FormUrlEncoded
    @POST("api/v2/account/token")
    fun login(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Observable<Response.SignIn>

    @POST("api/v2/account/register")
    fun signUp(@Body params: Map<String, String>): Observable<Response.SignUp>

    /**
     * Both values travel in the query string, not in a body.
     */
    @POST("api/v2/account/resetPassword")
    fun resetPassword(@Query("tenantMaster") tenantMaster: String, @Query("email") email: String): Observable<Response.Simple>

    @POST("api/v2/account/changePassword")
    fun changePassword(@Body params: Map<String, String>): Observable<Response.Simple>

    /**
     * Map<String, Any> lets numbers and booleans serialize as their own JSON types, unlike the
     * String-only maps elsewhere.
     */
    @POST("api/v2/account/remove")
    fun removeAccount(@Body params: Map<String, Any>): Observable<Response.Simple>

    @POST("api/v2/account/externalLogin")
    fun externalLogin(@Body params: Map<String, String>): Observable<Response.ExternalLogin>

    @POST("api/v2/account/externalRegister")
    fun externalSignUp(@Body params: Map<String, String>): Observable<Response.Simple>

    @POST("api/v2/cliente/update")
    fun clienteUpdate(@Body params: Map<String, String>): Observable<Response.Simple>

    /**
     * Takes no parameters, so the request carries only what the client's interceptors add.
     */
    @GET("api/v2/cliente/detalhes")
    fun getDetalhes(): Observable<Response.ClienteDetalhes>

    /** Links the signed-in customer to a tenant (zone). */
    @POST("api/v2/cliente/vincular")
    fun vincular(@Query("tenantId") tenantId: String): Observable<Response.Simple>

    /**
     * Answers the zone the given client master id is currently linked to.
     */
    @GET("api/v2/cliente/matriz")
    fun getMatrizCliente(@Query("clientMasterId") clientMasterId: String): Observable<Response.CurrentZone>

    @POST("api/v2/notification/register")
    fun registerForNotification(@Body params: Map<String, String>): Observable<Response.Simple>

    // Tenant settings and content

    @GET("api/v2/tenant/settings")
    fun getTenantSettingsForKey(@Query("tenantMaster") tenantMaster: String, @Query("key") key: String): Observable<Response.TenantSettingsForKey>

    /**
     * Answers the payment provider configured for one tenant, not for the master.
     */
    @GET("api/v2/tenant/provedorPagamento")
    fun getProvedorPagamento(@Query("tenantId") tenantId: String): Observable<Response.ProvedorPagamento>

    @GET("api/v2/tenant/pagseguroSession")
    fun getPagSeguroSessionID(@Query("tenantMaster") tenantMaster: String): Observable<Response.PagSeguroSessionID>

    /** Answers the institutional data when the server's version differs from the given one. */
    @GET("api/v2/tenant/institutional")
    fun getInstitutionalDetails(@Query("tenantId") tenantId: String, @Query("version") version: Int): Observable<Response.InstitutionalResponse>

    @GET("api/v2/tenant/privacyTerm")
    fun getPrivacyTerm(): Observable<Response.PrivacyTerm>

    /**
     * page selects one slice of the tenant's news; callers step it up to load more.
     */
    @GET("api/v2/news")
    fun getNews(@Query("tenantMaster") tenantMaster: String, @Query("page") page: Int): Observable<Response.NewsList>

    /** Counts the news published after lastPublishDate. */
    @GET("api/v2/news/badge")
    fun getBadgeNews(@Query("tenantMaster") tenantMaster: String, @Query("lastPublishDate") lastPublishDate: String): Observable<Response.NewsBadge>

    // Addresses, stores and zones

    @GET("api/v2/enderecos")
    fun getEnderecos(): Observable<Response.AddressList>

    /**
     * Looks up an address from a postal code alone, before the user fills the rest.
     */
    @GET("api/v2/enderecos/cep")
    fun getEnderecoByCep(@Query("cep") cep: String): Observable<Response.AddressByCepResponse>

    /** Inserts, or updates when EnderecoId is given. */
    @POST("api/v2/enderecos")
    fun saveAddress(@Body params: Map<String, String>): Observable<Response.AddressUpdate>

    @GET("api/v2/unidades")
    fun getUnidades(
        @Query("tenantId") tenantId: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Observable<Response.HeadquarterList>

    @GET("api/v2/cidades")
    fun getCidades(@Query("tenantMaster") tenantMaster: String): Observable<Response.CitiesList>

    /** Latitude and longitude use a comma decimal, or "" when unknown. */
    @GET("api/v2/lojas")
    fun getLojas(
        @Query("tipo") storeType: String,
        @Query("tenantMaster") tenantMaster: String,
        @Query("page") page: Int,
        @Query("pageSize") storesByPage: Int,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Observable<Response.StoreZoneList>

    /**
     * Same parameters and response as getLojas; only the path differs, and it lists stores across
     * tenants.
     */
    @GET("api/v2/lojas/multifiliais")
    fun getLojasMultifiliais(
        @Query("tipo") storeType: String,
        @Query("tenantMaster") tenantMaster: String,
        @Query("page") page: Int,
        @Query("pageSize") storesByPage: Int,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Observable<Response.StoreZoneList>

    // Orders

    @GET("api/v2/pedidos")
    fun getOrders(): Observable<Response.OrderList>

    /**
     * apiID is the server's order id, placed into the path, not the local row id.
     */
    @GET("api/v2/pedidos/{id}")
    fun getDetail(@Path("id") apiID: Int): Observable<Response.OrderDetail>

    /** Raw JSON of the payment methods the order accepts. */
    @GET("api/v2/pedidos/{id}/formasPagamento")
    fun getFormaPagamento(@Path("id") apiID: Int): Call<ResponseBody>

    /**
     * Like getFormaPagamento but for the Mobypay flow; the caller parses the raw JSON.
     */
    @GET("api/v2/pedidos/{id}/formasPagamentoMobypay")
    fun getFormaPagamentoMobypay(@Path("id") apiID: Int): Call<ResponseBody>

    /** Form fields plus one repeated Anexos field per attachment name or barcode text. */
    @FormUrlEncoded
    @POST("api/v2/pedidos")
    fun saveOrder(@FieldMap params: HashMap<String, String>, @Field("Anexos") anexos: ArrayList<String>?): Observable<Response.OrderInsert>

    @POST("api/v2/pedidos/anexos")
    fun saveOrderAttachment(@Body params: Map<String, String>): Observable<Response.Simple>

    /**
     * Asks the server to place a new order copying a delivered one.
     */
    @POST("api/v2/pedidos/repetir")
    fun repeatOrder(@Body params: HashMap<String, String>): Observable<Response.Simple>

    /**
     * Uses the order's server id; the answer lists that order's chat messages.
     */
    @GET("api/v2/pedidos/{id}/mensagens")
    fun getMensagens(@Path("id") orderApiID: Int): Observable<Response.OrderMessageList>

    @POST("api/v2/pedidos/mensagens")
    fun saveMensagem(@Body params: Map<String, String>): Observable<Response.Simple>

    // Payments

    @POST("api/v2/pedidos/formaPagamento")
    fun setFormaPagamento(@Body body: RequestBody): Observable<Response.FormaPagamento>

    @POST("api/v2/pagamentos")
    fun efetuarPagamento(@Body body: RequestBody): Observable<Response.Simple>

    /**
     * Answers SimplePT rather than Simple, unlike efetuarPagamento.
     */
    @POST("api/v2/pagamentos/mobypay")
    fun efetuarPagamentoMobypay(@Body body: RequestBody): Observable<Response.SimplePT>

    /**
     * The payment fields go as a JSON body while registrationId rides in the query string.
     */
    @POST("api/v2/pagamentos/pix")
    fun efetuarPagamentoPix(@Body params: HashMap<String, Any>, @Query("registrationId") registrationId: String): Observable<Response.PixRequestResponse>

    companion object {
        // Each call builds a new OkHttp client with its own connection pool. withAuth false gives
        // a client without ApiAuth, for calls made before sign-in.
        fun create(context: Context, withAuth: Boolean = true): Api {
            val httpLoggingInterceptor = HttpLoggingInterceptor()

            // A connection taking over 10 s, or a read over 30 s, fails and reaches the subscriber
            // through onError.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            // Interceptors run in the order added, so the logger sees each request before ApiAuth
            // alters it.
            okHttpClient.addInterceptor(httpLoggingInterceptor)
            if (withAuth) okHttpClient.addInterceptor(ApiAuth(context))

            // Retrofit requires the base URL to end in "/"; the relative paths above such as
            // "api/v2/news" resolve beneath it.
            val retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(Api::class.java)
        }
    }
}
