/*
 * Logs a failure's message at debug level, tagged with the activity's string form.
 */
package br.com.dorlato.mobypharma.view.activity

import android.util.Log

internal class ErrorLogHandler(private val activity: OrderDetailActivity): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d(activity.toString(), "Error ${e.message}")
    }
}
