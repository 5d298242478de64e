/*
 * Supplies ContactViewModel with a ContactRepository that combines the store contact, store
 * contact phone and social DAOs of AppDb.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.ContactViewModel
import br.com.dorlato.mobypharma.data.local.AppDb
import br.com.dorlato.mobypharma.data.repository.ContactRepository

class ContactViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val db = AppDb.getInstance(application)
        // SettingsViewModelFactory wires ContactRepository the same way, so a change to its
        // constructor must be made in both places.
        return ContactViewModel(
            application,
            ContactRepository(application, db.storeContactDao(), db.storeContactPhoneDao(), db.socialDao())
        ) as T
    }
}
