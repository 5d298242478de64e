/*
 * onCreate reads the SocialModel extra and renders its HTML valor into the label, under a titled
 * action bar whose up arrow finishes the activity.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.databinding.ActivityInstitutionalBinding

/**
 * Shows the institutional "about" text (HTML) of the SocialModel passed as EXTRA_INSTITUTIONAL.
 */
class InstitutionalActivity : BaseActivity() {

    companion object {
        const val EXTRA_INSTITUTIONAL = "EXTRA_INSTITUTIONAL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInstitutionalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.title_activity_about)
        // The !! throws if the activity theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The extra must be present and a SocialModel; a missing extra makes the cast throw,
        // because null cannot be cast to the non-null type.
        val social = intent.getSerializableExtra(EXTRA_INSTITUTIONAL) as SocialModel
        // A null valor becomes an empty string before HTML parsing, leaving the label blank.
        binding.institutionalLabel.text = social.valor.orEmpty().fromHtml()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
