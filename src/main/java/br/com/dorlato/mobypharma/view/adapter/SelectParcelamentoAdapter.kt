/*
 * An adapter that lists installment options held as JSONObjects, each bound by a
 * SelectParcelamentoHolder that also receives the click listener. The listener is read when a
 * holder is created, so it has to be set before the RecyclerView lays out rows. swap then replaces
 * the list and refreshes every row.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.adapter.holder.SelectParcelamentoHolder

import org.json.JSONObject

/**
 * Installment options are raw JSONObjects with "Id", "Texto" and "Selected".
 */
class SelectParcelamentoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept exactly as swap passes it in; onBindViewHolder uses the adapter position as the index.
     */
    private var models: List<JSONObject> = listOf()
    private var onClickItem: OnClickItem? = null

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    /**
     * Every view type gets the same holder class, so the cast in onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parcelamento, parent, false)
        return SelectParcelamentoHolder(view, onClickItem)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectParcelamentoHolder).bindView(models[position], context)
    }

    /**
     * A whole-list refresh: no per-item difference is computed, so every visible row is bound
     * again.
     */
    fun swap(models: List<JSONObject>) {
        this.models = models

        notifyDataSetChanged()
    }

    interface OnClickItem {
        fun onClick(model: JSONObject)
    }
}
