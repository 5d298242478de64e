/*
 * A city with its name, uf and an optional tenant; name and uf start empty.
 */
package br.com.dorlato.mobypharma.data.model

class CityModel(
    var name: String = "",
    var uf: String = "",
    var tenant: String? = null
) : IModel
