/*
 * Maps a gift from the loyalty service response to LoyaltyGiftModel. Missing text becomes "", and
 * missing points and stock counts become 0.
 */
package br.com.dorlato.app.data.mapper

import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response

object LoyaltyMap {
    fun ResponseGiftToLoyaltyGiftModel(data: Response.Gift): LoyaltyGiftModel {
        return LoyaltyGiftModel(
            data.identificador ?: "",
            data.nome,
            data.descricao ?: "",
            data.foto ?: "",
            data.pontos?.toInt() ?: 0,
            data.qtd_estoque ?: 0,
            data.qtd_resgatados ?: 0
        )
    }
}
