/*
 * Declares Room access to the order_item table. It offers replace-on-conflict inserts, deletes of
 * given items, of every item of one order or of all rows, updates, and a Flowable of one order's
 * items.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import io.reactivex.Flowable

@Dao
abstract class OrderItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: OrderItemModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entity: List<OrderItemModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<OrderItemModel>)

    @Delete
    abstract fun delete(entity: OrderItemModel)

    @Delete
    abstract fun deleteList(list: List<OrderItemModel>)

    @Update
    abstract fun update(entity: OrderItemModel)

    /**
     * Removes every item of the order in one statement, whatever its count, including none.
     */
    @Query("delete from `order_item` where orderID = :orderID")
    abstract fun deleteByOrderID(orderID: Long)

    @Query("delete from order_item")
    abstract fun deleteAll()

    /**
     * Re-emits on any change to order_item, so observers may receive an unchanged list.
     */
    @Query("select * from `order_item` where orderID = :orderID")
    abstract fun getList(orderID: Long): Flowable<List<OrderItemModel>>
}
