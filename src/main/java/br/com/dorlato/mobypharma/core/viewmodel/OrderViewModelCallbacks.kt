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

class OrderViewModelGetFormaPagamento1(
    private val fp: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            fp.value = jsonBody(response, viewModel, "getFormaPagamento")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "getFormaPagamento")
            fp.value = null
        }
    }
}

class OrderViewModelGetFormaPagamentoPagseguro1(
    private val fpPagseguro: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            fpPagseguro.value = jsonBody(response, viewModel, "getFormaPagamentoPagseguro")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "getFormaPagamentoPagseguro")
            fpPagseguro.value = null
        }
    }
}

class OrderViewModelGetFormaPagamentoMobypay1(
    private val fp: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            fp.value = jsonBody(response, viewModel, "getFormaPagamentoMobypay")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "getFormaPagamentoMobypay")
            fp.value = null
        }
    }
}

class OrderViewModelGetBandeiraCartaoPagseguro1(
    private val fpBandeiraCartaoPagseguro: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            fpBandeiraCartaoPagseguro.value = jsonBody(response, viewModel, "getBandeiraCartaoPagseguro")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "getBandeiraCartaoPagseguro")
            fpBandeiraCartaoPagseguro.value = null
        }
    }
}

class OrderViewModelGetParcelamentoPagseguro1(
    private val fpParcelamentoPagseguro: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            fpParcelamentoPagseguro.value = jsonBody(response, viewModel, "getParcelamentoPagseguro")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "getParcelamentoPagseguro")
            fpParcelamentoPagseguro.value = null
        }
    }
}

class OrderViewModelCreateCardTokenPagseguro1(
    private val cardToken: MutableLiveData<JSONObject>,
    private val viewModel: OrderViewModel
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        onMain {
            cardToken.value = jsonBody(response, viewModel, "createCardTokenPagseguro")
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onMain {
            viewModel.ApiExceptionRequest(t, "createCardTokenPagseguro")
            cardToken.value = null
        }
    }
}

/**
 * A registered fingerprint delivers its id (cData); a failed registration delivers null.
 */
class OrderViewModelBraspagFingerprintRegister1(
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
