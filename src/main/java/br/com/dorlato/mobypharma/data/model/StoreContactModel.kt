/*
 * Holds a store's contact card in store_contact: address, text coordinates, hours, and delivery
 * and pickup flags, both true by default. Its phones come from a separate table and are attached
 * in memory.
 */
package br.com.dorlato.mobypharma.data.model

import android.location.Location
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "store_contact")
class StoreContactModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String? = null,
    var address: String? = null,
    var neighbor: String? = null,
    var city: String? = null,
    var uf: String? = null,
    var zipCode: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var urlMaps: String? = null,
    var openingHours: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var delivery: Boolean = true,
    var pickup: Boolean = true
) : IModel, Serializable {

    /** Stored in their own table (store_contact_phone), by storeId. */
    @Ignore
    var phones: MutableList<StoreContactPhoneModel> = ArrayList()

    /** Metres from the given location to this store's coordinates. */
    fun getDistance(location: Location): Float {
        val result = FloatArray(1)
        // Both coordinates must be non-null dot-decimal text. A null throws NullPointerException,
        // and "-23,5" throws NumberFormatException.
        Location.distanceBetween(location.latitude, location.longitude, latitude!!.toDouble(), longitude!!.toDouble(), result)
        return result[0]
    }
}
