/*
 * Plain model with two optional text fields and a mutable list of IModel items.
 */
package br.com.dorlato.mobypharma.data.model

class HeadquarterModel(
    var descricao: String? = null,
    var filiais: MutableList<IModel> = mutableListOf(),
    var descricaoFiliais: String? = null
) : IModel {}
