/*
 * Shows StoreContactModel rows in a RecyclerView, with EmptyModel entries shown as placeholder
 * rows, and passes the current location to each contact row as it is bound. Each model's class
 * picks the view type, which chooses the item_contact or item_empty layout and its holder. swap
 * replaces the list and redraws all rows.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.view.adapter.holder.ContactHolder
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder

class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = mutableListOf<IModel>()
    private var onClickItem: ContactAdapter.OnClickItem? = null
    private val typeContact: Int = 1
    private var typeEmpty: Int = 0
    /**
     * Read only when a row is bound, so a new value appears only after rows are rebound, for
     * example after swap; null is passed on to ContactHolder unchanged.
     */
    var location: Location? = null

    interface OnClickItem {
        fun onClick(model: StoreContactModel)
    }

    fun setOnClickItem(onClickItem: ContactAdapter.OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeContact) {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
            ContactHolder(view, onClickItem)
        } else {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyHolder(view)
        }
    }

    /**
     * A position outside the list, or a model of any other class, reports the empty type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < models.size) {
            when (models[position]) {
                is StoreContactModel -> return typeContact
                is EmptyModel -> return typeEmpty
            }
        }
        return typeEmpty
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var model = models[position]
        when (model) {
            is EmptyModel -> (holder as EmptyHolder).bindView(model)
            is StoreContactModel -> (holder as ContactHolder).bindView(model, location)
        }
    }

    /**
     * The given ArrayList becomes the backing list itself, so later changes the caller makes to it
     * change what the adapter shows.
     */
    fun swap(models: ArrayList<IModel>) {
        this.models = models
        notifyDataSetChanged()
    }
}
