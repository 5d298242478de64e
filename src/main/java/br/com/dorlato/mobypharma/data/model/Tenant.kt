package br.com.dorlato.mobypharma.data.model

/**
 * The tenant (pharmacy) the app serves. master is fixed; id starts as master and a zone pick
 * switches it to the zone's tenant.
 */
object Tenant {
    const val master: String = "6f1c2a4e-0b7d-4c1a-9e55-3d2f8a1b7c01"
    var id: String? = master
}
