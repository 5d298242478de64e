package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.location.Location
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity

/**
 * The zone picker's view model; ZoneViewModelFactory gives the city, store or multi-tenant store
 * one, by ZoneSettings.type.
 */
abstract class ZoneViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Fills listView with the zones; a pick finishes activity with its result.
     */
    abstract fun listZones(listView: RecyclerView, activity: BaseActivity)

    /**
     * Stores the picked zone.
     */
    abstract fun onClick(model: IModel)

    /**
     * The device location (null when unknown), for zones listed by distance.
     */
    abstract fun setLocation(location: Location?)
}
