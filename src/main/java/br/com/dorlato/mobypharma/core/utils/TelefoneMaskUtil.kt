/*
 * Builds a TextWatcher that masks an EditText as a Brazilian phone number.
 * SimpleMaskUtil.MaskWatcher switches to the longer mask once there are more than ten digits.
 */
package br.com.dorlato.mobypharma.core.utils

import android.text.TextWatcher
import android.widget.EditText

class TelefoneMaskUtil {
    companion object {
        /**
         * Brazilian phone with DDD: "(##) ####-####" up to 10 digits, "(##) #####-####" for 11.
         */
        fun insert(editText: EditText): TextWatcher = SimpleMaskUtil.MaskWatcher(editText) { digits ->
            if (digits.length > 10) "(##) #####-####" else "(##) ####-####"
        }
    }
}
