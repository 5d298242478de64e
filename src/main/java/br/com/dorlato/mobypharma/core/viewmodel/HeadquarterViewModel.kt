/*
 * Loads the list of units from the headquarter repository on the IO scheduler and hands it to the
 * UI through a new LiveData. The inherited loading flag signals progress: it is set to false when
 * the view model is built, raised when a request starts and lowered when the list arrives. On
 * failure the LiveData gets an empty list, and the error goes to ApiExceptionRequest tagged with
 * the method name.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HeadquarterViewModel(application: Application, private val headquarterRepository: HeadquarterRepository) : BaseViewModel(application)
{

    var TAG = HeadquarterViewModel::class.java.name
    var context = application.applicationContext

    /**
     * Gives observers a defined idle state before any request has been made.
     */
    init {
        loading.value = false
    }

    /**
     * Each call creates its own LiveData, so observers must subscribe to the returned instance,
     * not to a shared one.
     */
    fun getUnidades(): LiveData<List<IModel>>
    {
        val listHeadquarterLiveData = MutableLiveData<List<IModel>>()

        loading.value = true

        headquarterRepository.getUnidades()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .subscribe(
                { list ->
                    loading.value = false
                    // An empty repository result is published as an empty list, not null.
                    if (list.size > 0)
                        listHeadquarterLiveData.value = list
                    else
                        listHeadquarterLiveData.value = emptyList()

                    loading.value = false
                },
                { error ->
                    listHeadquarterLiveData.value = emptyList()
                    ApiExceptionRequest(error, "getUnidades")
                })

        return listHeadquarterLiveData
    }

}
