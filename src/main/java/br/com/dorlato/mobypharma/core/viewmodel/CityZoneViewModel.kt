/*
 * Lets the user choose a city as the current zone. listZones loads the cities into a CityAdapter,
 * and a tap stores the choice through onClick, then closes the activity with a result code.
 * listZones must run before onClick or resetSettings, because it initializes the three lateinit
 * helper view models they use. ZoneSettings flags decide whether the tenant changes, whether a
 * logged user is linked to the zone and whether settings are reloaded before finishing.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.factory.SettingsViewModelFactory
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import br.com.dorlato.mobypharma.view.adapter.CityAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CityZoneViewModel(application: Application, var repository: HeadquarterRepository) : ZoneViewModel(application) {
    lateinit var accountViewModel: AccountViewModel
    lateinit var addressViewModel: AddressViewModel
    lateinit var settingsViewModel: SettingsViewModel

    override fun listZones(listView: RecyclerView, activity: BaseActivity) {
        // These instances are scoped to the activity, so repeated calls for the same activity get
        // the same view models.
        settingsViewModel = ViewModelProviders.of(activity, SettingsViewModelFactory(application))[SettingsViewModel::class.java]
        accountViewModel = ViewModelProviders.of(activity, AccountViewModelFactory(application))[AccountViewModel::class.java]
        addressViewModel = ViewModelProviders.of(activity, AddressViewModelFactory(application))[AddressViewModel::class.java]
        val adapter = CityAdapter()

        // Each emission reattaches the adapter and layout manager and swaps in the list. An empty
        // or failed load still emits one placeholder row.
        getCities().observe(activity, Observer {
            listView.adapter = adapter
            listView.layoutManager = LinearLayoutManager(activity)

            adapter.swap(it)
        })

        val viewModel = this

        adapter.setOnClickItem(object : CityAdapter.OnClickItem {
            override fun onClick(model: IModel) {
                val prefs = UserPrefs(application)

                viewModel.onClick(model)

                // Logged users finish with 310 and others with PickZoneActivity.OK. When settings
                // are reset, the codes are 310 and 200 respectively.
                if (prefs.logged) {
                    // onClick above has linked the user and re-synced the addresses.
                    if (ZoneSettings.contactUpdateOnSwitch) {
                        resetSettings(activity)
                    } else {
                        activity.setResult(310)
                        activity.finish()
                    }
                } else {

                    if (ZoneSettings.contactUpdateOnSwitch) {
                        resetSettings(activity, 200)
                    } else {
                        activity.setResult(PickZoneActivity.OK)
                        activity.finish()
                    }
                }
            }
        })
    }

    override fun onClick(model: IModel) {
        // Unchecked cast: any model other than CityModel throws ClassCastException.
        model as CityModel

        val prefs = UserPrefs(application)

        prefs.zoneCityNameSelected = model.name
        prefs.zoneCityUFSelected = model.uf
        // Example: name Campinas and uf SP are stored as "Campinas - SP".
        prefs.zoneNameSelected = "${model.name} - ${model.uf}"

        // Only with aggregation on are both the global Tenant.id and the saved tenant replaced by
        // the city's tenant.
        if (ZoneSettings.zoneAgregation) {
            Tenant.id = model.tenant
            prefs.zoneTenantSelected = model.tenant
        }

        if (ZoneSettings.linkUserToZone) {
            if (prefs.logged) {
                // The !! throws if linkUser returns null. On success, addresses are re-synced; on
                // failure, the error goes to ApiExceptionRequest.
                accountViewModel.linkUser()!!.subscribe({
                    addressViewModel.sync(true, false, true)
                }, {
                    ApiExceptionRequest(it, "linkUser")
                })
            }
        }
    }

    override fun setLocation(location: Location?) {

    }

    /**
     * resultCode defaults to 310, the code used for logged users, and the anonymous path passes
     * 200.
     */
    fun resetSettings(activity: BaseActivity, resultCode: Int = 310) {
        val prefs = UserPrefs(application)
        prefs.institutionalVersion = 0

        // The activity finishes only when updateSettings emits true. A false result leaves it
        // open.
        settingsViewModel.updateSettings().subscribe({
            if (it) {
                activity.setResult(resultCode)
                activity.finish()
            }
        })
    }

    /**
     * Returns the LiveData at once. It is filled later with the cities, or with one placeholder
     * row when none come back or the call fails.
     */
    fun getCities(): LiveData<List<IModel>> {
        val result = MutableLiveData<List<IModel>>()

        loading.value = true

        // Where subscribeOn sits in the chain does not matter for the source: the request runs on
        // io and results arrive on the main thread.
        repository.getCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.value = false

                    if (it.size > 0) {
                        result.value = it
                    } else {
                        result.value = emptyList()
                    }
                }, {
                    // This path does not clear loading itself, because ApiExceptionRequest sets it
                    // to false.
                    result.value = emptyList()
                    ApiExceptionRequest(it, "getCities")
                })

        return result
    }
}
