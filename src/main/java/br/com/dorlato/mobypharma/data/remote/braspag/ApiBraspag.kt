/*
 * Declares a Retrofit client with one GET call that loads "fp/tags.js" with org_id and session_id
 * as query parameters and hands back the raw body as a Call<ResponseBody>. create builds it on an
 * OkHttp client with a 10 second connect timeout, a 30 second read timeout and a logging
 * interceptor, against whatever base URL the caller passes.
 */
package br.com.dorlato.mobypharma.data.remote.braspag

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiBraspag {

    @GET("fp/tags.js")
    fun braspagFingerprintRegister(
        @Query("org_id") org_id: String,
        @Query("session_id") session_id: String
    ): Call<ResponseBody>

    companion object {
        fun create(context: Context, baseUrl: String): ApiBraspag {
            val httpLoggingInterceptor = HttpLoggingInterceptor()

            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
            
            // Retrofit rejects a base URL that does not end in "/", and "fp/tags.js" is resolved
            // relative to it.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            
            return retrofit.create(ApiBraspag::class.java)
        }
    }
}
