/*
 * An adapter that lists tips as TipsHolder rows. It stores its entries as IModel but binds each
 * one as a TipModel, so swap must be given TipModel items only; any other entry fails with a
 * ClassCastException when its row is bound. The click listener is captured when each holder is
 * created.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.TipModel
import br.com.dorlato.mobypharma.view.adapter.holder.TipsHolder

class TipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models: List<IModel> = ArrayList()

    private var onClickItem: OnClickItem? = null

    interface OnClickItem {
        fun onClick(model: TipModel)
    }

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TipsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tips, parent, false),
            onClickItem
        )
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Both casts rely on onCreateViewHolder returning a TipsHolder for every view type and on swap
     * receiving only TipModel entries.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TipsHolder).bindView(models[position] as TipModel)
    }

    fun swap(models: List<IModel>) {
        this.models = models
        notifyDataSetChanged()
    }
}
