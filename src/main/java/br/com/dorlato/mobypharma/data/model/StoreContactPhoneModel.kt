/*
 * One phone of a store contact, in store_contact_phone. storeId holds the owning StoreContactModel
 * id, and an id of 0 lets the database assign one.
 */
package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "store_contact_phone")
class StoreContactPhoneModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var storeId: Long = 0,
    var ddd: String? = null,
    var phone: String? = null,
    var phoneType: String? = null,
    var description: String? = null
) : Serializable
