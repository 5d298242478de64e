package br.com.dorlato.app.data.model

import br.com.dorlato.mobypharma.data.model.IModel

/**
 * Placeholder row of a list that has no items; text is the message the row shows.
 */
class EmptyModel : IModel {
    var text: String? = null
}
