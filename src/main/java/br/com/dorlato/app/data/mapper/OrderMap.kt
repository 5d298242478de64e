/*
 * Converts order data between the API's response and request types and the app's model objects.
 * Order summaries and order details are merged field by field into an OrderModel, either a new one
 * or one the caller supplies. The detail merge also rebuilds the item list and reads PIX QR data
 * from a JSON string in the payment info. Both merge functions also accept another OrderModel as
 * the source. The outgoing helpers build insert/update and attachment requests, and the child
 * helpers tie items, messages and payment data to the parent order's local id.
 */
package br.com.dorlato.app.data.mapper

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Request
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response
import java.util.UUID
import org.json.JSONObject

object OrderMap {
    // Data deserialized from JSON -> OrderModel to use in app
    fun ResponseOrderObjectToOrderModel(data: Response.OrderObject, initialModel: OrderModel? = null): OrderModel {
        // When initialModel is given, it is changed in place and returned, so every holder of that
        // reference sees the new values. Otherwise the merge starts from a fresh OrderModel.
        return MergeWithFieldsFromOrderObject(initialModel ?: OrderModel(), data)
    }

    /**
     * The detail mapping does not touch fields that only the summary merge sets, such as
     * novasMensagensCount, flagLido, filialId and the percentage fields, so values already on
     * initialModel survive.
     */
    fun ResponseOrderDetailToOrderModel(data: Response.OrderDetail, initialModel: OrderModel? = null): OrderModel {
        return MergeWithFieldsFromOrderDetail(initialModel ?: OrderModel(), data)
    }

    /**
     * data must be a Response.OrderObject or an OrderModel. For any other type, the cast below
     * throws ClassCastException before any field is written.
     */
    fun MergeWithFieldsFromOrderObject(model: OrderModel, data: Any): OrderModel {
        val o = if (data is Response.OrderObject) data else null
        // When data is a response, m stays null, and the m!! branches are never evaluated because
        // every line checks o first.
        val m = if (o == null) data as OrderModel else null

        model.apiid = if (o != null) o.pedidoId else m!!.apiid
        model.numeroPedido = if (o != null) o.numeroPedido else m!!.numeroPedido
        model.tituloPedido = if (o != null) o.tituloPedido else m!!.tituloPedido
        model.statusPedidoId = if (o != null) o.statusPedidoId else m!!.statusPedidoId
        model.statusPedidoDescricao = if (o != null) o.statusPedidoDescricao else m!!.statusPedidoDescricao
        model.statusMensagensPedidoId = if (o != null) o.statusMensagensPedidoId else m!!.statusMensagensPedidoId
        model.statusPedidoPago = if (o != null) o.statusPedidoPago else m!!.statusPedidoPago
        // A null price from the response becomes 0.0. When copying from another model, the value
        // is taken as it is.
        model.precoTotal = if (o != null) o.precoTotal ?: 0.0 else m!!.precoTotal
        model.valorTotal = if (o != null) o.valorTotal ?: 0.0 else m!!.valorTotal
        model.dataCriacao = if (o != null) o.dataCriacao else m!!.dataCriacao
        model.porcentagemAdcional = if (o != null) o.porcentagemAdcional else m!!.porcentagemAdcional
        model.valorAdicional = if (o != null) o.valorAdicional else m!!.valorAdicional
        model.porcentagemDesconto = if (o != null) o.porcentagemDesconto else m!!.porcentagemDesconto
        model.valorDesconto = if (o != null) o.valorDesconto else m!!.valorDesconto
        model.tipoLiberacaoPagamento = if (o != null) o.tipoLiberacaoPagamento else m!!.tipoLiberacaoPagamento
        model.tipoRetiradaPedido = if (o != null) o.tipoRetiradaPedido else m!!.tipoRetiradaPedido
        model.novasMensagensCount = if (o != null) o.novasMensagensCount else m!!.novasMensagensCount
        model.lojaVirtualPedidoId = if (o != null) o.lojaVirtualPedidoId else m!!.lojaVirtualPedidoId
        model.canalId = if (o != null) o.canalId else m!!.canalId
        model.filialId = if (o != null) o.filialId else m!!.filialId
        model.flagLido = if (o != null) o.flagLido else m!!.flagLido

        return model
    }

    /**
     * Copies a different field set from the summary merge: address, payment method, payment value,
     * last message, items and PIX data.
     */
    fun MergeWithFieldsFromOrderDetail(model: OrderModel, data: Any): OrderModel {
        val o = if (data is Response.OrderDetail) data else null
        val m = if (o == null) data as OrderModel else null

        model.apiid = if (o != null) o.pedidoId else m!!.apiid
        model.tituloPedido = if (o != null) o.tituloPedido else m!!.tituloPedido
        model.observacoesAdicionais = if (o != null) o.observacoesAdicionais else m!!.observacoesAdicionais
        model.canalId = if (o != null) o.canalId else m!!.canalId
        model.numeroPedido = if (o != null) o.numeroPedido else m!!.numeroPedido
        model.dataCriacao = if (o != null) o.dataCriacao else m!!.dataCriacao
        model.statusPedidoId = if (o != null) o.statusPedidoId else m!!.statusPedidoId
        model.statusPedidoDescricao = if (o != null) o.statusPedidoDescricao else m!!.statusPedidoDescricao
        model.precoTotal = if (o != null) o.precoTotal ?: 0.0 else m!!.precoTotal
        model.valorItens = if (o != null) o.valorItens else m!!.valorItens
        model.valorAdicional = if (o != null) o.valorAdicional else m!!.valorAdicional
        // Unlike the summary merge, valorTotal here is copied without a 0.0 default, so a null
        // from the response stays null.
        model.valorTotal = if (o != null) o.valorTotal else m!!.valorTotal
        model.valorDesconto = if (o != null) o.valorDesconto else m!!.valorDesconto
        // The response field tipoEnderecoID is stored in tipoEnderecoId.
        model.tipoEnderecoId = if (o != null) o.tipoEnderecoID else m!!.tipoEnderecoId
        model.endereco = if (o != null) o.endereco else m!!.endereco
        model.cidade = if (o != null) o.cidade else m!!.cidade
        model.estado = if (o != null) o.estado else m!!.estado
        model.cep = if (o != null) o.cep else m!!.cep
        model.numero = if (o != null) o.numero else m!!.numero
        model.bairro = if (o != null) o.bairro else m!!.bairro
        model.complemento = if (o != null) o.complemento else m!!.complemento
        model.tipoLiberacaoPagamento = if (o != null) o.tipoLiberacaoPagamento else m!!.tipoLiberacaoPagamento
        model.statusPedidoPago = if (o != null) o.statusPedidoPago else m!!.statusPedidoPago
        model.tipoRetiradaPedido = if (o != null) o.tipoRetiradaPedido else m!!.tipoRetiradaPedido
        model.formaPagamentoID = if (o != null) o.formaPagamentoID else m!!.formaPagamentoID
        model.valorPagamento = if (o != null) o.valorPagamento else m!!.valorPagamento
        model.statusMensagensPedidoId = if (o != null) o.statusMensagensPedidoId else m!!.statusMensagensPedidoId
        model.ultimaMensagem = if (o != null) o.ultimaMensagem else m!!.ultimaMensagem
        // The response's registroPedido is stored as registrationId.
        model.registrationId = if (o != null) o.registroPedido else m!!.registrationId

        // All three PIX fields come from paymentInfo.additionalInfo read as a JSON object. The
        // string is parsed again for each field, so one bad key does not affect the others.
        model.qrGeneratedAt =
            if (o == null) m!!.qrGeneratedAt
            else if (o.paymentInfo?.additionalInfo != null) {
                try {
                    val myObject = JSONObject(o.paymentInfo?.additionalInfo!!)
                    // getString throws when the DataGeracao key is missing, which sends control to
                    // the catch.
                    val dataGeracao = myObject.getString("DataGeracao")
                    // The timestamp is read as UTC in the ISO_SSS format, and the parsed value's
                    // time is stored.
                    DateUtil.stringUTCToCalendar(dataGeracao, DateUtil.Format.ISO_SSS.string).time
                } catch (e: Exception) {
                    // On malformed JSON, a missing key or an unparsable date, the value already on
                    // model is kept rather than cleared.
                    model.qrGeneratedAt
                }
            } else {
                // Without additional payment info, the existing value on model is left unchanged.
                model.qrGeneratedAt
            }
        model.pixQRString =
            if (o == null) m!!.pixQRString
            else if (o.paymentInfo?.additionalInfo != null) {
                try {
                    val myObject = JSONObject(o.paymentInfo?.additionalInfo!!)
                    // The QrCodeTexto value is stored as the copyable PIX string.
                    myObject.getString("QrCodeTexto")
                } catch (e: Exception) {
                    model.pixQRString
                }
            } else {
                model.pixQRString
            }

        model.pixQRImage =
            if (o == null) m!!.pixQRImage
            else if (o.paymentInfo?.additionalInfo != null) {
                try {
                    val myObject = JSONObject(o.paymentInfo?.additionalInfo!!)
                    // The QrCode value is stored as the string it arrives as. It is not decoded
                    // here.
                    myObject.getString("QrCode")
                } catch (e: Exception) {
                    model.pixQRImage
                }
            } else {
                model.pixQRImage
            }

        // When the source is a response, the item list is always replaced. A null or empty itens
        // gives an empty list, which drops any items the model held.
        model.itens =
            if (o != null) {
                val list = ArrayList<IModel>()
                if (o.itens != null && o.itens!!.isNotEmpty()) {
                    o.itens!!.forEach {
                        // Each item is linked through model.id, the target model's local id, not
                        // through apiid.
                        list.add(ResponseOrderItemToOrderItemModel(it, model.id))
                    }
                }
                list
            } else {
                m!!.itens
            }

        return model
    }

    // Data serialized to JSON -> Request to send to api
    fun OrderModelToRequestOrderUpdate(data: OrderModel, pedidoId: UUID? = null, anexos : ArrayList<String>? = null): Request.OrderInsert {
        // The arguments are positional, so they must stay in the order of Request.OrderInsert's
        // constructor. A null pedidoId or a null anexos is passed through unchanged.
        return Request.OrderInsert(
            pedidoId,
            data.tituloPedido,
            data.enderecoId,
            data.filialId,
            data.observacoesAdicionais,
            anexos
        )
    }

    // Each data child item of the parent
    fun ResponseOrderItemToOrderItemModel(data: Response.OrderItem, orderID: Long): OrderItemModel {
        // The item's id is taken directly from the API id.
        val model = OrderItemModel()
        model.id = data.apiID
        model.orderID = orderID
        model.descricao = data.descricao
        // Null unit and total prices become 0.0, as in the order merges.
        model.precoUnitario = data.precoUnitario ?: 0.0
        model.precoTotal = data.precoTotal ?: 0.0
        model.quantidade = data.quantidade
        model.statusItemPedidoId = data.statusItemPedidoId
        model.statusItemPedidoDescricao = data.statusItemPedidoDescricao

        return model
    }

    fun ResponseOrderMessageToOrderMessageModel(data: Response.OrderMessage, orderID: Long): OrderMessageModel {
        // The message keeps the response's id, and orderID links it to the local order.
        val model = OrderMessageModel()
        model.id = data.id
        model.orderID = orderID
        model.canalId = data.canalId
        model.dataCriacao = data.dataCriacao
        model.mensagem = data.mensagem
        model.statusMensagemId = data.statusMensagemId

        return model
    }

    fun AttachmentModelToRequestOrderAttachment(data: OrderAttachmentModel, pedidoId: UUID): Request.OrderAttachment {
        // Attachment type sent to the api: 1 = barcode content, 2 = image file
        val anexoTipoId: Int
        val conteudoArquivo =
            if (data.orderAttachmentType != null && data.orderAttachmentType == EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType) {
                anexoTipoId = 1

                // Barcode content that is null or empty is sent as an empty string.
                if (data.conteudoArquivo != null && data.conteudoArquivo!!.isNotEmpty()) {
                    data.conteudoArquivo!!
                } else {
                    ""
                }
            } else {
                anexoTipoId = 2

                if (data.file != null) {
                    // The image file's contents are base64-encoded. A missing file still sends
                    // type 2, with empty content.
                    ImageUtil.convertImageFileToBase64(data.file!!)
                } else {
                    ""
                }
            }

        // The file name is sent whenever a file is present, for barcode attachments too. Otherwise
        // the name is an empty string.
        return Request.OrderAttachment(pedidoId, if (data.file != null) data.file!!.name else "", conteudoArquivo, anexoTipoId)
    }

    fun ResponseFormaPagamentoToOrderDadosPagamento(data: Response.FormaPagamento, orderID: Long): OrderDadosPagamentoModel {
        val model = OrderDadosPagamentoModel()
        // The barcode number and boleto URL are read from boletoResult, and orderID ties this
        // payment data to the local order.
        model.barCodeNumber = data.boletoResult.barCodeNumber
        model.boletoUrl = data.boletoResult.boletoUrl
        model.orderID = orderID

        return model
    }
}
