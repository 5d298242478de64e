/*
 * Lists the stores of a zone, with subtitle rows and empty placeholder rows among them.
 * getItemViewType picks the row kind from the model's class. onCreateViewHolder inflates item_zone
 * for stores, item_zone_subtitle for subtitles and item_empty for everything else.
 * onBindViewHolder passes both stores and subtitles to a StoreZoneHolder together with location.
 * Since location is read only when a row is bound, changing it affects rows bound later, not rows
 * already on screen.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.StoreZoneHolder

class StoreZoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var models: MutableList<IModel> = mutableListOf()

    private var onClickItem: OnClickItem? = null

    /**
     * Position handed to every store and subtitle bind, and it may be null.
     */
    var location: Location? = null

    private val typeStore = 1
    private val typeSubtitle = 2
    private val typeEmpty = 0

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    interface OnClickItem {
        fun onClick(model: IModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions are treated as empty rows.
        if (position < 0 || position >= models.count()) return typeEmpty

        val model = models[position]

        if (model is StoreModel) return typeStore
        if (model is EmptyModel) return typeEmpty
        if (model is SubtitleModel) return typeSubtitle

        // Any other IModel also falls back to the empty row.
        return typeEmpty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeStore -> StoreZoneHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone, parent, false), onClickItem)
            typeSubtitle -> StoreZoneHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_subtitle, parent, false), onClickItem)
            else -> EmptyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]

        // Subtitles share the store holder class but use their own layout, chosen by view type.
        if (model is StoreModel || model is SubtitleModel) (holder as StoreZoneHolder).bindView(model, location)
        else if (model is EmptyModel) (holder as EmptyHolder).bindView(model)
    }

    /**
     * Passing false replaces the list without any notify call, leaving the caller to refresh the
     * rows itself.
     */
    fun swap(models: List<IModel>, notifyDataSetChanged: Boolean = true) {
        // The given list is kept by reference, not copied.
        this.models = models as MutableList<IModel>
        if (notifyDataSetChanged) notifyDataSetChanged()
    }
}
