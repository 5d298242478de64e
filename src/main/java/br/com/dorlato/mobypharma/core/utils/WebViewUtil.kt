/*
 * Opens a URL in a Custom Tab that shows the page title and uses the app's primary colour for its
 * toolbar.
 */
package br.com.dorlato.mobypharma.core.utils

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import br.com.dorlato.mobypharma.R

class WebViewUtil {
    fun openWebView(url: String, activity: Activity) {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setToolbarColor(activity.applicationContext.resources.getColor(R.color.colorPrimary, activity.theme))
        val customTabsIntent = builder.build()
        // Restricts the intent to the Chrome package.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }
}
