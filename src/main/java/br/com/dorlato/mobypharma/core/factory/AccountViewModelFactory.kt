/*
 * Builds the AccountViewModel for ViewModelProvider, giving it an AccountRepository backed by the
 * application's UserPrefs.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.repository.AccountRepository

class AccountViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: any requested class gets an AccountViewModel through the
        // unchecked cast.
        return AccountViewModel(application, AccountRepository(application, UserPrefs(application))) as T
    }
}
