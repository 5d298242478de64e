/*
 * Shows one loyalty gift, with its images in a pager and its name, points cost and description,
 * and lets the user buy it after a confirmation dialog. The gift comes from the intent. buy asks
 * LoyaltyViewModel to redeem it and watches the result, while the loading LiveData keeps the buy
 * button disabled until an answer arrives. A successful answer hands the gift and voucher to
 * LoyaltyGiftBoughtSuccessActivity and closes this screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.LoyaltyViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.LoyaltyViewModel
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.view.adapter.GiftImagesAdapter

import me.relex.circleindicator.CircleIndicator

class LoyaltyGiftActivity : BaseActivity() {

    /**
     * True only between sending a purchase and receiving its answer.
     */
    private val loading = MutableLiveData<Boolean>()

    private lateinit var gift: LoyaltyGiftModel
    private lateinit var loyaltyViewModel: LoyaltyViewModel
    private var balance = 0

    companion object {
        const val EXTRA_GIFT = "EXTRA_GIFT"
        /**
         * The balance extra defaults to 0 when absent.
         */
        const val EXTRA_BALANCE = "BALANCE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_gift)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The cast throws unless the caller passed a LoyaltyGiftModel under EXTRA_GIFT.
        gift = intent.getSerializableExtra(EXTRA_GIFT) as LoyaltyGiftModel
        balance = intent.getIntExtra(EXTRA_BALANCE, 0)

        val factory = LoyaltyViewModelFactory(application)
        loyaltyViewModel = ViewModelProviders.of(this, factory).get(LoyaltyViewModel::class.java)

        val imageViewPager = findViewById<ViewPager>(R.id.imageViewPager)
        imageViewPager.adapter = GiftImagesAdapter(gift)
        findViewById<CircleIndicator>(R.id.imageIndicator).setViewPager(imageViewPager)
        findViewById<TextView>(R.id.titleLabel).text = gift.name
        findViewById<TextView>(R.id.pointsLabel).text = getString(R.string.label_gift_points_short, gift.points)
        findViewById<TextView>(R.id.descriptionLabel).text = gift.description

        // The button stays off while a purchase is being sent.
        val buyBtn = findViewById<Button>(R.id.buyBtn)
        // Any value other than true, including null, enables the button.
        loading.observe(this, { buyBtn.isEnabled = it != true })
        buyBtn.setOnClickListener {
            // buy runs only from the dialog's positive button, so a tap alone sends nothing.
            confirm(getString(R.string.label_attention), getString(R.string.label_confirm_loyalty_buy), listenerPositiveButton = { _, _ -> buy() })
        }
    }

    /**
     * The loyalty server decides whether the balance covers the gift; its refusal is shown as an
     * alert and a voucher opens the success screen in place of this one.
     */
    private fun buy() {
        // Each call observes a new LiveData from buyGift, so the disabled button is what stops a
        // second purchase while one is pending.
        loading.value = true
        loyaltyViewModel.buyGift(gift).observe(this, { voucher ->
            loading.value = false
            // Only a non-null answer with responseCode 100 counts as success; a null answer or any
            // other code falls to the message branch.
            if (voucher != null && voucher.responseCode == 100) {
                startActivity(Intent(this, LoyaltyGiftBoughtSuccessActivity::class.java)
                    .putExtra(LoyaltyGiftBoughtSuccessActivity.EXTRA_GIFT, gift)
                    .putExtra(LoyaltyGiftBoughtSuccessActivity.EXTRA_VOUCHER, voucher.voucher))
                // Finishing removes this screen, so going back from the success screen does not
                // return to a gift already bought.
                finish()
            } else {
                // The server's error text is shown when present; a null answer gets the generic
                // request error.
                showMessage(voucher?.errorMsg ?: getString(R.string.error_standard_request_internet))
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
