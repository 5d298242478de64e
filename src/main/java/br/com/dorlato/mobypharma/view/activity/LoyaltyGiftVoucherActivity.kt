package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response

class LoyaltyGiftVoucherActivity : BaseActivity() {

    private lateinit var gift: Response.Point

    companion object {
        const val EXTRA_GIFT = "EXTRA_GIFT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares its layout with the gift-bought success screen.
        setContentView(R.layout.activity_gift_bought_success)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Expects the Response.Point sent from the loyalty summary list.
        gift = intent.getSerializableExtra(EXTRA_GIFT) as Response.Point

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
