@file:JvmName("StringUtilKt")

package br.com.dorlato.mobypharma.core.utils

import android.text.Html
import android.text.Spanned
import android.util.Log
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun String.fromHtml(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * exemple of usage: getJSONByDotString("orderDelivery.trackingJson")
 * in this example we will get the orderDelivery JSONObject
 * then we will return the trackingJson JSONObject
 * it will return null object if it fails
*/
fun JSONObject.getJSONByDotString(string: String): JSONObject? {
    var returnedJSON: JSONObject = this
    var error = false
    // Stops at the first missing key and returns null. A key whose value is not an object makes
    // getJSONObject throw, and that is not caught here.
    string.split(".").forEach { property ->
        if (!error) {
            error = if (returnedJSON.has(property)) {
                returnedJSON = returnedJSON.getJSONObject(property)
                false
            } else true
        }
    }
    return if (error) null else returnedJSON
}

/*
 * exemple of usage: getStringByDotString("orderDelivery.trackingJson.id")
 * in this example we will get the orderDelivery JSONObject
 * then we will get the trackingJson JSONObject
 * then we will get the id value
 * it will return null object if it fails
 */
fun JSONObject.getStringByDotString(string: String): String? {
    return try {
        // All but the last segment locate the object and the last segment names the field:
        // "a.b.id" reads "id" from "a.b".
        val json = if (string.contains(".")) this.getJSONByDotString(string.removeSuffix(".${string.split(".").last()}")) else this
        json?.getString(string.split(".").last())
    } catch (ex: Exception) {
        ex.message?.let { Log.d("getJSONByDotString ", it) }
        null
    }
}


fun Double.round(casasDecimais: Int): String {
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.decimalSeparator = '.'
    var roundFormat = ""
    for (i in 1..casasDecimais) roundFormat += "0"
    // The separator is always '.', whatever the locale. "#" makes the integer part optional, so
    // 0.5.round(2) gives ".50".
    return DecimalFormat("#.$roundFormat", symbols).format(this)
}
