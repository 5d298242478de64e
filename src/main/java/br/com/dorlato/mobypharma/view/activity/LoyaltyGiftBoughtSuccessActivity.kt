package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel

class LoyaltyGiftBoughtSuccessActivity : BaseActivity() {

    private lateinit var gift: LoyaltyGiftModel
    private lateinit var voucher: String

    companion object {
        const val EXTRA_GIFT = "EXTRA_GIFT"
        const val EXTRA_VOUCHER = "EXTRA_VOUCHER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_bought_success)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // EXTRA_GIFT is required and must be a LoyaltyGiftModel.
        gift = intent.getSerializableExtra(EXTRA_GIFT) as LoyaltyGiftModel
        // The voucher is required; a missing extra throws here.
        voucher = intent.getStringExtra(EXTRA_VOUCHER)!!

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
