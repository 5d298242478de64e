/*
 * Extends StoreModel with two optional subtitle strings and is open for further subclassing.
 */
package br.com.dorlato.mobypharma.data.model

open class LockerModel(
        var subtitle: String? = null,
        var subtitleHighlight: String? = null
) : StoreModel()
