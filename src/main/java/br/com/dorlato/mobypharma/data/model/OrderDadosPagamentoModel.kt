/*
 * Room entity for the table order_dados_pagamento; an id of 0 lets Room auto-generate the key, and
 * orderID may be null.
 */
package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_dados_pagamento")
class OrderDadosPagamentoModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var orderID: Long? = 0,
    var boletoUrl: String = "",
    var barCodeNumber: String=""

) : IModel
