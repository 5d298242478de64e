package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.LoyaltyViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.LoyaltyViewModel
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel

class LoyaltyGiftActivity : BaseActivity() {

    private val loading = MutableLiveData<Boolean>()

    private lateinit var gift: LoyaltyGiftModel
    private lateinit var loyaltyViewModel: LoyaltyViewModel
    private var balance = 0

    companion object {
        const val EXTRA_GIFT = "EXTRA_GIFT"
        /**
         * The key text differs from the constant's name, so senders must use this constant, not a
         * literal.
         */
        const val EXTRA_BALANCE = "BALANCE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_gift)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // EXTRA_GIFT is required and must be a LoyaltyGiftModel.
        gift = intent.getSerializableExtra(EXTRA_GIFT) as LoyaltyGiftModel
        // A missing balance is read as 0.
        balance = intent.getIntExtra(EXTRA_BALANCE, 0)

        val factory = LoyaltyViewModelFactory(application)
        // Scoped to this activity; the factory supplies the Application to the view model.
        loyaltyViewModel = ViewModelProviders.of(this, factory).get(LoyaltyViewModel::class.java)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
