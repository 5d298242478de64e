package br.com.dorlato.mobypharma.core.utils

import android.util.Patterns
import java.util.ArrayList

class Validator {

    companion object {

        fun isEmail(email: String): Boolean {
            return  Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isCep(cep: String): Boolean {
            // Only the length and a hyphen are checked, as in "12345-678"; the other characters
            // are not checked to be digits.
            return cep.contains("-") && cep.length == 9
        }

        fun isCPF(document: String): Boolean {

            if (document.isEmpty()) return false

            val CPF = ArrayList<Int>()
            // Non-digits are ignored, so both "123.456.789-09" and "12345678909" are read as 11
            // digits.
            document.filter { it.isDigit() }.forEach { CPF.add(it.toString().toInt()) }

            //CPF must have 11 digits and not be the same number 11 times
            if (CPF.size != 11 || (0..9).any { CPF == ArrayList<Int>().run { for (x in 0..10) add(it); this } }) return false

            // Get the first verification digit
            var j = (0..8).sumBy { (it + 1) * CPF[it] } % 11
            // A remainder of 10 maps to 0.
            j = if (j < 10) j else 0

            // Gets the second verification digit.
            var k = (0..8).sumBy { (it) * CPF[it] }
            // The second check digit weights the first nine digits by 0..8 and the first check
            // digit by 9.
            k = (k + j * 9) % 11
            k = if (k < 10) k else 0

            // Compare the two verification digits.
            return CPF[9] == j && CPF[10] == k
        }
    }
}
