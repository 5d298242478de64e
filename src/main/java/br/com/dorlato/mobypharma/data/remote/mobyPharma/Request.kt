/*
 * Builds request payloads for a remote pharmacy API: each nested data class holds input values,
 * and its toMap turns them into a flat map keyed by the server's field names. Callers build an
 * instance and call toMap when sending a request. Most of the maps carry a fixed channel value of
 * "2", and several add the tenant read from Tenant. CEP and CPF values are reduced to digits
 * before sending. PixCode and RemoveAccount produce maps of Any so numbers and booleans keep their
 * types, while the others produce maps of strings only.
 */
package br.com.dorlato.mobypharma.data.remote.mobyPharma

import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.round
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.Tenant
import java.util.UUID

object Request {

    data class AddressUpdate(
        var enderecoId: Int? = null,
        var tipo: Int,
        var logradouro: String,
        var cidade: String,
        var estado: String,
        var cep: String,
        var numero: String,
        var complemento: String,
        var bairro: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["CanalID"] = "2"
            map["Endereco"] = logradouro
            map["Cidade"] = cidade
            map["Estado"] = estado
            // The pattern strips every non-digit, so "01310-100" is sent as "01310100"; the star
            // lets it match empty runs, which are replaced with nothing and leave the result
            // unchanged.
            map["Cep"] = cep.replace("[^0-9]*".toRegex(), "")
            map["Numero"] = numero
            map["Complemento"] = complemento
            map["Bairro"] = bairro
            // The key is left out entirely when enderecoId is null rather than being sent as an
            // empty string.
            enderecoId?.let {
                map["EnderecoId"] = it.toString()
            }

            return map
        }
    }

    /**
     * Card fields for a PagSeguro card token request; unlike most payloads here it carries neither
     * a channel nor a tenant.
     */
    data class CardTokenPagSeguro(
        var sessionID: String,
        var amount: Double,
        var cardNumber: String,
        var cardBrand: String,
        var cardExpirationMonth: String,
        var cardExpirationYear: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["sessionId"] = sessionID
            // The map holds only strings, so the round extension called with 2 must return the
            // amount as text.
            map["amount"] = amount.round(2)
            map["cardNumber"] = cardNumber
            map["cardBrand"] = cardBrand
            map["cardExpirationMonth"] = cardExpirationMonth
            map["cardExpirationYear"] = cardExpirationYear

            return map
        }
    }

    data class ChangePassword(
        var oldPassword: String,
        var newPassword: String,
        var confirmPassword: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["CanalID"] = "2"
            map["OldPassword"] = oldPassword
            map["NewPassword"] = newPassword
            map["ConfirmPassword"] = confirmPassword

            return map
        }
    }

    data class ExternalLogin(
        var externalAccessToken: String,
        var provider: String,
        var cpf: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["TenantId"] = Tenant.master
            map["ExternalAccessToken"] = externalAccessToken
            map["Provider"] = provider
            // A formatted CPF such as "111.222.333-44" is sent as "11122233344".
            map["Cpf"] = cpf.replace("[^0-9]*".toRegex(), "")

            return map
        }
    }

    data class ExternalSignUp(
        var userName: String,
        var email: String,
        var cpf: String,
        var phone: String,
        var birthDate: String,
        var gender: Int,
        var externalAccessToken: String,
        var provider: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            // The tenant key comes from Tenant.master, as in ExternalLogin, SignUp and Update.
            map["TenantId"] = Tenant.master
            map["CanalID"] = "2"
            map["UserName"] = userName
            map["Email"] = email
            map["ExternalAccessToken"] = externalAccessToken
            map["Provider"] = provider
            map["Cpf"] = cpf.replace("[^0-9]*".toRegex(), "")

            return map
        }
    }

    data class OrderAttachment(
        var pedidoId: UUID,
        var conteudoTexto: String,
        var conteudoArquivo: String,
        var tipoAnexoId: Int
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["PedidoId"] = pedidoId.toString()
            map["ConteudoTexto"] = conteudoTexto
            map["ConteudoArquivo"] = conteudoArquivo
            map["TipoAnexoId"] = tipoAnexoId.toString()

            return map
        }
    }

    data class OrderInsert(
        var pedidoId: UUID? = null,
        var tituloReceita: String,
        var enderecoId: Long?,
        var filialId: Int?,
        var observacoesAdicionais: String? = "",
        var anexos: ArrayList<String>? = null
    ) {

        /**
         * Returns a mutable HashMap, unlike most toMap methods here, which return the read-only
         * Map type.
         */
        fun toMap(): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["CanalID"] = "2"
            // When pedidoId is null, each call draws a new random UUID and does not store it back,
            // so two calls on the same instance send different ids.
            map["PedidoId"] = if (pedidoId == null) {
                UUID.randomUUID().toString()
            } else {
                pedidoId.toString()
            }
            map["TituloReceita"] = tituloReceita
            // Null ids are sent as empty strings here, whereas AddressUpdate omits the key.
            map["EnderecoId"] = if (enderecoId == null) "" else enderecoId.toString()
            map["FilialId"] = if (filialId == null) "" else filialId.toString()
            map["ObservacoesAdicionais"] = observacoesAdicionais ?: ""

            return map
        }
    }

    /**
     * This payload spells the channel key as "CanalId", while most other classes use "CanalID".
     */
    data class OrderMessage(
        var orderApiID: Int,
        var message: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            // The order is referenced by its Int API id, not by a UUID as in OrderAttachment.
            map["PedidoId"] = orderApiID.toString()
            map["CanalId"] = "2"
            map["Mensagem"] = message

            return map
        }
    }

    data class OrderRepeat(
        var orderApiID: Int
    ) {

        fun toMap(): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["CanalId"] = "2"
            map["PedidoId"] = orderApiID.toString()

            return map
        }
    }

    data class PixCode(
        var order: OrderModel
    ) {

        /**
         * Each !! throws a NullPointerException if Tenant.id, order.apiid or order.valorTotal is
         * null, so the order must already carry its API id and total.
         */
        fun toMap(): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            map["tenantId"] = Tenant.id!!
            map["FormaDePagamento"] = 5
            map["PedidoId"] = order.apiid!!
            // With one instalment and a zero fee, the total, net and instalment values are all the
            // same valorTotal.
            map["qtdParcelas"] = 1
            map["valorFee"] = 0
            map["valorTotal"] = order.valorTotal!!
            map["valorLiquido"] = order.valorTotal!!
            map["valorParcela"] = order.valorTotal!!

            return map
        }
    }

    data class RegistrationForNotification(
        var uuid: String,
        var token: String
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["InstallationId"] = uuid
            // The platform name is fixed, and the token is sent under the Google registration key.
            map["PlatformName"] = "google"
            map["GoogleRegistrationId"] = token

            return map
        }
    }

    data class RemoveAccount(
        var password: String,
        var external: Boolean
    ) {

        /**
         * Keeps External as a Boolean value rather than converting it to text, which is why the
         * map is typed Any.
         */
        fun toMap(): Map<String, Any> {
            val map = HashMap<String, Any>()
            map["Password"] = password
            map["External"] = external

            return map
        }
    }

    data class SignUp(
        var userName: String,
        var email: String,
        var cpf: String,
        var phone: String,
        var password: String,
        var confirmPassword: String,
        var birthDate: String,
        var gender: Int
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["TenantId"] = Tenant.master
            map["CanalID"] = "2"
            map["UserName"] = userName
            map["Email"] = email
            map["Cpf"] = cpf.replace("[^0-9]*".toRegex(), "")
            // StringUtil splits the phone into the number without its area code and the area code
            // (DDD), each called with "" as its second argument; a new StringUtil is created for
            // each call.
            map["Telefone"] = StringUtil().getPhoneWithoutDDD(phone, "")
            map["DDD"] = StringUtil().getDDDFromPhone(phone, "")
            map["Password"] = password
            map["ConfirmPassword"] = confirmPassword

            return map
        }
    }

    data class Update(
        var userName: String,
        var cpf: String,
        var phone: String,
        var birthDate: String,
        var gender: Int
    ) {

        fun toMap(): Map<String, String> {
            val map = HashMap<String, String>()
            map["TenantId"] = Tenant.master
            map["CanalID"] = "2"
            // The profile update sends the name under "Nome", not "UserName" as SignUp does.
            map["Nome"] = userName
            map["Cpf"] = cpf.replace("[^0-9]*".toRegex(), "")
            map["Telefone"] = StringUtil().getPhoneWithoutDDD(phone, "")
            map["DDD"] = StringUtil().getDDDFromPhone(phone, "")
            // The birth date is parsed with the DATE_BR pattern and rewritten with slashes in
            // year-month-day order, so 5 March 1990 becomes "1990/03/05".
            map["DataNascimento"] = DateUtil.formatDate(DateUtil.stringToCalendar(birthDate, DateUtil.Format.DATE_BR.string), "yyyy/MM/dd")
            // Gender is sent as its Int code written as decimal text.
            map["Sexo"] = gender.toString()

            return map
        }
    }
}
