/*
 * Drives the store-picker screen for non-multitenant zones. It runs two chained repository
 * queries, store types "0" and "1", and merges their results into one RecyclerView list. listZones
 * attaches the activity and list and resolves a location, then setLocation observes the first
 * query and starts the second only once the first delivers. The merged list is either a pharmacies
 * section followed by a compound-medicine section, or the type "1" results alone. A tap saves the
 * store's name, id and type to UserPrefs and finishes the activity with PickZoneActivity.OK.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.repository.HeadquarterRepository
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import br.com.dorlato.mobypharma.view.adapter.StoreZoneAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StoreZoneViewModel(
    application: Application,
    var repository: HeadquarterRepository
) : ZoneViewModel(application) {

    /**
     * Set by listZones and cleared on that activity's ON_DESTROY; without it setLocation only
     * updates the adapter's location.
     */
    var activity: BaseActivity? = null
    var listView: RecyclerView? = null
    val adapter: StoreZoneAdapter

    init {
        adapter = StoreZoneAdapter()
    }

    /**
     * The cast throws for any model that is not a StoreModel; a null nome is saved as null rather
     * than trimmed.
     */
    override fun onClick(model: IModel) {
        model as StoreModel
        val userPrefs = UserPrefs(application)
        userPrefs.zoneNameSelected = model.nome?.trim()
        userPrefs.zoneStoreIdSelected = model.apiid.toString()
        userPrefs.zoneStoreTypeSelected = model.idTipoLoja.toString()
    }

    override fun setLocation(location: Location?) {
        adapter.location = location
        // Captured once, so both nested observers use the same non-null lifecycle owner.
        val owner = activity ?: return
        val stores = getStores("0", location)
        stores.observe(owner, Observer {

            val pharmaciesLive = it

            // Every delivery of the first query starts a fresh type "1" request and adds another
            // observer.
            val drugstores = getStores("1", location)
            drugstores.observe(owner, Observer {

                val drugstoresLive = it

                loading.value = false
                // True when at least one list has a real first item rather than an EmptyModel. For
                // example, pharmacies [EmptyModel] with drugstores [] gives false, and the screen
                // gets an empty list.
                val isEmptyWarning =
                    (pharmaciesLive.isNotEmpty() && pharmaciesLive.first() !is EmptyModel)
                            || (drugstoresLive.isNotEmpty() && drugstoresLive.first() !is EmptyModel)

                // Trace: pharmacies [A, B] and drugstores [C] with onlyCompoundMedicine false give
                // [subtitle, A, B, subtitle, C]. With onlyCompoundMedicine true, or with no real
                // pharmacies, the result is drugstoresLive unchanged.
                val list = when {
                    !isEmptyWarning -> emptyList()
                    pharmaciesLive.isNotEmpty() && pharmaciesLive.first() !is EmptyModel &&
                            !ZoneSettings.onlyCompoundMedicine -> {
                        arrayListOf<IModel>().apply {
                            add(
                                SubtitleModel(
                                    activity!!.getString(R.string.label_drugstore),
                                    activity!!.getDrawable(R.drawable.ic_pharmacy)
                                )
                            )
                            // A hard cast, so a non-StoreModel in this list throws; forcing
                            // idTipoLoja to 0 makes onClick save type "0" for these rows.
                            pharmaciesLive.forEach { store ->
                                (store as StoreModel).idTipoLoja = 0
                            }
                            addAll(pharmaciesLive)
                            add(
                                SubtitleModel(
                                    activity!!.getString(R.string.label_compound_medicine),
                                    activity!!.getDrawable(R.drawable.ic_herbal)
                                )
                            )
                            // A safe cast, so rows that are not StoreModel, such as an EmptyModel,
                            // are skipped; the rest get type 1.
                            drugstoresLive.forEach { store ->
                                (store as? StoreModel)?.idTipoLoja = 1
                            }

                            addAll(drugstoresLive)
                        }
                    }
                    else -> drugstoresLive
                }

                listView!!.apply {
                    adapter = this@StoreZoneViewModel.adapter
                    layoutManager = LinearLayoutManager(activity)
                }
                adapter.apply {
                    swap(list)
                    setOnClickItem(object : StoreZoneAdapter.OnClickItem {
                        override fun onClick(model: IModel) {
                            this@StoreZoneViewModel.onClick(model)
                            // It closes with OK after every tap; there is no login or linking step
                            // on this screen.
                            activity!!.apply {
                                setResult(PickZoneActivity.OK)
                                finish()
                            }
                        }
                    })
                }
            })
        })
    }

    override fun listZones(listView: RecyclerView, activity: BaseActivity) {
        loading.value = true
        this.activity = activity
        this.listView = listView
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.activity === activity) {
                // The RecyclerView registers itself with its adapter, and that adapter lives in
                // this ViewModel; detaching it lets the destroyed view be released.
                listView.adapter = null
                this.activity = null
                this.listView = null
            }
        })

        // Without permission it only requests it, so no query is started on this path.
        if (!activity.checkLocationPermission()) activity.requestLocationPermission()
        else {
            val locationResult = activity.getLastLocation()
            // A failed lookup still loads stores, through setLocation(null).
            locationResult!!.addOnSuccessListener { location ->
                setLocation(location)
            }.addOnFailureListener { setLocation(null) }
        }
    }

    fun getStores(storeType: String, location: Location?): LiveData<List<IModel>> {
        val liveData = MutableLiveData<List<IModel>>()

        // Work runs on the IO scheduler and results arrive on the main thread, where setting
        // LiveData.value is permitted.
        repository.getStoreZone(storeType, 0, 100, location)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        liveData.value = it
                    } else liveData.value = emptyList()
                },
                {
                    // The error becomes an empty list, so the nested observers still fire and the
                    // loading flag is cleared.
                    liveData.value = emptyList()
                    ApiExceptionRequest(it, "getStores")
                }
            )

        return liveData
    }
}
