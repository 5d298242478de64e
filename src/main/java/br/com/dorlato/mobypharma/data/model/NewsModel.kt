package br.com.dorlato.mobypharma.data.model

/**
 * text is HTML; more is the external link, "" when there is none.
 */
class NewsModel(
    var title: String = "",
    var text: String = "",
    var image: String = "",
    var date: String = "",
    var more: String = ""
) : IModel
