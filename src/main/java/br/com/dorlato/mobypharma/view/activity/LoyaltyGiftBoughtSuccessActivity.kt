/*
 * Confirms a completed gift purchase, showing the gift passed in by LoyaltyGiftActivity together
 * with its voucher code and today's date. All data comes from intent extras and nothing is
 * fetched.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel

import com.squareup.picasso.Picasso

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

        gift = intent.getSerializableExtra(EXTRA_GIFT) as LoyaltyGiftModel
        // The !! throws if the voucher extra is missing.
        voucher = intent.getStringExtra(EXTRA_VOUCHER)!!

        findViewById<TextView>(R.id.labelGiftTitle).text = gift.name
        findViewById<TextView>(R.id.labelGiftPrice).text = getString(R.string.label_gift_points_short, gift.points)
        // The price and value labels both show gift.points.
        findViewById<TextView>(R.id.labelGiftValue).text = getString(R.string.label_gift_points_short, gift.points)
        // The date shown is the device's current date when the screen opens, not a date from the
        // server.
        findViewById<TextView>(R.id.labelGiftBoughtDate).text = DateUtil.formatDate(DateUtil.dateNow(), DateUtil.Format.DATE_BR.string)
        findViewById<TextView>(R.id.labelVoucher).text = voucher
        // Picasso rejects an empty path, so the image is loaded only when a picture is present;
        // otherwise the layout's default image stays.
        if (gift.picture.isNotEmpty()) Picasso.get().load(gift.picture).into(findViewById<ImageView>(R.id.imageGift))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
