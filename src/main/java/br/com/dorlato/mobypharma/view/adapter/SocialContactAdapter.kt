/*
 * Lists social contact entries and binds each SocialModel row through a SocialHolder, which gets
 * the click listener when it is created. getItemViewType returns typeSocial for every position, so
 * onCreateViewHolder always takes the SocialHolder branch. swap replaces the whole list and
 * redraws every row.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.SocialHolder

class SocialContactAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickItem: OnClickItem? = null
    private var models: MutableList<IModel> = mutableListOf()

    private val typeSocial = 0
    private val typeContact = 1

    /**
     * Holders created before this call keep the listener they were built with.
     */
    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    interface OnClickItem {
        fun onClick(model: IModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeSocial) {
            SocialHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_contact, parent, false), onClickItem)
        } else {
            EmptyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= 0 && position < models.count()) {
            val model = models[position]

            if (model is SocialModel) return typeSocial
        }

        return typeSocial
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        // Rows that hold anything other than a SocialModel are left unbound.
        if (model is SocialModel) (holder as SocialHolder).bindView(model)
    }

    fun swap(models: ArrayList<IModel>) {
        // The caller's list is kept by reference, not copied, so later edits to it appear after
        // the next notify.
        this.models = models
        notifyDataSetChanged()
    }
}
