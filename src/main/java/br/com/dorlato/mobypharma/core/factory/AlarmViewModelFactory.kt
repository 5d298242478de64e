/*
 * Supplies AlarmViewModel with two repositories, one for alarms and one for doses. Both are built
 * on DAOs taken from the same AppDb.getInstance result.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.AlarmViewModel
import br.com.dorlato.mobypharma.data.local.AppDb
import br.com.dorlato.mobypharma.data.repository.AlarmRepository
import br.com.dorlato.mobypharma.data.repository.DoseRepository

class AlarmViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every request returns an AlarmViewModel, whatever modelClass asks for.
        val db = AppDb.getInstance(application)
        return AlarmViewModel(application, AlarmRepository(application, db.alarmDao()), DoseRepository(application, db.doseDao())) as T
    }
}
