package br.com.dorlato.mobypharma.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SimpleMaskUtil {
    companion object {
        /**
         * Places the digits of value on the "#" of mask; the other mask characters are written
         * only while digits remain, and digits beyond the mask are dropped.
         */
        fun mask(mask: String, value: String): String {
            val digits = value.replace("[^0-9]*".toRegex(), "")
            val result = StringBuilder()
            var i = 0
            for (m in mask) {
                if (i >= digits.length) break
                if (m == '#') result.append(digits[i++]) else result.append(m)
            }
            return result.toString()
        }

        fun insert(editText: EditText, mask: String): TextWatcher = MaskWatcher(editText) { mask }
    }

    /**
     * Rewrites the field with the mask given for its current digits after every change.
     */
    class MaskWatcher(private val editText: EditText, private val maskFor: (String) -> String) : TextWatcher {
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (isUpdating || s == null) return
            val digits = s.toString().replace("[^0-9]*".toRegex(), "")
            val masked = mask(maskFor(digits), digits)
            if (masked != s.toString()) {
                isUpdating = true
                editText.setText(masked)
                editText.setSelection(masked.length)
                isUpdating = false
            }
        }
    }
}
