/*
 * Shows a zone list under a loading overlay. It builds a ZoneViewModel through
 * ZoneViewModelFactory, ties the view model's loading flag to the mask and progress views, and
 * then has the view model fill the RecyclerView. When the answer to the location permission
 * request arrives, it hands the view model either a location or null through setLocation.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.ZoneViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.ZoneViewModel
import com.google.android.gms.tasks.Task

class PickZoneActivity : BaseActivity() {
    private lateinit var zoneViewModel: ZoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_zone)

        val viewLoading = findViewById<View>(R.id.viewLoading)
        val listViewZones = findViewById<RecyclerView>(R.id.listViewZones)

        zoneViewModel = ViewModelProvider(this, ZoneViewModelFactory(application))[ZoneViewModel::class.java]
        // A null loading value counts as false, so the mask and the spinner stay hidden until the
        // view model reports true.
        zoneViewModel.loading.observe(this, { aBoolean ->
            val contains = aBoolean ?: false
            viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility = if (contains) View.VISIBLE else View.GONE
            viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = if (contains) View.VISIBLE else View.GONE
        })

        // The activity itself is passed with the list view, and filling the list is left to the
        // view model.
        zoneViewModel.listZones(listViewZones, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode) {
            // firstOrNull returns null when grantResults is empty, as when a request is
            // interrupted, so an empty answer takes the no-location path.
            reqLocationPermission -> {
                // A refused permission lists the zones without a location instead of asking again.
                if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) zoneViewModel.setLocation(null)
                else getLastLocation()?.run {
                    // If getLastLocation returns null, no listener is attached and setLocation is
                    // not called for this answer. A successful task hands its result over as it
                    // is.
                    addOnSuccessListener { zoneViewModel.setLocation(it) }
                    addOnFailureListener { zoneViewModel.setLocation(null) }
                }
            }
        }
    }

    companion object {
        const val OK = 200
    }
}
