/*
 * Turns a JSON object string into an AppModulesModel: null input is parsed as an empty object, and
 * a missing or non-boolean "loyalty" or "chatbot" key gives false.
 */
package br.com.dorlato.mobypharma.data.mapper

import br.com.dorlato.mobypharma.data.model.AppModulesModel

import org.json.JSONObject

object AppModulesMap {

    fun stringToModel(string: String?): AppModulesModel {
        var string = string
        if (string == null) {
            string = "{}"
        }
        val json = JSONObject(string)
        val loyalty = json.optBoolean("loyalty", false)
        val chatbot = json.optBoolean("chatbot", false)

        return AppModulesModel(
            loyalty,
            chatbot
        )
    }
}
