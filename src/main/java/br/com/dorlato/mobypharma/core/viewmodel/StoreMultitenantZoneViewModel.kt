/*
 * Drives a store-picker screen for multitenant zones. It fetches type "2" stores from the
 * repository, lists them in a RecyclerView and, when one is tapped, saves it as the selected zone
 * together with its tenant. The order of calls is fixed: listZones attaches the hosting activity
 * and list, resolves a location, and then calls setLocation, which observes getStores and fills
 * the shared adapter. After a tap, a logged-in user with linkUserToZone set is linked, addresses
 * are synced and the activity closes with result 310. A user who is not logged in closes with
 * PickZoneActivity.OK.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import br.com.dorlato.mobypharma.view.adapter.StoreZoneAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreMultitenantZoneViewModel(application: Application,
                        var repository: HeadquarterRepository): ZoneViewModel(application){

    /**
     * Set by listZones and cleared when that activity is destroyed; while it is null, setLocation
     * only updates the adapter's location.
     */
    var activity: BaseActivity? = null
    var listView: RecyclerView? = null
    /**
     * One adapter is reused by every setLocation call; each delivery swaps its items and replaces
     * its click listener.
     */
    val adapter: StoreZoneAdapter

    init {
       adapter = StoreZoneAdapter()
    }

    /**
     * The cast throws for any model that is not a StoreModel, and a null tenantId or nome fails on
     * the !! assertions.
     */
    override fun onClick (model: IModel) {
        (model as StoreModel).apply {
            changeZone(apiid.toString(), idTipoLoja.toString(),
                tenantId!!, nome!!)
        }
    }

    override fun setLocation(location: Location?) {
        // The location is set before the early return, so the adapter stays current even when no
        // activity is attached.
        adapter.location = location
        if (activity == null) return
        val userPrefs = UserPrefs(application)
        val stores = getStores("2", location)
        // Delivery is bound to the activity's lifecycle, and each setLocation call adds a new
        // observer on a new LiveData.
        stores.observe(activity!!, Observer <List<IModel>> {

            val drugstoresLive: List<IModel> = it

            // This also runs for the empty list produced by a failed request, so the loading flag
            // is cleared either way.
            loading.value = false
            val list = ArrayList <IModel>(drugstoresLive)
            listView!!.apply {
                adapter = this@StoreMultitenantZoneViewModel.adapter
                layoutManager = LinearLayoutManager(activity)
            }
            adapter.apply {
                swap(list)
                setOnClickItem(object : StoreZoneAdapter.OnClickItem {
                    override fun onClick(model: IModel) {
                        // The selection is saved first, so Tenant.id and the prefs already hold
                        // the new zone when linkUser runs.
                        this@StoreMultitenantZoneViewModel.onClick(model)
                        // Scoped to the activity, so repeated taps get back the same ViewModel
                        // instances from the provider.
                        val accountModel = ViewModelProviders.of(activity!!, AccountViewModelFactory(application))
                            .get(AccountViewModel::class.java)
                        val addressModel = ViewModelProviders.of(activity!!, AddressViewModelFactory(application))
                            .get(AddressViewModel::class.java)
                        // For a logged-in user with linkUserToZone off, nothing else happens here
                        // and the activity stays open.
                        if (userPrefs.logged) {
                            if (ZoneSettings.linkUserToZone) {
                                accountModel.linkUser()!!.subscribe({
                                    // Addresses are synced before the activity finishes, and only
                                    // on the success path of linkUser.
                                    addressModel.sync(true, false, true)
                                    // A safe call, because the activity may already have been
                                    // cleared by ON_DESTROY when the link completes.
                                    activity?.apply {
                                        setResult(310)
                                        finish()
                                    }
                                }, {

                                })
                            }
                        } else {
                            activity!!.apply {
                                setResult(PickZoneActivity.OK)
                                finish()
                            }
                        }
                    }
                })
            }
        })
    }

    override fun listZones(listView: RecyclerView, activity: BaseActivity) {
        loading.value = true
        this.activity = activity
        this.listView = listView
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.activity === activity) {
                this.activity = null
                this.listView = null
            }
        })

        // Without permission it only requests it, so nothing is fetched on this path.
        if (!activity.checkLocationPermission()) activity.requestLocationPermission()
        else {
            val locationResult = activity.getLastLocation()
            // A failed location lookup falls back to setLocation(null), so stores are still
            // fetched without a position.
            locationResult!!.addOnSuccessListener { location ->
                setLocation(location)
            }.addOnFailureListener { setLocation(null) }
        }
    }


    fun getStores (storeType: String, location: Location?): LiveData<List<IModel>> {
        val liveData = MutableLiveData<List<IModel>>()

        // subscribeOn moves the request to the IO scheduler and observeOn brings results to the
        // main thread, where assigning LiveData.value is allowed.
        repository.getStoreMultitenantZone(storeType, 0, 100, location)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.isNotEmpty()){
                        liveData.value = it
                    } else liveData.value = emptyList()
                },
                {
                    // The error is turned into an empty list so observers still run, and is then
                    // handed to ApiExceptionRequest.
                    liveData.value = emptyList()
                    ApiExceptionRequest(it, "getStores")
                }
            )

        return liveData
    }

    companion object {
        /**
         * A companion function, so it can be called without an instance; it trims the name and
         * sets the global Tenant.id along with the prefs.
         */
        fun changeZone (id: String, type: String, tenant: String, name: String) {
            App.userPrefs.apply {
                zoneNameSelected = name.trim()
                zoneStoreIdSelected = id
                zoneStoreTypeSelected = type
                Tenant.id = tenant
                zoneTenantSelected = tenant
            }
        }
    }
}
