/*
 * One line of an order, stored in order_item and tied to its order through orderID. An id of 0
 * lets Room generate one.
 */
package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_item")
class OrderItemModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var orderID: Long? = null,
    var descricao: String? = null,
    var precoTotal: Double = 0.0,
    var precoUnitario: Double = 0.0,
    var quantidade: Int = 0,
    var statusItemPedidoId: Int? = null,
    var statusItemPedidoDescricao: String? = null
) : IModel
