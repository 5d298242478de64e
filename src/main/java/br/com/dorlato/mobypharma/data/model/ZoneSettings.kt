package br.com.dorlato.mobypharma.data.model

/**
 * How the app's zones (city, store or multi-tenant store) work for this tenant.
 */
object ZoneSettings {
    enum class Type { cidade, loja, lojasmultifiliais }

    var enabled: Boolean = true
    var type: Type = Type.loja
    var askForSwitching: Boolean = false
    var linkUserToZone: Boolean = true
    var contactUpdateOnSwitch: Boolean = true
    var onlyCompoundMedicine: Boolean = false
    var zoneAgregation: Boolean = true
}
