/*
 * Shows a tip's step-by-step instructions as pages with a dot indicator, taking the tip from the
 * intent and using its name as the screen title. The pager gets an InstructionsAdapter over
 * tip.instructions, and the indicator is bound to that pager after the adapter is set.
 */
package br.com.dorlato.mobypharma.view.activity

import android.view.MenuItem
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.TipsViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.TipsViewModel
import br.com.dorlato.mobypharma.data.model.TipModel
import br.com.dorlato.mobypharma.view.adapter.InstructionsAdapter

import me.relex.circleindicator.CircleIndicator

class InstructionsActivity : BaseActivity() {

    companion object {
        const val EXTRA_TIP = "EXTRA_TIP"
    }

    private lateinit var tip: TipModel
    private lateinit var viewModel: TipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tips_instructions)

        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val indicator = findViewById<CircleIndicator>(R.id.indicator)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        val factory = TipsViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(TipsViewModel::class.java)

        // The cast throws unless the caller put a TipModel under EXTRA_TIP.
        tip = intent.getSerializableExtra(EXTRA_TIP) as TipModel

        title = tip.name

        viewPager.adapter = InstructionsAdapter(applicationContext, tip.instructions)
        // Bound after the adapter is set, so the indicator can read the page count.
        indicator.setViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
