/*
 * Lists a loyalty statement passed in the intent and opens the voucher screen for entries that
 * spent points. The extrato entries of the PointsList extra are swapped into
 * LoyaltySummaryAdapter. Its click callback checks debito before starting
 * LoyaltyGiftVoucherActivity.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response
import br.com.dorlato.mobypharma.view.adapter.LoyaltySummaryAdapter

import java.io.Serializable

class LoyaltySummaryActivity : BaseActivity() {

    private lateinit var points: Response.PointsList

    companion object {
        const val EXTRA_POINTS = "EXTRA_POINTS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_summary)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The cast throws unless the caller put a Response.PointsList under EXTRA_POINTS.
        points = intent.getSerializableExtra(EXTRA_POINTS) as Response.PointsList

        val adapter = LoyaltySummaryAdapter(this).apply {
            swap(points.extrato)
        }

        adapter.setOnClickItem(object : LoyaltySummaryAdapter.OnClickItem {
            override fun onClick(model: Response.Point) {
                // Only debits open a voucher: tapping an entry with debito 0 does nothing.
                if(model.debito > 0) {
                    val intent = Intent(this@LoyaltySummaryActivity.applicationContext,
                        LoyaltyGiftVoucherActivity::class.java)
                        .putExtra(LoyaltyGiftVoucherActivity.EXTRA_GIFT, model as Serializable)
                    startActivity(intent)
                }
            }
        })

        findViewById<RecyclerView>(R.id.listView).apply {
            // The default LinearLayoutManager lays the entries out as a vertical list.
            layoutManager = LinearLayoutManager(this@LoyaltySummaryActivity)
            this.adapter = adapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
