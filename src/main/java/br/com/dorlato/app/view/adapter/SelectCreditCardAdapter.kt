/*
 * Lists credit cards held as JSONObject rows in a single layout and marks at most one as selected.
 * The selection is kept as an index, and each bind tells the holder whether its position equals
 * that index. selectPosition redraws only the old and new rows.
 */
package br.com.dorlato.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.adapter.holder.SelectCreditCardHolder

import org.json.JSONObject

class SelectCreditCardAdapter(var useRadioButton: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var models: MutableList<JSONObject> = mutableListOf()
    private var onClickItem: OnClickItem? = null
    /**
     * -1 means no card is selected; swap does not reset this, so after a new list the same index
     * stays marked.
     */
    var positionSelected: Int = -1

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_credit_card, parent, false)
        // useRadioButton is read only here, so changing it affects only holders created
        // afterwards.
        return SelectCreditCardHolder(view, onClickItem, useRadioButton)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemId(position: Int): Long {
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        val holderCasted = holder as SelectCreditCardHolder
        holderCasted.bindView(model, position == positionSelected)
    }

    fun swap(models: List<JSONObject>) {
        this.models = models as MutableList<JSONObject>

        notifyDataSetChanged()
    }

    /**
     * Selecting the position that is already selected does nothing; otherwise both rows are
     * rebound, so the old mark clears and the new one shows.
     */
    fun selectPosition(position: Int) {
        val oldPosition = this.positionSelected
        this.positionSelected = position

        if (oldPosition != position) {
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }
    }

    interface OnClickItem {
        fun onClick(model: JSONObject)
    }
}
