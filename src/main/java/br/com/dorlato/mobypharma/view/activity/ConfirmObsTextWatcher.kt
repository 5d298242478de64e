/*
 * Mirrors the observation field's text into confirmObsText on the confirmation view. Only the
 * final text matters, so the other two callbacks are empty.
 */
package br.com.dorlato.mobypharma.view.activity

import android.text.Editable
import android.text.TextWatcher

import br.com.dorlato.mobypharma.R

class ConfirmObsTextWatcher(private val activity: OrderInsertActivity) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                   after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                               count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Null or empty input shows the label_field_empty string instead of a blank.
        activity.confirmObsText.text = s?.takeIf { it.isNotEmpty() }?.toString()
            ?: activity.getString(R.string.label_field_empty)
    }

}
