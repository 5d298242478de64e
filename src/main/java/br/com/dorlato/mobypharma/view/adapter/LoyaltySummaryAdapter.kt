/*
 * A RecyclerView adapter that shows a list of Response.Point entries, with one
 * LoyaltySummaryHolder per row. The caller sets a click listener, which is handed to each holder
 * when it is created. swap replaces the whole list and redraws every row.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response
import br.com.dorlato.mobypharma.view.adapter.holder.LoyaltySummaryHolder

/**
 * One row per entry of the points statement.
 */
class LoyaltySummaryAdapter(var context: Context) : RecyclerView.Adapter<LoyaltySummaryHolder>() {

    /**
     * Receives the Point of a clicked row; holders get this callback when they are created.
     */
    interface OnClickItem {
        fun onClick(model: Response.Point)
    }

    private var onClickItem: OnClickItem? = null
    private var models: List<Response.Point> = listOf()

    /**
     * Call this before the list creates its holders: holders made earlier keep the listener they
     * were built with, which may be null.
     */
    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltySummaryHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_summary, parent, false)
        return LoyaltySummaryHolder(v, onClickItem)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: LoyaltySummaryHolder, position: Int) {
        holder.bindView(models[position], context)
    }

    /**
     * Keeps the given list by reference, without copying it, and rebinds all rows; an empty list
     * clears the view.
     */
    fun swap(models: List<Response.Point>) {
        this.models = models
        notifyDataSetChanged()
    }
}
