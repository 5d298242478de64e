/*
 * Shows CityModel rows in a RecyclerView, with EmptyModel entries shown as placeholder rows. Each
 * model's class picks the view type, which chooses the item_zone or item_empty layout and its
 * holder. The click listener is handed to each CityHolder when the holder is created. swap stores
 * a new list and redraws unless told not to.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.view.adapter.holder.CityHolder
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder

class CityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = mutableListOf<IModel>()

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created for their
     * clicks to be reported.
     */
    private var onClickItem: CityAdapter.OnClickItem? = null
    private val typeCity: Int = 1
    private var typeEmpty: Int = 0

    interface OnClickItem {
        fun onClick(model: IModel)
    }

    fun setOnClickItem(onClickItem: CityAdapter.OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeCity) {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_zone, parent, false)
            CityHolder(view, onClickItem)
        } else {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A position outside the list, or a model of any other class, reports the empty type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < models.size) {
            when (models[position]) {
                is CityModel -> return typeCity
                is EmptyModel -> return typeEmpty
            }
        }
        return typeEmpty
    }

    override fun getItemId(position: Int): Long {
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var model = models[position]
        when (model) {
            is CityModel -> (holder as CityHolder).bindView(model)
            is EmptyModel -> (holder as EmptyHolder).bindView(model)
        }
    }

    /**
     * With false the list is stored with no notify call, and the caller must notify the adapter
     * before the RecyclerView reads the new rows.
     */
    fun swap(models: List<IModel>, notifyDataSetChanged: Boolean = true) {
        // The list object passed in is kept as the backing list, so later changes the caller makes
        // to it show up here.
        this.models = models as MutableList<IModel>
        if (notifyDataSetChanged)
            notifyDataSetChanged()
    }
}
