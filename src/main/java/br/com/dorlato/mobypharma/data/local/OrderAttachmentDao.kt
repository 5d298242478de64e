/*
 * Declares Room access to the order_attachment table: replace-on-conflict inserts, deletes of one
 * row or every row, updates, and a Flowable list of the attachments for one pedidoId.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.OrderAttachmentEntity
import io.reactivex.Flowable

@Dao
abstract class OrderAttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(course: OrderAttachmentEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(courses: List<OrderAttachmentEntity>): List<Long>

    /**
     * Same replace-on-conflict insert as insertAll, but the new row IDs are discarded.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<OrderAttachmentEntity>)

    @Delete
    abstract fun delete(course: OrderAttachmentEntity)

    @Update
    abstract fun update(course: OrderAttachmentEntity)

    @Query("delete from order_attachment")
    abstract fun deleteAll()

    /**
     * Re-emits whenever order_attachment changes, even for rows of other pedidoIds.
     */
    @Query("select * from `order_attachment` where pedidoId = :pedidoId")
    abstract fun getList(pedidoId: Long): Flowable<List<OrderAttachmentEntity>>
}
