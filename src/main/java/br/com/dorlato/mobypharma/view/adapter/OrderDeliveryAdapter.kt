/*
 * Shows a list of delivery choices, made of store or address models, all drawn with one row
 * layout, and tracks which row is selected. Callers load rows with swap, which can also set the
 * selection, then move the highlight with selectPosition, which rebinds only the old and new rows.
 * Each bind tells the holder whether its position equals positionSelected. getModelSelected and
 * getPosition map between the selection and the models, matching models by hashCode. The click
 * listener and readonly flag go to each holder when it is created, so setOnClickItem should run
 * before the first rows are built.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.view.adapter.holder.OrderDeliveryHolder

class OrderDeliveryAdapter(var context: Context, var readonly: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickItem: OnClickItem? = null
    private var models: MutableList<IModel> = mutableListOf()
    /**
     * Index of the highlighted row, or RecyclerView.NO_POSITION when nothing is selected; it is
     * read at bind time to mark a single row.
     */
    var positionSelected: Int = RecyclerView.NO_POSITION

    private val typeOrderStore = 1
    private val typeOrderAddress = 2
    private val typeEmpty = 0

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    interface OnClickItem {
        fun onClick(model: IModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every view type builds the same holder from the same layout, so the type only splits
            // the recycling pools.
            typeOrderStore -> OrderDeliveryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_delivery, parent, false), onClickItem, readonly)
            typeOrderAddress -> OrderDeliveryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_delivery, parent, false), onClickItem, readonly)
            else -> OrderDeliveryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_delivery, parent, false), onClickItem, readonly)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position < 0 || position >= models.count()) return typeEmpty

        val model = models[position]

        if (model is StoreModel) return typeOrderStore
        if (model is AddressModel) return typeOrderAddress
        if (model is EmptyModel) return typeEmpty

        return typeEmpty
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the model's hashCode, so models with equal hashes share an id.
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        (holder as OrderDeliveryHolder).bindView(model, position == positionSelected)
    }

    /**
     * A null positionSelected leaves the current selection index as it was.
     */
    fun swap(models: List<IModel>, positionSelected: Int?) {
        this.models = models as MutableList<IModel>
        if (positionSelected != null) this.positionSelected = positionSelected
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        val cPositionSelected = positionSelected
        this.positionSelected = position
        // For example, moving from 2 to 5 rebinds row 2 as unselected and row 5 as selected, while
        // selecting 5 again triggers no rebind.
        if (cPositionSelected != position) {
            notifyItemChanged(cPositionSelected)
            notifyItemChanged(position)
        }
    }

    fun getModelSelected(): IModel? {
        // Any other value must be a valid index into models.
        if (positionSelected == RecyclerView.NO_POSITION) return null

        return models[positionSelected]
    }

    /**
     * Returns the last index whose model has the same hashCode as model, or NO_POSITION when none
     * matches.
     */
    fun getPosition(model: IModel): Int {
        var ret = RecyclerView.NO_POSITION

        models.forEachIndexed { index, iModel ->
            if (iModel.hashCode() == model.hashCode()) ret = index
        }

        return ret
    }
}
