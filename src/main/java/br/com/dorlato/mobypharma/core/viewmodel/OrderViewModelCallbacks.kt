package br.com.dorlato.mobypharma.core.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The Retrofit callbacks of OrderViewModel's payment calls. Each one delivers the JSON body to its
 * LiveData, or null when the call fails, the server answers an error or the body is not JSON; a
 * failure or error answer also goes through ApiExceptionRequest. The LiveData are set on the main
 * thread: Retrofit calls back on it on Android, but on its own threads on a plain JVM.
 */
private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

private fun jsonBody(response: Response<ResponseBody>, viewModel: OrderViewModel, tag: String): JSONObject? {
    if (!response.isSuccessful) {
        viewModel.ApiExceptionRequest(HttpException(response), tag)
        return null
    }
    return try {
        JSONObject(response.body()?.string() ?: "")
    } catch (e: JSONException) {
        null
    }
}

/** Delivers the JSON body of the call named [tag] to [result]. */
open class OrderViewModelJsonCallback(
    private val result: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel,
    private val tag: String
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            result.value = jsonBody(response, viewModel, tag)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, tag)
            result.value = null
        }
    }
}

class GetFormaPagamentoCallback(fp: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(fp, viewModel, "getFormaPagamento")

class GetFormaPagamentoPagseguroCallback(fpPagseguro: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(fpPagseguro, viewModel, "getFormaPagamentoPagseguro")

class GetFormaPagamentoMobypayCallback(fp: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(fp, viewModel, "getFormaPagamentoMobypay")

class GetBandeiraCartaoPagseguroCallback(fpBandeiraCartaoPagseguro: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(fpBandeiraCartaoPagseguro, viewModel, "getBandeiraCartaoPagseguro")

class GetParcelamentoPagseguroCallback(fpParcelamentoPagseguro: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(fpParcelamentoPagseguro, viewModel, "getParcelamentoPagseguro")

class CreateCardTokenPagseguroCallback(cardToken: MutableLiveData<JSONObject>, viewModel: OrderViewModel) :
    OrderViewModelJsonCallback(cardToken, viewModel, "createCardTokenPagseguro")

/**
 * A registered fingerprint delivers its id (cData); a failed registration delivers null.
 */
class BraspagFingerprintRegisterCallback(
    private val fingerPrint: MutableLiveData<String>,
    private val cData: String,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            if (response.isSuccessful) {
                fingerPrint.value = cData
            } else {
                viewModel.ApiExceptionRequest(HttpException(response), "braspagFingerprintRegister")
                fingerPrint.value = null
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "braspagFingerprintRegister")
            fingerPrint.value = null
        }
    }
}
