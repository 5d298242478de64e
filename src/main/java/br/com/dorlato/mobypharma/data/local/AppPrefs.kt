/*
 * Stores the last recorded app version name and code in the private "AppPrefs" preferences file.
 * Reads fall back to "0.0.0" and 0 when nothing has been saved, and writes are applied
 * asynchronously.
 */
package br.com.dorlato.mobypharma.data.local

import android.content.Context
import android.content.SharedPreferences

class AppPrefs(context: Context) {
    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

    var lastVersionName: String
        get() = sharedPreferences.getString("lastVersionName", "0.0.0")!!
        set(value) {
            sharedPreferences.edit().putString("lastVersionName", value).apply()
        }

    var lastVersionCode: Long
        get() = sharedPreferences.getLong("lastVersionCode", 0)
        set(value) {
            sharedPreferences.edit().putLong("lastVersionCode", value).apply()
        }
}
