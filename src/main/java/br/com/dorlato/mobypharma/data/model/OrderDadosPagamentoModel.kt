package br.com.dorlato.mobypharma.data.model

/**
 * orderID is nullable yet defaults to 0; strings default to empty.
 */
class OrderDadosPagamentoModel(
    var id: Int = 0,
    var orderID: Long? = 0,
    var boletoUrl: String = "",
    var barCodeNumber: String=""

) : IModel
