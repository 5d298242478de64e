/*
 * Supplies HeadquarterViewModel with a HeadquarterRepository that takes only the application and
 * no database DAO. Each create call builds a new repository.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.HeadquarterViewModel
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository

class HeadquarterViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HeadquarterViewModel(application, HeadquarterRepository(application)) as T
    }
}
