/*
 * One message of an order's chat, kept in order_message and linked by orderID. Room assigns the id
 * when it is 0.
 */
package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_message")
class OrderMessageModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var orderID: Long? = null,
    var mensagem: String = "",
    var dataCriacao: String = "",
    var canalId: Int? = null,
    var statusMensagemId: Int? = null
) : IModel
