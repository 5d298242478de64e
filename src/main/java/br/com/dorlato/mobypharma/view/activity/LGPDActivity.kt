package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.databinding.ActivityPrivacyTermsBinding

/**
 * Shows the LGPD HTML stored with the privacy term, on the privacy term's layout.
 */
class LGPDActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPrivacyTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.title_activity_lgpd)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.privacyTermsTextView.text = UserPrefs(applicationContext).privacyTermLgpdHTML.orEmpty().fromHtml()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
