/*
 * Describes PagSeguro's card-payment endpoints and builds a Retrofit client for the host the
 * caller names. Every call returns a plain Call of raw ResponseBody, so the caller executes it and
 * parses the JSON. The session id from Api.getPagSeguroSessionID is passed into each lookup,
 * because this client adds no auth interceptor.
 */
package br.com.dorlato.mobypharma.data.remote.pagseguro

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * PagSeguro's REST calls; each answers raw JSON. The base URL picks the PagSeguro host.
 */
@JvmSuppressWildcards
interface ApiPagseguro {

    /**
     * amount is text, so the caller formats the decimal exactly as PagSeguro expects.
     */
    @GET("payment-methods")
    fun getPaymentMethods(
        @Query("sessionId") sessionID: String,
        @Query("amount") amount: String
    ): Call<ResponseBody>

    /** Card brand and CVV size from the card number's first digits. */
    @GET("getBin")
    fun getBandeiraCartao(
        @Query("tk") sessionID: String,
        @Query("creditCard") cardNumber: String
    ): Call<ResponseBody>

    /**
     * The path ends in ".json" under the same base URL; brand comes from a prior getBandeiraCartao
     * answer.
     */
    @GET("checkout/v2/installments.json")
    fun getParcelamento(
        @Query("sessionId") sessionID: String,
        @Query("creditCardNumber") cardNumber: String,
        @Query("creditCardBrand") brand: String,
        @Query("amount") amount: String
    ): Call<ResponseBody>

    /**
     * Each map entry becomes one form field of the card-token request.
     */
    @FormUrlEncoded
    @POST("v2/cards")
    fun createCardToken(@FieldMap params: Map<String, String>): Call<ResponseBody>

    companion object {
        // baseUrl must end in "/" for Retrofit to accept it and resolve the relative paths above.
        fun create(context: Context, baseUrl: String): ApiPagseguro {
            val httpLoggingInterceptor = HttpLoggingInterceptor()

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(ApiPagseguro::class.java)
        }
    }
}
