package br.com.dorlato.mobypharma.view.start

import br.com.dorlato.mobypharma.data.model.Tenant
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Test set-up and checks against the backend stand-in, by its HTTP API (what the app itself calls). */
object StandInCalls {
    private const val BASE = "http://localhost:18080/api/v2/"
    // stubs/server is compiled by javac only, so the stand-ins are reached by name
    private val standIns = Class.forName("standin.StandIns")

    fun start() { standIns.getMethod("start").invoke(null) }

    /** Every access token issued so far expires now (their refresh tokens stay valid). */
    fun expireAccessTokens() { standIns.getMethod("expireAccessTokens").invoke(null) }

    private fun call(method: String, path: String, body: String? = null, type: String = "application/json", token: String? = null): JsonObject {
        val c = URL(BASE + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** A new account (unique e-mail) with this password; returns its e-mail. */
    fun newAccount(password: String = "senha123", name: String = "Ana Teste"): String {
        val email = "ana${System.nanoTime()}@exemplo.com.br"
        val o = JsonObject().apply {
            addProperty("TenantId", Tenant.master); addProperty("CanalID", "2"); addProperty("UserName", name)
            addProperty("Email", email); addProperty("Cpf", "11144477735"); addProperty("Telefone", "987654321")
            addProperty("DDD", "11"); addProperty("Password", password); addProperty("ConfirmPassword", password)
        }
        call("POST", "account/register", o.toString())
        return email
    }

    /** The access token the stand-in gives for these credentials, or null when it refuses them. */
    fun token(email: String, password: String): String? {
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
        val r = call("POST", "account/token", "grant_type=password&username=${enc(email + Tenant.master.replace("-", ""))}&password=${enc(password)}",
            "application/x-www-form-urlencoded")
        return r.get("access_token")?.asString
    }

    fun details(email: String, password: String): JsonObject = call("GET", "cliente/detalhes", token = token(email, password))

    fun addresses(email: String, password: String): JsonArray = call("GET", "enderecos", token = token(email, password)).getAsJsonArray("Enderecos")

    /** The devices registered for push on this account, read from the stand-in's state. */
    fun devices(email: String): JsonArray {
        val backend = standIns.getDeclaredField("backend").apply { isAccessible = true }.get(null)
            ?: throw AssertionError("the backend stand-in is served by another class loader")
        val accounts = backend.javaClass.getDeclaredField("accounts").apply { isAccessible = true }.get(backend) as JsonArray
        return accounts.map { it.asJsonObject }.first { it.get("Email").asString == email }.getAsJsonArray("Dispositivos")
    }
}
