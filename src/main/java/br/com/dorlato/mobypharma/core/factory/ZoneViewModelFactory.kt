/*
 * Chooses which zone view model to build from the global ZoneSettings.type: by city, by store, or
 * by stores across several branches. Each is given the same new HeadquarterRepository.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.CityZoneViewModel
import br.com.dorlato.mobypharma.core.viewmodel.StoreMultitenantZoneViewModel
import br.com.dorlato.mobypharma.core.viewmodel.StoreZoneViewModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository

class ZoneViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = HeadquarterRepository(application)
        // The when is used as a value with no else, so it must cover every ZoneSettings.Type.
        // Adding a type means adding a branch here. modelClass plays no part in the choice.
        return when (ZoneSettings.type) {
            ZoneSettings.Type.cidade -> CityZoneViewModel(application, repository)
            ZoneSettings.Type.loja -> StoreZoneViewModel(application, repository)
            ZoneSettings.Type.lojasmultifiliais -> StoreMultitenantZoneViewModel(application, repository)
        } as T
    }
}
