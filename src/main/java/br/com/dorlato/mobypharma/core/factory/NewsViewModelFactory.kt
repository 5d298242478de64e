/*
 * Supplies NewsViewModel, building a new NewsRepository from the application on each create call,
 * whatever class is requested.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.NewsViewModel
import br.com.dorlato.mobypharma.data.repository.NewsRepository

class NewsViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsViewModel(application, NewsRepository(application)) as T
    }
}
