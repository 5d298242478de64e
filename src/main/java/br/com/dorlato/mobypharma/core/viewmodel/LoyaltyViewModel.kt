/*
 * Exposes the loyalty programme to the UI: getting an access token, reading the balance, gifts and
 * points statement, and redeeming a gift. The token path chains two requests. It first reads
 * tenant settings for credentials, then asks the loyalty repository for a token, and caches the
 * result with a one-day expiry in user preferences so later calls skip the network. The other
 * methods each issue a single repository call on the IO scheduler and check the numeric response
 * code on the main thread. They then publish the result into a fresh LiveData, mostly null on
 * failure.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.app.data.mapper.LoyaltyMap
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response.PointsList
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response.Voucher
import br.com.dorlato.mobypharma.data.repository.FidelimaxRepository
import br.com.dorlato.mobypharma.data.repository.SettingsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

class LoyaltyViewModel(application: Application, private val settingsRepository: SettingsRepository, private var fidelimaxRepository: FidelimaxRepository) : BaseViewModel(application) {

    var context = application.applicationContext
    /**
     * Token and expiry are read from and written to these preferences. The expiry is stored as
     * epoch milliseconds, with 0 meaning none stored.
     */
    var userPrefs: UserPrefs = UserPrefs(context)

    /**
     * On the cached path the LiveData is filled before this method returns. Otherwise it is filled
     * later, after both network calls, and gets null at whichever step fails.
     */
    fun getUserToken(): LiveData<String> {
        val tokenLiveData = MutableLiveData<String>()
        // A stored token is reused until its expiry time has passed
        if (userPrefs.loyaltyToken.isNotEmpty() && userPrefs.loyaltyExpiredAt != 0L && Calendar.getInstance().time.time < userPrefs.loyaltyExpiredAt){
            tokenLiveData.value = userPrefs.loyaltyToken
        } else {
            // The settings value is a JSON string holding the loyalty credentials.
            settingsRepository.getTenantSettingsForKey("LoyaltySettings")
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                            { responseObj ->
                                if(responseObj.success) {
                                    val jsonObject = JSONObject(responseObj.value)
                                    // optString yields an empty string rather than throwing when a
                                    // key is absent, so missing credentials still reach the token
                                    // request.
                                    fidelimaxRepository.getUserToken(jsonObject.optString("login"), jsonObject.optString("password"))
                                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                                    { response ->

                                                        // An all-zero token is treated as invalid
                                                        if (response.codigoResposta == 100 && response.token.isNotEmpty() && response.token != "00000000-0000-0000-0000-000000000000") {
                                                            // The expiry is one calendar day from now. A token
                                                            // fetched at 10:00 is reused until 10:00 the next
                                                            // day, and a call after that fetches a new one.
                                                            val instance = Calendar.getInstance()
                                                            instance.add(Calendar.DAY_OF_MONTH, 1)
                                                            userPrefs.loyaltyToken = response.token
                                                            userPrefs.loyaltyExpiredAt = instance.time.time
                                                            tokenLiveData.value = userPrefs.loyaltyToken
                                                        } else {
                                                            tokenLiveData.value = null
                                                            Log.d("LoyaltySettings", response.mensagemErro)
                                                        }

                                                    },
                                                    {
                                                        tokenLiveData.value = null
                                                        it.message?.let {
                                                            Log.d("LoyaltySettings", it)
                                                        }
                                                    })
                                } else {
                                    tokenLiveData.value = null
                                    // Logs the first entry of the settings response's errors.
                                    responseObj?.errors?.first()?.let {
                                        Log.d("LoyaltySettings", it)
                                    }
                                }
                            },                            {
                        tokenLiveData.value = null
                        it.message?.let {
                            Log.d("LoyaltySettings", it)
                        }
                    })
        }

        return tokenLiveData
    }

    /**
     * Code 100 and code 103 both count as success here and publish the balance. Any other code
     * publishes null.
     */
    fun getBalance(): LiveData<Int> {
        val balanceLiveData = MutableLiveData<Int>()

        fidelimaxRepository.getBalance().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                { response ->
                    if (response.codigoResposta == 100 || response.codigoResposta == 103) {
                        balanceLiveData.value = response.saldo
                    } else {
                        balanceLiveData.value = null
                        Log.d("getBalance", response.mensagemErro)
                    }
                },
                {
                    balanceLiveData.value = null
                    it.message?.let {
                        Log.d("getBalance", it)
                    }
                })

        return balanceLiveData
    }

    /**
     * Only code 100 yields a list. Each returned product is converted by LoyaltyMap into a
     * LoyaltyGiftModel, keeping the server's order.
     */
    fun getGifts(): LiveData<List<LoyaltyGiftModel>> {
        val giftsLiveData = MutableLiveData<List<LoyaltyGiftModel>>()

        fidelimaxRepository.getGifts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                { response ->
                    if (response.codigoResposta == 100) {
                        val gifts = arrayListOf<LoyaltyGiftModel>()
                        response.produtos.forEach {
                            gifts.add(LoyaltyMap.ResponseGiftToLoyaltyGiftModel(it))
                        }
                        giftsLiveData.value = gifts
                    } else {
                        giftsLiveData.value = null
                        Log.d("getGifts", response.mensagemErro)
                    }
                },
                {
                    giftsLiveData.value = null
                    it.message?.let {
                        Log.d("getGifts", it)
                    }
                })

        return giftsLiveData
    }

    @Throws(JSONException::class)
    fun buyGift(gift: LoyaltyGiftModel): LiveData<Voucher> {
        val giftLiveData = MutableLiveData<Voucher>()
        fidelimaxRepository.buy(gift).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                { response ->
                    if (response.responseCode == 100) {
                        giftLiveData.value = response
                    } else if(response.responseCode == 103 || response.responseCode == 106) {
                        // Codes 103 and 106 both have their server message replaced by the
                        // localized not-enough-points text, so the UI shows one message for
                        // either.
                        response.errorMsg = context.getString(R.string.error_loyalty_not_enough_points)
                        giftLiveData.value = response
                    } else {
                        giftLiveData.value = response
                        response.errorMsg?.let {
                            Log.d("buy", it)
                        }
                    }
                },
                {
                    giftLiveData.value = null
                    it.message?.let {
                        Log.d("buy", it)
                    }
                })
        return giftLiveData
    }

    /**
     * The statement is published as received only for code 100. Any other code or a request error
     * gives null.
     */
    fun getPoints(): LiveData<PointsList> {
        val pointsLiveData = MutableLiveData<PointsList>()
        fidelimaxRepository.getPoints().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(
                        { response ->
                            println(response.extrato)
                            if (response.codigoResposta == 100)
                                pointsLiveData.value = response
                            else {
                                pointsLiveData.value = null
                                Log.d("getPoints", response.mensagemErro)
                            }
                        },
                        {
                            pointsLiveData.value = null
                            it.message?.let {
                                Log.d("getPoints", it)
                            }
                        })
        return pointsLiveData
    }
}
