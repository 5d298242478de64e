/*
 * Shows loyalty gift rows and placeholder rows in a RecyclerView from a list installed by swap.
 * getItemViewType gives LoyaltyGiftModel entries a LoyaltyHolder and every other entry an
 * EmptyHolder. onBindViewHolder then binds each holder with its model, passing the adapter's
 * context to gift rows. getPosition finds a model's index by comparing hash codes.
 */
package br.com.dorlato.app.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.LoyaltyHolder

class LoyaltyAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickItem {
        fun onClick(model: LoyaltyGiftModel)
    }

    /**
     * Must be set before rows are created, because each LoyaltyHolder receives the listener at
     * construction.
     */
    private var onClickItem: OnClickItem? = null
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    private val typeEmpty = 0
    private var models: MutableList<IModel> = mutableListOf()
    private val typeLoyalty = 1

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == typeLoyalty) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty, parent, false)
            LoyaltyHolder(v, onClickItem)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        if(position >= 0 && position < models.size) {
            // Positions out of range and entries that are not LoyaltyGiftModel both map to
            // typeEmpty.
            if (models[position] is LoyaltyGiftModel)
                return typeLoyalty
            else
                if (models[position] is EmptyModel) return typeEmpty
        }
        return typeEmpty
    }

    override fun getItemId(position: Int): Long {
        // The id is the model's hashCode widened to Long, so equal hashes give equal ids.
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        if (model is EmptyModel) {
            (holder as EmptyHolder).bindView(model)
        }
        else if (model is LoyaltyGiftModel)
            (holder as LoyaltyHolder).bindView(model, context)
    }

    fun swap(models: List<IModel>) {
        // The caller's list is held directly, not copied, so later changes to it show after the
        // next notify.
        this.models = models as MutableList<IModel>
        notifyDataSetChanged()
    }

    fun getPosition(model: IModel): Int {
        // The loop never stops early, so it returns the last index whose hashCode equals the
        // model's, or -1 if none does; for hashes [5, 9, 5] searched with 5, the result is 2.
        var position = -1
        var i = 0
        for(current in models) {
            if(current.hashCode() == model.hashCode())
                position = i
            i++
        }
        return position
    }
}
