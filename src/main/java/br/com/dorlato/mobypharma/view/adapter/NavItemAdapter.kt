/*
 * Shows a list of NavItemModel rows, each bound by a NavItemHolder together with the two display
 * flags passed to the constructor.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.NavItemModel
import br.com.dorlato.mobypharma.view.adapter.holder.NavItemHolder

class NavItemAdapter(
    var forceShowBtnAction: Boolean? = false,
    var forceHideIcon: Boolean? = false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models: List<NavItemModel> = ArrayList()

    private var onClickItem: OnClickItem? = null

    interface OnClickItem{
        fun onClick(model: NavItemModel)
    }

    fun setOnClickItem(onClickItem: OnClickItem){
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The click listener is handed over when the holder is built, so setOnClickItem has to run
        // before rows are created; holders made earlier keep the listener they were given.
        return NavItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_nav_item, parent, false),
            onClickItem
        )
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the model's hash code, so equal models share an id.
        return models[position].hashCode().toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        (holder as NavItemHolder).bindView(model, forceShowBtnAction, forceHideIcon)
    }

    /**
     * Replaces the list reference rather than its contents and redraws every row.
     */
    fun swap(models: List<NavItemModel>){
        this.models = models
        notifyDataSetChanged()
    }
}
