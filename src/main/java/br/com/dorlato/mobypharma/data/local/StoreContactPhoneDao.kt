/*
 * Declares the Room queries for stored store phones: clear the table, write a batch, and watch one
 * store's phones as a stream.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import io.reactivex.Flowable

@Dao
abstract class StoreContactPhoneDao {
    @Query("delete from store_contact_phone")
    abstract fun deleteAll()

    /**
     * REPLACE overwrites a row whose id already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(models: List<StoreContactPhoneModel>)

    @Query("select * from store_contact_phone where storeId = :storeId")
    abstract fun getList(storeId: Long): Flowable<List<StoreContactPhoneModel>>
}
