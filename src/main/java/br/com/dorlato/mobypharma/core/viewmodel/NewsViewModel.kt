/*
 * Loads news pages and a badge count from NewsRepository and exposes each result as a new
 * LiveData. Each method sets the shared loading flag to true and runs the repository call on the
 * io scheduler. Results arrive on the main thread, so the LiveData and the loading flag can be set
 * with setValue. On failure the flag is reset, a fallback value is set, and the error goes to
 * ApiExceptionRequest with a tag naming the call.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.repository.NewsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewsViewModel(
    application: Application, private val newsRepository: NewsRepository
) : BaseViewModel(application) {

    /**
     * Every call returns its own LiveData, so callers must observe the instance returned for that
     * page.
     */
    fun getList(page: Int): LiveData<List<IModel?>> {
        super.loading.setValue(true)
        val news = MutableLiveData<List<IModel?>>()
        newsRepository.getList(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
                super.loading.setValue(false)
                // An empty page is replaced by the list from emptyList(R.string.label_no_news), so
                // observers never get a bare empty result on success.
                if (it.isEmpty()) {
                    news.value = emptyList(R.string.label_no_news)
                } else {
                    news.value = it
                }
            }, {
                super.loading.setValue(false)
                // On error observers still receive an empty list, so the screen can leave its
                // waiting state.
                news.value = emptyList()
                ApiExceptionRequest(it, "loadNews")
            })
        return news
    }

    fun getBadge(): LiveData<Int> {
        super.loading.setValue(true)
        val badge = MutableLiveData<Int>()
        newsRepository.getBadgeNews().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({
                super.loading.setValue(false)
                badge.value = it
            }, {
                super.loading.setValue(false)
                // A failed badge request yields 0, so the badge observer always gets a number.
                badge.value = 0
                ApiExceptionRequest(it, "getBadgeNews")
            })
        return badge
    }

}
