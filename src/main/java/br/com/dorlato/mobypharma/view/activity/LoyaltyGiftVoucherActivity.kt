/*
 * Shows the voucher of a gift redeemed earlier, taken from a loyalty statement entry, and reuses
 * the purchase-success layout. It is opened from LoyaltySummaryActivity for entries that debited
 * points.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response

class LoyaltyGiftVoucherActivity : BaseActivity() {

    private lateinit var gift: Response.Point

    companion object {
        const val EXTRA_GIFT = "EXTRA_GIFT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_bought_success)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The cast throws unless the caller put a Response.Point under EXTRA_GIFT.
        gift = intent.getSerializableExtra(EXTRA_GIFT) as Response.Point

        // A statement entry carries no picture or price: the redeemed gift's name, the points it
        // used, its date and its voucher are shown.
        findViewById<TextView>(R.id.labelGiftTitle).text = gift.premio_nome
        // debito is the number of points the redemption used.
        findViewById<TextView>(R.id.labelGiftValue).text = getString(R.string.label_gift_points_short, gift.debito)
        // The entry's timestamp is read with the ISO_SSS pattern and shown in the DATE_BR pattern.
        findViewById<TextView>(R.id.labelGiftBoughtDate).text = DateUtil.formatDate(DateUtil.stringToCalendar(gift.data_pontuacao, DateUtil.Format.ISO_SSS.string), DateUtil.Format.DATE_BR.string)
        findViewById<TextView>(R.id.labelVoucher).text = gift.voucher
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
