/*
 * Base for view models that keeps the LiveData screens observe: a loading flag and two message
 * channels. It also turns failed requests into those signals and builds a one-row placeholder for
 * empty lists.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ExceptionUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.view.App

import retrofit2.HttpException

open class BaseViewModel(var application: Application) : ViewModel() {
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    var toastMessage: MutableLiveData<String> = MutableLiveData()
    var alertMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * public method to get request message and set to a livedata to changes triggers to obeservers
     * @param _err
     * @param _logTag
     * @param _errMessageId
     */
    fun ApiExceptionRequest(_err: Throwable, _logTag: String? = null, _errMessageId: Int = R.string.error_standard_request) {
        _err.printStackTrace()

        // LiveData value is set directly here, so callers must be on the main thread. The
        // subclasses call this from main-thread callbacks.
        loading.value = false

        // An HTTP 401 shows no alert, but the stack trace and log steps still run.
        if (_err is HttpException && _err.code() == 401) {
            // unauthorized responses show no alert
        } else {
            alertMessage.setValue(application.applicationContext.getString(_errMessageId))
        }

        // Logged only when ExceptionUtil returns non-empty text. The tag falls back to a fixed one
        // when none is given.
        var errFromServer = ExceptionUtil.getMessage(application.applicationContext, _err)
        if (errFromServer.length > 0) {
            Log.e(if (_logTag.isNullOrEmpty()) "ApiExceptionRequest" else _logTag, errFromServer)
        }
    }

    /**
     * Returns a single EmptyModel carrying the given string, so a list shows a message row.
     */
    fun emptyList(message: Int = R.string.label_no_data): ArrayList<IModel> {
        val list = ArrayList<IModel>()
        val model = EmptyModel()

        model.text = App.stringUtil.getString(message)
        list.add(model)
        return list
    }
}
