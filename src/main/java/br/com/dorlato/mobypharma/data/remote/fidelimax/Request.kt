/*
 * Groups the request models for the loyalty endpoints. In each model, toMap copies its fields into
 * a JSONObject and returns that JSON text as a RequestBody with type application/json;
 * charset=utf-8. Despite its name, toMap returns a body, not a map.
 */
package br.com.dorlato.mobypharma.data.remote.fidelimax

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object Request {

    data class GetToken(var login: String?, var password: String?) {

        fun toMap(): RequestBody {
            val jsonParams = JSONObject()
            // org.json drops a key whose value is null, so GetToken(null, "x") becomes
            // {"senha":"x"} with no "login" key.
            jsonParams.put("login", this.login)
            jsonParams.put("senha", this.password)

            val body = jsonParams.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            return body
        }

    }

    data class GetBalance(
        var cpf: String?
    ) {

        fun toMap(): RequestBody {
            val jsonParams = JSONObject()
            jsonParams.put("cpf", this.cpf)

            val body = jsonParams.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            return body
        }

    }

    /**
     * Builds the same body as GetBalance; only the endpoint it is sent to differs.
     */
    data class GetPoints(
        var cpf: String?
    ) {

        fun toMap(): RequestBody {
            val jsonParams = JSONObject()
            jsonParams.put("cpf", this.cpf)

            val body = jsonParams.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            return body
        }

    }

    data class Buy(
        var cpf: String,
        var productId: String
    ) {
        fun toMap(): RequestBody {
            val jsonParams = JSONObject()
            jsonParams.put("cpf", this.cpf)
            // Both fields are non-null, so both keys are always present, e.g.
            // {"cpf":"…","premio_identificador":"42"}.
            jsonParams.put("premio_identificador", this.productId)

            val body = jsonParams.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            return body
        }
    }

}
