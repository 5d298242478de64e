/*
 * Lists a store's contact details, mixing StoreContactPhoneModel phone entries with raw JSONObject
 * info entries in one list of Any. getItemViewType maps phone entries to typeContact and
 * everything else to typeJSON. onCreateViewHolder turns those into a StorePhoneHolder or a
 * StoreInfoHolder, which inflate the same row layout and both get the click listener when created.
 * swap replaces the list and redraws everything.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.view.adapter.holder.StoreInfoHolder
import br.com.dorlato.mobypharma.view.adapter.holder.StorePhoneHolder

import org.json.JSONObject

class StoreContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickItem: OnClickItem? = null
    private var models: MutableList<Any> = mutableListOf()

    private val typeContact = 1
    private val typeJSON = 0

    /**
     * Holders that already exist keep the listener they were created with.
     */
    fun setOnClickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    interface OnClickItem {
        fun onClick(model: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeContact) {
            StorePhoneHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_contact, parent, false), onClickItem)
        } else {
            StoreInfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_contact, parent, false), onClickItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the info row type.
        if (position < 0 || position >= models.count()) return typeJSON

        return when (models[position]) {
            is StoreContactPhoneModel -> typeContact
            is JSONObject -> typeJSON
            else -> typeJSON
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]

        // Only phone and JSONObject entries are bound, and any other object gets an info holder
        // but no data.
        when (model) {
            is StoreContactPhoneModel -> (holder as StorePhoneHolder).bindView(model)
            is JSONObject -> (holder as StoreInfoHolder).bindView(model)
        }
    }

    fun swap(models: ArrayList<Any>) {
        // The caller's list is kept by reference rather than copied.
        this.models = models
        notifyDataSetChanged()
    }
}
