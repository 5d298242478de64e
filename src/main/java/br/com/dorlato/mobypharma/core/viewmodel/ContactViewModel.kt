/*
 * Loads contact data for screens as LiveData: store contacts, social entries and one store's
 * phones. Each list comes from ContactRepository on the io scheduler and is delivered on the main
 * thread. Every method sets loading to true, returns an empty LiveData immediately and fills it
 * when the request ends. Failures set an empty or placeholder result and are passed to
 * ApiExceptionRequest.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.data.repository.ContactRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContactViewModel(application: Application, val contactRepository: ContactRepository) : BaseViewModel(application) {
    var context: Context? = application.applicationContext

    fun getList(): LiveData<List<IModel>> {
        loading.value = true

        val result = MutableLiveData<List<IModel>>()
        // Only getList tracks its subscription, and the container is local to this call.
        val compositeDisposable = CompositeDisposable()

        compositeDisposable.add(contactRepository.getList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Cleared once the result arrives, which disposes the finished subscription.
                    compositeDisposable.clear()

                    loading.value = false

                    if (it.isEmpty()) {
                        // An empty store list becomes one row with the no-store label.
                        result.value = emptyList(R.string.label_no_store)
                    } else {
                        result.value = it
                    }
                }, {
                    loading.value = false
                    // Errors use the default no-data label, not the no-store one.
                    result.value = emptyList()

                    ApiExceptionRequest(it, "loadContactStores")
                }))

        return result
    }

    fun getSocialList() : LiveData<List<IModel>> {
        loading.value = true

        val result = MutableLiveData<List<IModel>>()

        contactRepository.getSocialList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false

                    // An empty social list also shows the no-store label.
                    if (it.isEmpty()) {
                        result.value = emptyList(R.string.label_no_store)
                    } else {
                        result.value = it
                    }
                }, {
                    loading.value = false
                    result.value = emptyList()

                    ApiExceptionRequest(it, "loadSocial")
                })

        return result
    }

    fun getStoreContactPhoneList(store: StoreContactModel) : LiveData<List<StoreContactPhoneModel>> {
        loading.value = true

        val result = MutableLiveData<List<StoreContactPhoneModel>>()

        contactRepository.getStoreContactPhones(store)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false

                    // Phones are passed through unchanged, even when empty. No placeholder row is
                    // added here.
                    result.value = it
                }, {
                    loading.value = false
                    result.value = ArrayList<StoreContactPhoneModel>()

                    // Uses the same log tag as getList, so failures from both share it.
                    ApiExceptionRequest(it, "loadContactStores")
                })

        return result
    }
}
