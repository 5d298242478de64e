/*
 * Declares store_contact access: clear the table, bulk write with replace on conflict, and observe
 * every row.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import io.reactivex.Flowable

@Dao
abstract class StoreContactDao {
    @Query("delete from store_contact")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(models: List<StoreContactModel>)

    @Query("select * from store_contact")
    abstract fun getList(): Flowable<List<StoreContactModel>>
}
