/*
 * Supplies AddressViewModel to ViewModelProvider, with an AddressRepository over the address DAO
 * from AppDb.getInstance.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.data.local.AppDb
import br.com.dorlato.mobypharma.data.repository.AddressRepository

class AddressViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted: any requested class gets an AddressViewModel through the
        // unchecked cast.
        val db = AppDb.getInstance(application)
        return AddressViewModel(application, AddressRepository(application, db.addressDao())) as T
    }
}
