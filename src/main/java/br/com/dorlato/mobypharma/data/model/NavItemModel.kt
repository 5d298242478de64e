/*
 * Describes one navigation entry: text, optional icon resource, target activity with result code,
 * subtitle and an optional callback.
 */
package br.com.dorlato.mobypharma.data.model

class NavItemModel(
        var text: String = "",
        var imgResId: Int? = null,
        var targetActivityForResult: Class<*>? = null,
        var targetActivityResultCode: Int = 0,
        var action: (() -> Unit)? = null,
        var subtitle: String? = null
) : IModel {
    /**
     * Does nothing when no action is set.
     */
    fun executeAction() {
        action?.invoke()
    }

}
