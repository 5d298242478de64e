/*
 * Declares the loyalty service endpoints as Retrofit calls that each return an RxJava2 Observable
 * of a Response type. getUserToken takes only a JSON body. The balance, gift list, redeem and
 * statement calls also take a header map that the caller builds for each call, because the client
 * adds no headers of its own. The bodies are the RequestBody values produced by the Request
 * models' toMap. create points the client at the fixed FIDELIMAX_URL from the build config.
 */
package br.com.dorlato.mobypharma.data.remote.fidelimax

import android.content.Context
import br.com.dorlato.mobypharma.BuildConfig
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiFidelimax {

    @POST("Integracao/GetToken")
    fun getUserToken(@Body params: RequestBody): Observable<Response.Token>

    @POST("Integracao/ConsultaConsumidor")
    fun getBalance(@HeaderMap headers: HashMap<String, String>, @Body params: RequestBody): Observable<Response.Balance>

    /**
     * The only GET here and the only call without a body, so headers are all it sends.
     */
    @GET("Integracao/ListaProdutos")
    fun getGifts(@HeaderMap headers: HashMap<String, String>): Observable<Response.GiftsList>

    @POST("Integracao/ResgataPremio")
    fun buy(@HeaderMap headers: HashMap<String, String>, @Body params: RequestBody): Observable<Response.Voucher>

    @POST("Integracao/ExtratoConsumidor")
    fun getPoints(@HeaderMap headers: HashMap<String, String>, @Body params: RequestBody): Observable<Response.PointsList>

    companion object {
        fun create(context: Context): ApiFidelimax {
            val httpLoggingInterceptor = HttpLoggingInterceptor()

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            okHttpClient.addInterceptor(httpLoggingInterceptor)

            // Gson decodes each JSON reply into the declared Response type, and the RxJava2
            // factory is what lets the methods return Observable.
            val retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.FIDELIMAX_URL)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(ApiFidelimax::class.java)
        }
    }

}
