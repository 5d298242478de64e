/*
 * An activity that renders HTML read from UserPrefs into a text view, with an up arrow that closes
 * it. onCreate takes the title from titleRes and the HTML from html(), so a subclass can override
 * those two members and reuse the layout and the up handling unchanged.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.databinding.ActivityPrivacyTermsBinding

/**
 * Shows the privacy term HTML stored by the splash settings update.
 */
open class PrivacyTermsActivity : BaseActivity() {

    /**
     * Open so that a subclass can supply another title; it is read once, in onCreate.
     */
    protected open val titleRes = R.string.title_activity_privacy_term

    /**
     * The stored value may be null; onCreate turns null into an empty string before parsing it.
     */
    protected open fun html(prefs: UserPrefs) = prefs.privacyTermHTML

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPrivacyTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(titleRes)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A fresh UserPrefs is built over the application context; a missing term shows as empty
        // text rather than failing.
        binding.privacyTermsTextView.text = html(UserPrefs(applicationContext)).orEmpty().fromHtml()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // previous screen, and true marks the event as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
