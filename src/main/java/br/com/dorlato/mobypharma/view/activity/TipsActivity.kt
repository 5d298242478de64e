/*
 * Shows the tips from TipsViewModel in a single-column list, and a tap opens InstructionsActivity
 * with the chosen TipModel. The list is read once in onCreate and handed to the adapter, so
 * nothing is observed and later changes to the data do not appear until the screen is created
 * again.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.TipsViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.TipsViewModel
import br.com.dorlato.mobypharma.data.model.TipModel
import br.com.dorlato.mobypharma.view.adapter.TipsAdapter

class TipsActivity : BaseActivity() {

    private lateinit var viewModel: TipsViewModel
    private lateinit var listViewPagamentoOnline: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tips)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        listViewPagamentoOnline = findViewById<RecyclerView>(R.id.listViewPagamentoOnline)
        viewModel =  ViewModelProvider(
            this, TipsViewModelFactory(application)).get(TipsViewModel::class.java)

        val adapter = TipsAdapter()
        listViewPagamentoOnline.adapter = adapter
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        listViewPagamentoOnline.layoutManager = GridLayoutManager(applicationContext, 1)
        // This tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        listViewPagamentoOnline.setHasFixedSize(true)
        adapter.swap(viewModel.getList())

        adapter.setOnClickItem(object : TipsAdapter.OnClickItem {
            override fun onClick(model: TipModel) {
                val intent = Intent(this@TipsActivity, InstructionsActivity::class.java)
                // The receiving activity has to read the tip under this same "EXTRA_TIP" key.
                intent.putExtra("EXTRA_TIP", model)
                startActivity(intent)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Up simply finishes this activity, which goes back to the screen that opened it.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
