/*
 * Formats and cleans digit strings, reads app resources, formats distances and strips accents. The
 * resource lookups dereference the Application with !!, so an instance built with the default null
 * throws on them. The phone, CPF, CNPJ and CEP methods remove non-digits, then the private toMask
 * fills each '#' of a fixed pattern with the next digit. The phone helpers treat the first two
 * digits as the DDD only when there are at least ten digits.
 */
package br.com.dorlato.mobypharma.core.utils

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import br.com.dorlato.mobypharma.R
import java.text.DecimalFormat
import java.text.Normalizer
import java.util.regex.Pattern

class StringUtil(private val application: Application? = null) {

    fun format(@StringRes id: Int, value: String): String {
        return String.format(application!!.getString(id), value)
    }

    fun format(@StringRes id: Int, @StringRes value: Int): String {
        return String.format(application!!.getString(id), application.getString(value))
    }

    fun getString(@StringRes id: Int): String {
        return application!!.getString(id)
    }

    fun getResourceColor(@ColorRes id: Int, resources: Resources, theme: Resources.Theme): Int {
        return resources.getColor(id, theme)
    }

    fun onlyNumbers(number: String?, defaultReturn: String = ""): String {
        // Null or empty input gives defaultReturn. Input with no digits gives "", not the default.
        return number?.takeIf { it.isNotEmpty() }?.replace("[^0-9]*".toRegex(), "") ?: defaultReturn
    }

    fun toPhone(number: String?): String? {
        return number?.takeIf { it.isNotEmpty() }?.let {
            val onlyNumbers = it.replace("[^0-9]*".toRegex(), "")
            // The mask is chosen by digit count, e.g. "11987654321" gives "(11) 98765-4321". Any
            // other length uses "####-####", which drops extra digits.
            toMask(when (onlyNumbers.length) {
                11 -> "(##) #####-####"
                10 -> "(##) ####-####"
                9 -> "#####-####"
                else -> "####-####"
            }, number)
        } ?: number
    }

    fun toCPF(number: String?): String { return toMask("###.###.###-##", number) }

    fun toCNPJ(number: String?): String { return toMask("##.###.###/####-##", number) }

    fun toCEP(number: String?): String { return toMask("##.###-###", onlyNumbers(number)) }

    fun getPhoneWithoutDDD(number: String?, defaultReturn: String = ""): String {
        return number?.takeIf { it.isNotEmpty() }?.run {
            val phoneWithOutSpecialChars = replace("[^0-9]*".toRegex(), "")
            // With ten or more digits the first two are dropped, so "1198765432" gives "98765432".
            // Shorter inputs are kept whole.
            val withoutDDD = if (phoneWithOutSpecialChars.length >= 10) {
                phoneWithOutSpecialChars.takeLast(phoneWithOutSpecialChars.length - 2)
            } else {
                phoneWithOutSpecialChars.takeLast(phoneWithOutSpecialChars.length)
            }
            withoutDDD.takeIf { w -> w.isNotEmpty() } ?: defaultReturn
        } ?: defaultReturn
    }

    fun getDDDFromPhone(number: String?, defaultReturn: String = ""): String {
        return number?.takeIf { it.isNotEmpty() }?.run {
            val numberlength = replace("[^0-9]*".toRegex(), "")
            val dddFromPhone = if (numberlength.length >= 10) numberlength.take(2) else ""
            dddFromPhone.takeIf { it.isNotEmpty() } ?: defaultReturn
        } ?: defaultReturn
    }

    /**
     * Digits beyond the mask are ignored. If digits run out, the text built so far is returned,
     * including literals already added: "##.###-###" with "12345" gives "12.345-".
     */
    private fun toMask(mask: String, string: String?): String {
        if (string.isNullOrEmpty()) return ""

        var result = ""
        var startIndex = 0

        try {
            val str = string.replace("[^0-9]*".toRegex(), "")

            mask.toCharArray().forEach {
                if (it == '#') {
                    try {
                        result += str[startIndex]
                        startIndex++
                    } catch (ex: Exception) {
                        return result
                    }
                } else {
                    result += it
                }
            }

            return result
        } catch (ex: Exception) {
            ex.message?.let { Log.d("FormatStringUtil Error", it) }
            // Any other failure returns the input unchanged.
            return string
        }
    }

    fun metersToString(resources: Resources, meters: Float): String {
        // Below 980 the value is shown in metres. From 980 it is divided by 1000 and shown in km,
        // e.g. 1500 becomes 1.5.
        return if (meters < 980) {
            DecimalFormat(resources.getString(R.string.format_price)).format(meters) + " m"
        } else {
            DecimalFormat(resources.getString(R.string.format_price)).format((meters / 1000)) + " km"
        }
    }

    fun stripAccents(str: String): String {
        // NFD splits an accented letter into its base letter and a combining mark, which the regex
        // then removes, so "ação" becomes "acao".
        val nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        return pattern.matcher(nfdNormalizedString).replaceAll("")
    }
}
