/*
 * Keeps the signed-in user's profile, tokens, feature flags, selected zone and store, cached JSON
 * objects and privacy-term state as typed properties over the private "UserPrefs" preferences
 * file. Each property maps to one key. Its getter reads with a fixed default, and its setter
 * writes through an editor with apply, which updates the in-memory values at once and saves to
 * disk in the background. The class keeps no state besides the SharedPreferences handle, so
 * separate instances read and write the same stored values.
 */
package br.com.dorlato.mobypharma.data.local

import android.content.Context
import android.content.SharedPreferences
import br.com.dorlato.mobypharma.core.utils.EnumGenderUtil
import org.json.JSONObject

class UserPrefs(context: Context) {
    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

    /**
     * Non-null string getters return an empty string when the key is absent, so an unset value and
     * a saved empty string look the same.
     */
    var name: String
        get() = sharedPreferences.getString("name", "")!!
        set(value) {
            sharedPreferences.edit().putString("name", value).apply()
        }

    var email: String
        get() = sharedPreferences.getString("email", "")!!
        set(value) {
            sharedPreferences.edit().putString("email", value).apply()
        }

    var cpf: String
        get() = sharedPreferences.getString("cpf", "")!!
        set(value) {
            sharedPreferences.edit().putString("cpf", value).apply()
        }

    var phone: String
        get() = sharedPreferences.getString("phone", "")!!
        set(value) {
            sharedPreferences.edit().putString("phone", value).apply()
        }

    var gender: Int
        get() = sharedPreferences.getInt("gender", EnumGenderUtil.GenderId.male.genderId)
        set(value) {
            sharedPreferences.edit().putInt("gender", value).apply()
        }

    var birthday: String
        get() = sharedPreferences.getString("birthday", "")!!
        set(value) {
            sharedPreferences.edit().putString("birthday", value).apply()
        }

    var picture: String
        get() = sharedPreferences.getString("picture", "")!!
        set(value) {
            sharedPreferences.edit().putString("picture", value).apply()
        }

    /**
     * Values are found by the key text, not the property name, so changing a key string such as
     * access_token makes previously saved values unreachable.
     */
    var accessToken: String
        get() = sharedPreferences.getString("access_token", "")!!
        set(value) {
            sharedPreferences.edit().putString("access_token", value).apply()
        }

    var refreshToken: String
        get() = sharedPreferences.getString("refresh_token", "")!!
        set(value) {
            sharedPreferences.edit().putString("refresh_token", value).apply()
        }

    /**
     * Returns 0 when no client id has been saved.
     */
    var clientId: Int
        get() = sharedPreferences.getInt("client_id", 0)
        set(value) {
            sharedPreferences.edit().putInt("client_id", value).apply()
        }

    var loginSkipped: Boolean
        get() = sharedPreferences.getBoolean("login_skipped", false)
        set(value) {
            sharedPreferences.edit().putBoolean("login_skipped", value).apply()
        }

    var logged: Boolean
        get() = sharedPreferences.getBoolean("logged", false)
        set(value) {
            sharedPreferences.edit().putBoolean("logged", value).apply()
        }

    var firebaseMessagingToken: String
        get() = sharedPreferences.getString("firebase_messaging_token", "")!!
        set(value) {
            sharedPreferences.edit().putString("firebase_messaging_token", value).apply()
        }

    var tourOrderViewed: Boolean
        get() = sharedPreferences.getBoolean("tour_order_viewed", false)
        set(value) {
            sharedPreferences.edit().putBoolean("tour_order_viewed", value).apply()
        }

    var newsLastPublishDate: String
        get() = sharedPreferences.getString("news_last_publish_date", "")!!
        set(value) {
            sharedPreferences.edit().putString("news_last_publish_date", value).apply()
        }

    /**
     * Reads and writes the key loyalty_enabled, not loyalty.
     */
    var loyalty: Boolean
        get() = sharedPreferences.getBoolean("loyalty_enabled", false)
        set(value) {
            sharedPreferences.edit().putBoolean("loyalty_enabled", value).apply()
        }

    var loyaltyToken: String
        get() = sharedPreferences.getString("loyalty_token", "")!!
        set(value) {
            sharedPreferences.edit().putString("loyalty_token", value).apply()
        }

    /**
     * Returns 0 when no expiry has been saved.
     */
    var loyaltyExpiredAt: Long
        get() = sharedPreferences.getLong("loyalty_token_expired_at",0)
        set(value) {
            sharedPreferences.edit().putLong("loyalty_token_expired_at", value).apply()
        }

    var chatBot: Boolean
        get() = sharedPreferences.getBoolean("chatbot_enabled", false)
        set(value) {
            sharedPreferences.edit().putBoolean("chatbot_enabled", value).apply()
        }

    /**
     * Returns null both when nothing has been saved, since the default is "", and when the stored
     * text is not valid JSON, because the parse error is caught.
     */
    var dadosPagamentoCartaoCredito: JSONObject?
        get() {
            val value = sharedPreferences.getString("dados_pagamento_cartao_credito", "")
            return if (value == "") null
            else {
                try {
                    JSONObject(value)
                } catch (e: Exception) {
                    null
                }
            }
        }
        set(value) {
            // Stores the object's toString. Assigning null writes the text "null", which the
            // getter's JSONObject constructor rejects, so it reads back as null.
            sharedPreferences.edit().putString("dados_pagamento_cartao_credito", value.toString())
                .apply()
        }

    var institutionalVersion: Int
        get() = sharedPreferences.getInt("institutional_version", 0)
        set(value) {
            sharedPreferences.edit().putInt("institutional_version", value).apply()
        }

    /**
     * Nullable string properties default to null. Assigning null calls putString with null, which
     * removes the key, so the getter returns null again.
     */
    var zoneTenantSelected: String?
        get() = sharedPreferences.getString("zoneTenantSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneTenantSelected", value).apply()
        }

    var zoneCityNameSelected: String?
        get() = sharedPreferences.getString("zoneCityNameSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneCityNameSelected", value).apply()
        }

    var zoneCityUFSelected: String?
        get() = sharedPreferences.getString("zoneCityUFSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneCityUFSelected", value).apply()
        }

    var zoneNameSelected: String?
        get() = sharedPreferences.getString("zoneNameSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneNameSelected", value).apply()
        }

    var zoneStoreTypeSelected: String?
        get() = sharedPreferences.getString("zoneStoreTypeSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneStoreTypeSelected", value).apply()
        }

    var zoneStoreIdSelected: String?
        get() = sharedPreferences.getString("zoneStoreIdSelected", null)
        set(value) {
            sharedPreferences.edit().putString("zoneStoreIdSelected", value).apply()
        }

    /**
     * Unlike the other flags, this one defaults to true, so it reads true until something stores
     * false.
     */
    var firstRun: Boolean
        get() = sharedPreferences.getBoolean("firstRun", true)
        set(value) {
            sharedPreferences.edit().putBoolean("firstRun", value).apply()
        }

    var updatedFrom4: Boolean
        get() = sharedPreferences.getBoolean("updatedFrom4", false)
        set(value) {
            sharedPreferences.edit().putBoolean("updatedFrom4", value).apply()
        }


    var zoneClientMasterId: String?
        get() = sharedPreferences.getString("zoneClientMasterId", null)
        set(value) {
            sharedPreferences.edit().putString("zoneClientMasterId", value).apply()
        }

    /**
     * Turns empty or unparsable text into null, in the same way as dadosPagamentoCartaoCredito.
     */
    var lockers: JSONObject?
        get() {
            val value = sharedPreferences.getString("lockers", "")
            return if (value == "") null
            else {
                try {
                    JSONObject(value)
                } catch (e: Exception) {
                    null
                }
            }
        }
        set(value) {
            // As with the payment data, a null value is saved as "null" and reads back as null.
            sharedPreferences.edit().putString("lockers", value.toString())
                .apply()
        }

    /**
     * Returns 0 before anything has been saved.
     */
    var openCount: Int
        get() = sharedPreferences.getInt("open_count", 0)
        set(value) {
            sharedPreferences.edit().putInt("open_count", value).apply()
        }

    var privacyTermHTML: String?
        get() = sharedPreferences.getString("privacy_term_html", null)
        set(value) {
            sharedPreferences.edit().putString("privacy_term_html", value).apply()
        }

    var privacyTermDate: String?
        get() = sharedPreferences.getString("privacy_term_date", null)
        set(value) {
            sharedPreferences.edit().putString("privacy_term_date", value).apply()
        }

    /**
     * Defaults to false, so a user with no saved answer counts as not having accepted.
     */
    var privacyTermAccepted: Boolean
        get() = sharedPreferences.getBoolean("privacy_term_accepted", false)
        set(value) {
            sharedPreferences.edit().putBoolean("privacy_term_accepted", value).apply()
        }



    /**
     * Read and written under its own key, independently of privacyTermHTML.
     */
    var privacyTermLgpdHTML: String?
        get() = sharedPreferences.getString("privacy_term_lgpd_html", null)
        set(value) {
            sharedPreferences.edit().putString("privacy_term_lgpd_html", value).apply()
        }
}
