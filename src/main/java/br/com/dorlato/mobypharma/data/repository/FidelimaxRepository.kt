/*
 * Calls the loyalty service through ApiFidelimax, building each body or query map with a Request
 * class's toMap. Every call except getUserToken adds an "authtoken" header taken from
 * userPrefs.loyaltyToken. Balance, points and buy also send userPrefs.cpf. These preference values
 * are read each time a method runs, not when the repository is built.
 */
package br.com.dorlato.mobypharma.data.repository

import android.content.Context

import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.data.remote.fidelimax.ApiFidelimax
import br.com.dorlato.mobypharma.data.remote.fidelimax.Request
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response

import io.reactivex.Observable

import java.util.HashMap

import org.json.JSONException

class FidelimaxRepository(private val context: Context) {

    private var api = ApiFidelimax.create(context)
    private var userPrefs = UserPrefs(context)

    /**
     * Login and password default to null and are passed unchanged to Request.GetToken.
     */
    @Throws(JSONException::class)
    fun getUserToken(login: String? = null, password: String? = null): Observable<Response.Token> {

        return api.getUserToken(Request.GetToken(login, password).toMap())
    }

    fun getBalance(): Observable<Response.Balance> {

        val authHeader = HashMap<String, String>()
        // A fresh header map is built per request, holding the token current at call time.
        authHeader["authtoken"] = userPrefs.loyaltyToken

        return api.getBalance(authHeader, Request.GetBalance(userPrefs.cpf).toMap())
    }

    fun getGifts(): Observable<Response.GiftsList>  {

        val authHeader = HashMap<String, String>()
        authHeader["authtoken"] = userPrefs.loyaltyToken

        return api.getGifts(authHeader)
    }

    fun getPoints(): Observable<Response.PointsList> {

        val authHeader = HashMap<String, String>()
        authHeader["authtoken"] = userPrefs.loyaltyToken

        return api.getPoints(authHeader, Request.GetPoints(userPrefs.cpf).toMap())
    }

    @Throws(JSONException::class)
    fun buy(gift: LoyaltyGiftModel): Observable<Response.Voucher>  {

        val authHeader = HashMap<String, String>()
        authHeader["authtoken"] = userPrefs.loyaltyToken

        // The request carries the user's CPF together with the chosen gift's id.
        return api.buy(authHeader, Request.Buy(userPrefs.cpf, gift.id).toMap())
    }

}
