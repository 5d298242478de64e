package br.com.dorlato.mobypharma.core.utils

class LuhnUtil {
    companion object {
        /**
         * Luhn (mod 10) check of a card number; characters other than digits are ignored, and a
         * number without digits fails.
         */
        fun Check(cardNumber: String): Boolean {
            val digits = cardNumber.filter { it.isDigit() }
            if (digits.isEmpty()) return false
            var sum = 0
            for ((i, c) in digits.reversed().withIndex()) {
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
