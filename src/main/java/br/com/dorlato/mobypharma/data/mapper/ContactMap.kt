/*
 * Builds contact data from two sources: a JSON string of stores and the app's string resources.
 * Store parsing runs stringToContactMapList, then parseStores, then parseStore for each store and
 * parsePhone for each of its phones. Each store gets a one-based id from its array position, and
 * its phones get the same id as storeId. Most store fields fall back to defaults when absent, but
 * the phone array and all phone keys are required, so one malformed store throws JSONException and
 * no list is returned. resourcesToSocialList gives a flat list: an info entry, then the configured
 * contacts, then any non-empty social links.
 */
package br.com.dorlato.mobypharma.data.mapper

import android.content.res.Resources

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ContactMap {


    fun stringToContactMapList(string: String): ArrayList<StoreContactModel> {
        // An empty string gives an empty list without parsing, but non-empty text without a
        // "Lojas" array throws from getJSONArray.
        if (string.isEmpty()) {
            return ArrayList()
        }

        val jsonObject = JSONObject(string)

        val stores = jsonObject.getJSONArray("Lojas")

        return parseStores(stores)
    }

    @Throws(JSONException::class)
    fun parseStores(stores: JSONArray): ArrayList<StoreContactModel> {
        val list = ArrayList<StoreContactModel>()

        for (i in 0 until stores.length()) {
            val store = stores.getJSONObject(i)

            // Int plus Long yields a Long, so index 0 becomes id 1 and index 4 becomes id 5.
            val storeModel = parseStore(store, i + 1.toLong())
            list.add(storeModel)
        }

        return list
    }

    @Throws(JSONException::class)
    fun parseStore(storeJSONObject: JSONObject, id: Long): StoreContactModel {
        val store = StoreContactModel()
        store.id = id

        // getString throws when the key is missing, so each field is caught on its own and a
        // single absent field does not reject the store.
        try {
            store.name = storeJSONObject.getString("Nome")
        } catch (ignored: Exception) {
            store.name = ""
        }

        try {
            store.address = storeJSONObject.getString("Endereco")
        } catch (ignored: Exception) {
            store.address = ""
        }

        try {
            store.neighbor = storeJSONObject.getString("Bairro")
        } catch (ignored: Exception) {
            store.neighbor = ""
        }

        try {
            store.city = storeJSONObject.getString("Cidade")
        } catch (ignored: Exception) {
            store.city = ""
        }

        try {
            store.uf = storeJSONObject.getString("UF")
        } catch (ignored: Exception) {
            store.uf = ""
        }

        try {
            store.zipCode = storeJSONObject.getString("Cep")
        } catch (ignored: Exception) {
            store.zipCode = ""
        }

        try {
            // Coordinates default to the text "0.0" rather than an empty string, unlike the other
            // text fields.
            store.latitude = storeJSONObject.getString("Latitude")
        } catch (ignored: Exception) {
            store.latitude = "0.0"
        }

        try {
            store.longitude = storeJSONObject.getString("Longitude")
        } catch (ignored: Exception) {
            store.longitude = "0.0"
        }

        try {
            store.urlMaps = storeJSONObject.getString("UrlMaps")
        } catch (ignored: Exception) {
            store.urlMaps = ""
        }

        try {
            store.openingHours = storeJSONObject.getString("Atendimento")
        } catch (ignored: Exception) {
            store.openingHours = ""
        }

        try {
            store.email = storeJSONObject.getString("Email")
        } catch (ignored: Exception) {
            store.email = ""
        }

        try {
            store.phone = storeJSONObject.getString("Telefone")
        } catch (ignored: Exception) {
            store.phone = ""
        }

        try {
            // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything else, or a
            // missing key, leaves delivery and pickup enabled by default.
            store.delivery = storeJSONObject.getBoolean("Entrega")
        } catch (ignored: Exception) {
            store.delivery = true
        }

        try {
            store.pickup = storeJSONObject.getBoolean("Retirada")
        } catch (ignored: Exception) {
            store.pickup = true
        }



        // Not guarded like the fields above: a store without a "Telefones" array throws, and the
        // exception leaves parseStores without returning a list.
        val storePhones = storeJSONObject.getJSONArray("Telefones")

        for (i in 0 until storePhones.length()) {
            val sellingPoint = storePhones.getJSONObject(i)
            val storePhoneModel = parsePhone(sellingPoint)
            // Links each phone to its owning store using the same positional id given to the
            // store.
            storePhoneModel.storeId = id

            store.phones.add(storePhoneModel)
        }



        return store
    }

    @Throws(JSONException::class)
    fun parsePhone(phoneJSONObject: JSONObject): StoreContactPhoneModel {
        val model = StoreContactPhoneModel()

        // All four keys are read with getString and no fallback, so a phone missing any of them
        // throws JSONException.
        model.ddd        = phoneJSONObject.getString("DDD")
        model.phone      = phoneJSONObject.getString("Telefone")
        model.phoneType  = phoneJSONObject.getString("Tipo")
        model.description= phoneJSONObject.getString("Descricao")

        return model
    }



    @Throws(JSONException::class)
    fun resourcesToSocialList(resources: Resources): ArrayList<SocialModel> {
        val socialList = ArrayList<SocialModel>()

        // The institutional text is always added first, with the INFO enum string used as id, type
        // and section.
        val text = resources.getString(R.string.institutionalText)
        socialList.add(
            SocialModel(
                EnumSocial.Social.INFO.string,
                text,
                EnumSocial.Social.INFO.string,
                null,
                EnumSocial.Social.INFO.string
            )
        )

        val contactsString = resources.getString(R.string.contacts)

        // The contacts resource must hold a JSON object with a "contacts" array; otherwise
        // JSONException is thrown.
        val jsonObject = JSONObject(contactsString)
        val contacts = jsonObject.getJSONArray("contacts")

        for (i in 0 until contacts.length()) {
            val contact = contacts.getJSONObject(i)
            var sectionID = EnumSocial.Social.PHONE.string
            var type = sectionID

            val translatedType = contact.getString("Tipo")

            // Only the exact lowercase value "telefone" stays under PHONE; every other type,
            // including a differently cased one, is filed under EMAIL.
            if (translatedType != "telefone") {
                sectionID = EnumSocial.Social.EMAIL.string
                type = sectionID
            }

            // The id is the raw type plus the loop index, for example "telefone0" and "email1", so
            // two contacts of the same type still get distinct ids.
            socialList.add(
                SocialModel(
                    contact.getString("Tipo") + i,
                    contact.getString("Valor"),
                    type,
                    contact.getString("Descricao"),
                    sectionID
                )
            )
        }

        // Each social link is added only when its resource string is non-empty, with type
        // "social", a null description, and the enum string as both id and section. Entries keep
        // this fixed order: website, WhatsApp, Instagram, Twitter, YouTube, Google Plus, Facebook.
        var url = resources.getString(R.string.website)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.WEBSITE.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.WEBSITE.string
                )
            )
        }

        url = resources.getString(R.string.whatsapp)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.WHATSAPP.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.WHATSAPP.string
                )
            )
        }

        url = resources.getString(R.string.instagram)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.INSTAGRAM.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.INSTAGRAM.string
                )
            )
        }

        url = resources.getString(R.string.twitter)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.TWITTER.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.TWITTER.string
                )
            )
        }

        url = resources.getString(R.string.youtube)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.YOUTUBE.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.YOUTUBE.string
                )
            )
        }

        url = resources.getString(R.string.googleplus)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.GOOGLEPLUS.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.GOOGLEPLUS.string
                )
            )
        }

        // The Facebook entry stores the facebookid resource value as its url field.
        url = resources.getString(R.string.facebookid)
        if (url.isNotEmpty()) {
            socialList.add(
                SocialModel(
                    EnumSocial.Social.FACEBOOK.string,
                    url,
                    "social",
                    null,
                    EnumSocial.Social.FACEBOOK.string
                )
            )
        }

        return socialList
    }
}
