/*
 * Supplies LoyaltyViewModel with a SettingsRepository and a FidelimaxRepository, both built from
 * the application alone. Their argument order must match LoyaltyViewModel's constructor.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.LoyaltyViewModel
import br.com.dorlato.mobypharma.data.repository.FidelimaxRepository
import br.com.dorlato.mobypharma.data.repository.SettingsRepository

class LoyaltyViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoyaltyViewModel(application, SettingsRepository(application), FidelimaxRepository(application)) as T
    }
}
