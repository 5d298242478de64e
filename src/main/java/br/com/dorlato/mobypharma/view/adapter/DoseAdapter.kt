/*
 * Shows a mixed list of DoseModel, SubtitleModel, LoadingModel and EmptyModel entries in a
 * RecyclerView. getItemViewType maps each model class to one of four view types, and
 * onCreateViewHolder inflates the layout and holder for that type. onBindViewHolder binds dose and
 * subtitle rows with the activity's resources, theme and application context. swap replaces the
 * list, and getQtdDosesTomadas counts over whichever list was last swapped in.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.app.view.adapter.holder.DoseHolder
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LoadingModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.LoadingHolder

/**
 * The activity is read on every bind to supply resources, theme and context.
 */
class DoseAdapter(private var activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models = mutableListOf<IModel>()

    private var onClickItem: DoseAdapter.OnClickItem? = null
    private val typeDose: Int = 1
    private val typeSubtitle: Int = 2
    private val typeLoading: Int = 3
    private var typeEmpty: Int = 0

    interface OnClickItem {
        fun onClick(model: DoseModel)
    }

    fun setOnClickItem(onClickItem: DoseAdapter.OnClickItem) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeDose -> {
                var view = LayoutInflater.from(parent.context).inflate(R.layout.item_dose, parent, false)
                return DoseHolder(view, onClickItem)
            }
            // Subtitle rows reuse DoseHolder with their own layout and a null listener, so tapping
            // a subtitle reports nothing.
            typeSubtitle -> {
                var view = LayoutInflater.from(parent.context).inflate(R.layout.item_dose_subtitle, parent, false)
                return DoseHolder(view, null)
            }
            typeLoading -> {
                var view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                return LoadingHolder(view)
            }
            else -> {
                var view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
                return EmptyHolder(view)
            }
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
                is DoseModel -> return typeDose
                is SubtitleModel -> return typeSubtitle
                is EmptyModel -> return typeEmpty
                is LoadingModel -> return typeLoading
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

    /**
     * Returns the last index whose model has the same hashCode as the argument, or -1 if none
     * does; with hashes [4, 7, 4] and a model hashing to 4 it returns 2.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var model = models[position]
        // Dose and subtitle rows share one branch because both are DoseHolder instances, each with
        // the layout chosen in onCreateViewHolder.
        when (model) {
            is DoseModel, is SubtitleModel ->
                (holder as DoseHolder).bindView(model, activity.resources, activity.theme, activity.applicationContext)
            is EmptyModel -> (holder as EmptyHolder).bindView(model)
        }
    }

    /**
     * With false the list is stored with no notify call, so the caller must notify the adapter
     * itself.
     */
    fun swap(models: List<IModel>, notifyDataSetChanged: Boolean = true) {
        this.models = models as MutableList<IModel>
        if (notifyDataSetChanged)
            notifyDataSetChanged()
    }

    /**
     * Counts only DoseModel rows whose dataTomada is set; for example, three doses, one of them
     * with a null dataTomada, plus a subtitle give 2.
     */
    fun getQtdDosesTomadas(): Int {
        return models.filterIsInstance<DoseModel>().filter { it.dataTomada != null }.size
    }
}
