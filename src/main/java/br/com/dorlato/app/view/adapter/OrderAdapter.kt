/*
 * Shows a list of orders, with a swipe-reveal row for each OrderModel and a placeholder row for
 * anything else, and filters that list by free text. swap stores the list to show plus a copy, and
 * filtering reads only that copy. publishResults then puts the filtered list in place of the shown
 * one. Bound order holders are remembered by position so getHolder can reach a row later.
 */
package br.com.dorlato.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.OrderHolder

import com.chauthai.swipereveallayout.ViewBinderHelper

import java.text.DecimalFormat
import java.util.Locale

class OrderAdapter(private val activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Holds the open or closed state of each swipe row under a string key, so the state follows
     * the model and not the recycled view.
     */
    private val viewBinderHelper = ViewBinderHelper()
    private val typeOrder = 1
    private val typeEmpty = 0
    /**
     * After swap this is the caller's own list instance, because the cast makes no copy;
     * publishResults later puts a new ArrayList in its place.
     */
    private var models: MutableList<IModel> = mutableListOf()
    /**
     * Unfiltered copy taken in swap; filtering reads only this, so clearing the filter after
     * narrowing brings every row back.
     */
    private var modelsFull: MutableList<IModel> = mutableListOf()
    /**
     * Each listener is passed to an OrderHolder only in its constructor, so a listener set after
     * rows exist does not reach those rows.
     */
    private var onClickItem: OnClickItem? = null
    private var onLongClickItem: OnLongClickItem? = null
    private var onPayClickItem: OnPayClickItem? = null
    private var onRepeatClickItem: OnRepeatClickItem? = null
    private var onDetailClickItem: OnDetailClickItem? = null
    private var onMessageClickItem: OnMessageClickItem? = null

    /**
     * Last order holder bound at each position; a rebind overwrites the entry, and getHolder
     * checks that the holder is still at its key.
     */
    var holderHasMap: HashMap<Int, RecyclerView.ViewHolder> = HashMap()

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    fun setOnLongClickItem(onLongClickItem: OnLongClickItem) {
        this.onLongClickItem = onLongClickItem
    }

    fun setOnPayClickItem(onPayClickItem: OnPayClickItem) {
        this.onPayClickItem = onPayClickItem
    }

    fun setOnRepeatClickItem(onRepeatClickItem: OnRepeatClickItem) {
        this.onRepeatClickItem = onRepeatClickItem
    }

    fun setOnDetailClickItem(onDetailClickItem: OnDetailClickItem) {
        this.onDetailClickItem = onDetailClickItem
    }

    fun setOnMessageClickItem(onMessageClickItem: OnMessageClickItem) {
        this.onMessageClickItem = onMessageClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeOrder) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_order, parent, false)
            OrderHolder(
                view,
                onClickItem,
                onLongClickItem,
                onPayClickItem,
                onRepeatClickItem,
                onDetailClickItem,
                onMessageClickItem
            )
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
     * Out-of-range positions and any model that is neither OrderModel nor EmptyModel get the empty
     * layout, so an unknown model type still gets a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < 0 || position >= models.size -> {
                typeEmpty
            }
            models[position] is OrderModel -> {
                typeOrder
            }
            models[position] is EmptyModel -> {
                typeEmpty
            }
            else -> {
                typeEmpty
            }
        }
    }

    /**
     * The id is the model's hashCode, so equal models share an id; an index outside models throws.
     */
    override fun getItemId(position: Int): Long {
        return models[position].hashCode().toLong()
    }

    fun getItem(position: Int): OrderModel? {
        return if (models[position] is OrderModel) {
            models[position] as OrderModel
        } else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]

        if (model is EmptyModel) {
            val holderCasted = holder as EmptyHolder
            holderCasted.bindView(model)
        } else if (model is OrderModel) {
            val holderCasted = holder as OrderHolder

            // Only one row may be swiped open at a time; binding under the model's toString key
            // and then closing it makes a reused view start closed.
            viewBinderHelper.setOpenOnlyOne(true)
            viewBinderHelper.bind(holderCasted.swipelayout, models[position].toString())
            viewBinderHelper.closeLayout(models[position].toString())
            holderCasted.bindView(model, activity.resources, activity.theme)

            holderHasMap[position] = holder
        }
    }

    /**
     * Pass false to skip the redraw when the caller refreshes the view itself; the data is
     * replaced either way.
     */
    fun swap(models: List<IModel>, notifyDataSetChanged: Boolean = true) {
        this.models = models as MutableList<IModel>
        modelsFull = this.models.toMutableList()

        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return modelFilter
    }

    private val modelFilter: Filter = object : Filter() {
        // Runs on a Filter worker thread. Example: " Abc " becomes the pattern "abc". A constraint
        // of "  " passes the isEmpty check but trims to "", which every title contains, so all
        // orders match.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<IModel> = ArrayList()
            val stringUtil = StringUtil(activity.application)

            // With no text, every entry of the full copy is kept, non-order rows included; with
            // text, only OrderModel entries can match.
            if (constraint.isEmpty()) filteredList.addAll(modelsFull) else {
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()

                for (model in modelsFull) {
                    if (model is OrderModel) {
                        val title = model.tituloPedido.lowercase(Locale.ROOT)
                        val number: String = activity.resources.getString(
                                R.string.label_order_item_number,
                                model.numeroPedido.toString()
                        ).lowercase(Locale.ROOT)

                        val decimalFormat = DecimalFormat(activity.resources.getString(R.string.format_price))
                        val total = decimalFormat.format(model.valorTotal)
                        val price = activity.resources.getString(R.string.label_order_price, total)

                        // Accents are stripped from both sides only for the title, so an accented
                        // query still finds an unaccented title; the number and price labels are
                        // compared as formatted.
                        if (stringUtil.stripAccents(title).contains(stringUtil.stripAccents(filterPattern)) ||
                            number.contains(filterPattern) || price.contains(filterPattern)) {
                            filteredList.add(model)
                        }
                    }
                }
            }

            // A result with no entries becomes one EmptyModel carrying the no-data text, so the
            // list shows a message row instead of nothing.
            if (filteredList.isEmpty()) {
                val emptyModel = EmptyModel()
                emptyModel.text = stringUtil.getString(R.string.label_order_no_data)
                filteredList.add(emptyModel)
            }

            val results = FilterResults()
            results.values = filteredList

            return results
        }

        // Runs on the main thread; applied results go into a fresh ArrayList, which cuts the shown
        // list off from the one given to swap, and modelsFull is left as it was.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (models.isNotEmpty()) {
                try {
                    models = ArrayList()
                    models.addAll(results.values as MutableList<IModel>)
                } catch (e: Exception) {
                    println("OrderAdapter publishResults error: ${e.cause}")
                }
            }

            notifyDataSetChanged()
        }
    }

    /**
     * Returns null for positions never bound as an order row, or whose holder now shows another row.
     */
    fun getHolder(position: Int): RecyclerView.ViewHolder? {
        val holder = holderHasMap[position] ?: return null
        return if (holder.adapterPosition == position) holder else null
    }

    interface OnClickItem {
        fun onClick(model: OrderModel)
    }

    interface OnLongClickItem {
        fun onLongClick(model: OrderModel)
    }

    interface OnPayClickItem {
        fun onClick(model: OrderModel)
    }

    interface OnRepeatClickItem {
        fun onClick(model: OrderModel)
    }

    interface OnDetailClickItem {
        fun onClick(model: OrderModel)
    }

    interface OnMessageClickItem {
        fun onClick(model: OrderModel)
    }
}
