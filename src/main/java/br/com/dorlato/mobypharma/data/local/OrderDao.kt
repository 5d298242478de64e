/*
 * Declares Room access to the order table: inserts that replace conflicting rows, deletes,
 * updates, and Flowable reads by local id, by apiid, in full, or of the orders still to send to
 * the API.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.OrderModel
import io.reactivex.Flowable

@Dao
abstract class OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(items: OrderModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<OrderModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<OrderModel>)

    @Delete
    abstract fun delete(item: OrderModel)

    @Delete
    abstract fun deleteList(items: List<OrderModel>)

    @Update
    abstract fun update(item: OrderModel)

    @Query("delete from `order`")
    abstract fun deleteAll()

    @Query("select * from `order`")
    abstract fun getList(): Flowable<List<OrderModel>>

    @Query("select * from `order` where id = :id limit 1")
    abstract fun get(id: Long): Flowable<OrderModel>

    /**
     * Looks up the apiid column, taking an Int where get takes the local Long id.
     */
    @Query("select * from `order` where apiid = :id limit 1")
    abstract fun getByApiID(id: Int): Flowable<OrderModel>

    /**
     * IS NOT treats null as a comparable value, so rows whose sync is null or 0 qualify, as does
     * any row without an apiid. A row with sync 1 and apiid 5 is left out.
     */
    @Query("select * from `order` where sync is not 1 or apiid is null")
    abstract fun getListToSyncInAPI(): Flowable<List<OrderModel>>
}
