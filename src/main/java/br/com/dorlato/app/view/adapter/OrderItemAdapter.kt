/*
 * Lists the items of one order, binding each OrderItemModel to an OrderItemHolder and anything
 * else to a placeholder row. getItemViewType picks the layout and onCreateViewHolder inflates it.
 * onBindViewHolder then casts the holder by the model's class, so these checks must stay in step.
 * swap replaces the whole list and redraws it.
 */
package br.com.dorlato.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.OrderItemHolder

class OrderItemAdapter(private val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val typeOrderItem = 1
    private val typeEmpty = 0
    private var models: MutableList<IModel> = mutableListOf()
    /**
     * This listener is given to each holder in its constructor, so it must be set before the first
     * rows are created.
     */
    private var onClickItem: OnClickItem? = null

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeOrderItem) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_order_item, parent, false)
            OrderItemHolder(view, onClickItem)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Out-of-range positions and any model that is not an OrderItemModel get the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < 0 || position >= models.size -> {
                typeEmpty
            }
            models[position] is OrderItemModel -> {
                typeOrderItem
            }
            models[position] is EmptyModel -> {
                typeEmpty
            }
            else -> {
                typeEmpty
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A model that is neither EmptyModel nor OrderItemModel leaves the holder unbound.
        val model = models[position]

        if (model is EmptyModel) {
            val holderCasted = holder as EmptyHolder
            holderCasted.bindView(model)
        } else if (model is OrderItemModel) {
            val holderCasted = holder as OrderItemHolder
            holderCasted.bindView(model, activity.resources)
        }
    }

    /**
     * Keeps the caller's list instance itself, because the cast makes no copy, so later changes to
     * that list reach the adapter without going through swap.
     */
    fun swap(models: List<IModel>) {
        this.models = models as MutableList<IModel>
        notifyDataSetChanged()
    }

    interface OnClickItem {
        fun onClick(model: OrderItemModel)
    }
}
