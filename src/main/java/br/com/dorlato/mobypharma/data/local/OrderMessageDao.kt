/*
 * Declares Room access to the order_message table. Messages are grouped by orderID: they can be
 * inserted with replace on conflict, updated, deleted singly, as a list, per order or all at once,
 * and observed per order as a Flowable list.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import io.reactivex.Flowable

@Dao
abstract class OrderMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: OrderMessageModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entity: List<OrderMessageModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<OrderMessageModel>)

    @Delete
    abstract fun delete(entity: OrderMessageModel)

    @Delete
    abstract fun deleteList(list: List<OrderMessageModel>)

    @Update
    abstract fun update(entity: OrderMessageModel)

    /**
     * Deletes all of one order's messages; an orderID with none changes nothing.
     */
    @Query("delete from `order_message` where orderID = :orderID")
    abstract fun deleteByOrderID(orderID: Long)

    @Query("delete from order_message")
    abstract fun deleteAll()

    @Query("select * from `order_message` where orderID = :orderID")
    abstract fun getList(orderID: Long): Flowable<List<OrderMessageModel>>
}
