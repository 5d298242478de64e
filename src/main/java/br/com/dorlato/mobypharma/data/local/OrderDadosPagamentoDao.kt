/*
 * Declares Room access to order_dados_pagamento, the payment data of an order. It covers
 * replace-on-conflict inserts, single, list and full deletes, updates, and a Flowable read keyed
 * by orderID.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import io.reactivex.Flowable

@Dao
abstract class OrderDadosPagamentoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(course: OrderDadosPagamentoModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(courses: List<OrderDadosPagamentoModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<OrderDadosPagamentoModel>)

    @Delete
    abstract fun delete(course: OrderDadosPagamentoModel)

    @Delete
    abstract fun deleteList(course: List<OrderDadosPagamentoModel>)

    @Update
    abstract fun update(course: OrderDadosPagamentoModel)

    @Query("delete from order_dados_pagamento")
    abstract fun deleteAll()

    /**
     * Because of limit 1, each emitted list holds at most one record. The list is empty when the
     * order has none.
     */
    @Query("select * from `order_dados_pagamento` where orderID = :orderID limit 1")
    abstract fun get(orderID: Long): Flowable<List<OrderDadosPagamentoModel>>
}
