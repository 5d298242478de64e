package br.com.dorlato.mobypharma.data.mapper

import br.com.dorlato.mobypharma.data.model.AppModulesModel

import org.json.JSONObject

object AppModulesMap {

    fun stringToModel(string: String?): AppModulesModel {
        var string = string
        // A null input parses as an empty object, so both modules come out disabled.
        if (string == null) {
            string = "{}"
        }
        val object1 = JSONObject(string)
        val optBoolean = object1.optBoolean("loyalty", false)
        val optBoolean1 = object1.optBoolean("chatbot", false)

        return AppModulesModel(
            optBoolean,
            optBoolean1
        )
    }
}
