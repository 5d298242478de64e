package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs

/**
 * Shows the LGPD HTML stored with the privacy term, on the privacy term's screen.
 */
class LGPDActivity : PrivacyTermsActivity() {

    override val titleRes = R.string.title_activity_lgpd

    override fun html(prefs: UserPrefs) = prefs.privacyTermLgpdHTML
}
