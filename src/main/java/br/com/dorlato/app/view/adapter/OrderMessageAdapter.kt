/*
 * Shows the messages of an order, picking one of two layouts for each message from its canalId,
 * and a placeholder row for an EmptyModel. Both message layouts use the same OrderMessageHolder,
 * so they differ only in the inflated view. getItemViewType picks the type, onCreateViewHolder
 * inflates by it, and onBindViewHolder casts the holder by the model's class. swap replaces the
 * list and redraws all of it.
 */
package br.com.dorlato.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.app.view.adapter.holder.OrderMessageHolder
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder

class OrderMessageAdapter(private val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Types 1 and 2 both build an OrderMessageHolder; type 0, or any other value, gives the empty
     * holder.
     */
    private val typeOrderMessageMobypharma = 1
    private val typeOrderMessageUser = 2
    private val typeEmpty = 0
    private var models: MutableList<IModel> = mutableListOf()
    /**
     * This listener is passed to each message holder at creation, so set it before rows are
     * created.
     */
    private var onClickItem: OnClickItem? = null

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeOrderMessageMobypharma -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_order_message_mobypharma, parent, false)
                OrderMessageHolder(view, onClickItem)
            }
            typeOrderMessageUser -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_order_message_user, parent, false)
                OrderMessageHolder(view, onClickItem)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_empty, parent, false)
                EmptyHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position < 0 || position >= models.size -> {
                typeEmpty
            }
            models[position] is OrderMessageModel -> {
                val model = models[position] as OrderMessageModel

                // Example: canalId 1 gives type 1; canalId null, 0 or 3 gives type 2. The
                // inequality alone already sends null to type 2.
                if (model.canalId == null || model.canalId != 1) {
                    typeOrderMessageUser
                } else {
                    typeOrderMessageMobypharma
                }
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
        val model = models[position]

        if (model is EmptyModel) {
            val holderCasted = holder as EmptyHolder
            holderCasted.bindView(model)
        } else if (model is OrderMessageModel) {
            val holderCasted = holder as OrderMessageHolder
            // The holder receives the application context, not the activity.
            holderCasted.bindView(model, activity.applicationContext)
        }
    }

    /**
     * Keeps the caller's list instance, because the cast makes no copy.
     */
    fun swap(models: List<IModel>) {
        this.models = models as MutableList<IModel>
        notifyDataSetChanged()
    }

    interface OnClickItem {
        fun onClick(model: OrderMessageModel)
    }
}
