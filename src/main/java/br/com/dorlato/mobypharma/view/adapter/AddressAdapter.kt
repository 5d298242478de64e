/*
 * Shows AddressModel rows in a RecyclerView, with EmptyModel entries shown as placeholder rows,
 * and highlights one selected row. Each model's class picks a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder tells each AddressHolder whether its position
 * equals positionSelected. swap replaces the list, can recompute positionSelected through
 * getPosition, and then redraws all rows.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.view.adapter.holder.AddressHolder
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder

/**
 * Both flags are passed to each AddressHolder only when it is created, so changing them later
 * affects only holders created afterwards.
 */
class AddressAdapter(var useRightIcon: Boolean = false, var useRadioButton: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = mutableListOf<IModel>()

    private var onClickItem: AddressAdapter.OnClickItem? = null
    private val typeAddress: Int = 1
    private var typeEmpty: Int = 0

    /**
     * Compared with each bound position; -1 matches no position, so no row is highlighted.
     */
    var positionSelected: Int = -1

    interface OnClickItem {
        fun onClick(model: AddressModel)
    }

    fun setOnClickItem(onClickItem: AddressAdapter.OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeAddress) {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
            AddressHolder(view, onClickItem, useRightIcon, useRadioButton)
        } else {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * A position outside the list, or a model of any other class, falls back to the empty row
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < models.size) {
            when (models[position]) {
                is AddressModel -> return typeAddress
                is EmptyModel -> return typeEmpty
            }
        }
        return typeEmpty
    }

    /**
     * Ids come from the model's hashCode, so two models with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var addressModel = models[position]
        when (addressModel) {
            is EmptyModel -> (holder as EmptyHolder).bindView(addressModel)
            is AddressModel -> (holder as AddressHolder).bindView(addressModel, position == positionSelected)
        }
    }

    fun swap(models: List<IModel>, modelSelected: AddressModel? = null) {
        this.models = models as MutableList<IModel>
        // If modelSelected is null, the old positionSelected is kept even though the list has
        // changed.
        modelSelected?.let { this.positionSelected = getPosition(it) }
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list and returns the last index whose model has the same hashCode as the
     * argument, or -1 if none does; with hashes [5, 9, 5] and a model hashing to 5 it returns 2.
     */
    fun getPosition(model: IModel): Int {
        var position = -1
        for((i, value) in models.withIndex()) {
            if (value.hashCode() == model.hashCode()) {
                position = i
            }
        }
        return position
    }
}
