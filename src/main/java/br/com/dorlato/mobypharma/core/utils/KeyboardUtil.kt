/*
 * Hides the soft keyboard of the activity's window.
 */
package br.com.dorlato.mobypharma.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {
    companion object {
        fun hideKeyboard(activity: Activity) {
            // When nothing has focus, a new, unattached View is used instead, so the hide call is
            // still made.
            val view = activity.currentFocus ?: View(activity)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
