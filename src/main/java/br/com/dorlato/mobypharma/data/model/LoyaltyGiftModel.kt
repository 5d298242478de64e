/*
 * Plain Serializable model whose string fields default to empty and whose integer counts default
 * to zero.
 */
package br.com.dorlato.mobypharma.data.model

import java.io.Serializable

class LoyaltyGiftModel(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var picture: String = "",
    var points: Int = 0,
    var totalStock: Int = 0,
    var totalBought: Int = 0
) : IModel, Serializable {
}
