/*
 * Declares the address table operations AddressDao_Impl carries out: insert replacing on key
 * conflict, deletes of given rows or all rows, and Flowables of every row, one row by id, and rows
 * whose sync isn't 1 or that lack an apiid.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.dorlato.mobypharma.data.model.AddressModel
import io.reactivex.Flowable

@Dao
abstract class AddressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(address: AddressModel): Long

    @Delete
    abstract fun deleteList(list: List<AddressModel>)

    @Query("delete from address")
    abstract fun deleteAll()

    @Query("select * from address")
    abstract fun getList(): Flowable<List<AddressModel>>

    @Query("select * from address where id = :addressId limit 1")
    abstract fun get(addressId: Long): Flowable<AddressModel>

    @Query("select * from address where sync is not 1 or apiid is null")
    abstract fun getListToSyncInAPI(): Flowable<List<AddressModel>>
}
