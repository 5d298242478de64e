/*
 * Shows alarm rows and placeholder rows in a RecyclerView, and narrows them by name through its
 * Filter. swap installs the visible list and keeps a copy in modelsFull. performFiltering always
 * searches that copy, and publishResults replaces the visible list with the matches or with a
 * single EmptyModel carrying the no-data text. Each bound alarm row is registered with a
 * ViewBinderHelper keyed by the model's toString. Its holder is also recorded by position, so
 * getHolder can return it while it still shows that position. Click, long-click and delete
 * listeners must be set before rows are created, because each holder receives them at
 * construction.
 */
package br.com.dorlato.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.app.view.adapter.holder.AlarmHolder
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder

import com.chauthai.swipereveallayout.ViewBinderHelper

import java.util.Locale

class AlarmAdapter(private var activity:BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    private var onClickItem: OnClickItem? = null
    private var onDeleteClickItem: OnDeleteClickItem? = null
    private var onLongClickItem: OnLongClickItem? = null
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; any row that is
     * not an AlarmModel maps to typeEmpty.
     */
    private val typeEmpty = 0
    /**
     * Rows currently displayed, replaced by swap and by publishResults.
     */
    private var models: MutableList<IModel> = mutableListOf()
    /**
     * Unfiltered copy taken in swap; every filter pass searches this list, not the displayed one.
     */
    private var modelsFull: MutableList<IModel> = mutableListOf()
    private val typeAlarm = 1
    private val viewBinderHelper = ViewBinderHelper()
    /**
     * Last holder bound at each adapter position, written in onBindViewHolder; this class never
     * removes entries, so a stored holder may since have been recycled for another row.
     */
    var holderHasMap = HashMap<Int,RecyclerView.ViewHolder>()

    interface OnClickItem {
        fun onClick(model: AlarmModel)
    }

    interface OnDeleteClickItem {
        fun onClick(model: AlarmModel)
    }

    interface OnLongClickItem {
        fun onLongClick(model: AlarmModel)
    }

    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    fun setOnLongClickItem(onLongClickItem: OnLongClickItem) {
        this.onLongClickItem = onLongClickItem
    }

    fun setOnDeleteClickItem(onDeleteClickItem: OnDeleteClickItem) {
        this.onDeleteClickItem = onDeleteClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if(viewType == typeAlarm) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_alarm, parent, false)
            viewHolder = AlarmHolder(v, onClickItem, onLongClickItem, onDeleteClickItem)
        }
        else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            viewHolder = EmptyHolder(v)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions fall through to typeEmpty instead of throwing.
        if(position >= 0 && position < models.size) {
            if (models[position] is AlarmModel)
                return typeAlarm
            else
                if (models[position] is EmptyModel) return typeEmpty
        }
        return typeEmpty
    }

    override fun getItemId(position: Int): Long {
        // The id is the model's hashCode widened to Long, so two models with equal hashes share an
        // id.
        return models[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        if (model is EmptyModel) {
            (holder as EmptyHolder).bindView(model)
        }
        else if (model is AlarmModel) {
            (holder as AlarmHolder).apply {
                // setOpenOnlyOne lets only one row stay swiped open at a time. Keying bind and
                // closeLayout by the model's toString ties the open state to the model, and
                // closing right after binding makes a recycled holder start closed.
                viewBinderHelper.setOpenOnlyOne(true)
                viewBinderHelper.bind(holder.swipelayout, models[position].toString())
                viewBinderHelper.closeLayout(models[position].toString())
                (model as AlarmModel).apply {
                    bindView(
                        this,
                        activity.resources,
                        activity.theme,
                        activity.applicationContext)
                    // Put to HashMap
                    holderHasMap.put(position, holder)
                }
            }
        }
    }

    fun swap(models: List<IModel>, notifyDataSetChanged: Boolean = true) {
        // The passed list itself becomes the displayed list, without a copy, while modelsFull gets
        // its own copy so filtering never alters the unfiltered set.
        this.models = models as MutableList<IModel>
        this.modelsFull = ArrayList(this.models)
        if(notifyDataSetChanged)
            // Passing false installs the data without redrawing, leaving the notify call to the
            // caller.
            notifyDataSetChanged()
    }

    fun getHolder(position: Int): RecyclerView.ViewHolder?{
        val holder = holderHasMap[position] ?: return null
        // A holder stored for position 3 that has been recycled to show position 7 reports
        // adapterPosition 7, so null is returned.
        return if (holder.adapterPosition == position) holder else null
    }

    override fun getFilter(): Filter {
        return modelFilter
    }

    private val modelFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            var filteredList: MutableList<IModel> = mutableListOf()
            var utils = StringUtil(activity.application)
            if (constraint.isEmpty()) {
                filteredList.addAll(modelsFull)
            } else {
                // For example, " Vit " becomes "vit". Both this pattern and each lowercased name
                // go through stripAccents, and a row matches when its name contains the pattern;
                // EmptyModel rows never match.
                val filterPattern = constraint.toString().toLowerCase(Locale.ROOT).trim()
                for (model in modelsFull) {
                    if (model is AlarmModel) {
                        // Every AlarmModel in modelsFull must have a non-null nome, since the !!
                        // throws otherwise.
                        if (
                            utils.stripAccents(model.nome!!.toLowerCase(Locale.ROOT))
                                .contains(
                                    utils.stripAccents(filterPattern)
                                )
                        ) {
                            filteredList.add(model)
                        }
                    }
                }
            }
            // When nothing matches, including when modelsFull is empty, a single EmptyModel with
            // the no-data label is returned so the list shows a message.
            if (filteredList.size == 0) {
                var emptyModel = EmptyModel()
                emptyModel.text = utils.getString(R.string.label_alarm_no_data)
                filteredList.add(emptyModel)
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Results are applied only while the displayed list is non-empty; with zero rows they
            // are dropped, but the redraw still runs. A fresh ArrayList keeps the list handed to
            // swap unchanged.
            if(models.size > 0)
                try {
                    models = ArrayList<IModel>()
                    models.addAll(results.values as MutableList<IModel>)
                }
                catch (e: Exception){
                    println("AlarmAdapter publishResults error: ${e.cause}")
                }

            notifyDataSetChanged()
        }
    }
}
