/*
 * Feeds a news list that grows page by page: a LoadingModel row is appended while more items load,
 * add drops it and appends the new items, and getItemViewType maps each model to a news, loading
 * or empty row. Share and more-options listeners are passed into each NewsHolder when it is built,
 * so they must be set before the list shows rows.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LoadingModel
import br.com.dorlato.mobypharma.data.model.NewsModel
import br.com.dorlato.mobypharma.view.adapter.holder.EmptyHolder
import br.com.dorlato.mobypharma.view.adapter.holder.LoadingHolder
import br.com.dorlato.mobypharma.view.adapter.holder.NewsHolder

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typeNews = 1
    private val typeLoading = 2
    private val typeEmpty = 3
    private var models: ArrayList<IModel> = ArrayList()
    private var onClickShare: OnClickItem? = null
    private var onClickMore: OnClickItem? = null

    fun addLoading(){
        models.add(LoadingModel())
        notifyItemInserted(models.size - 1)
    }

    fun removeLoading(){
        if (models.isNotEmpty()){
            // Scans the whole list and keeps the last LoadingModel index, so only that one row is
            // removed when several exist.
            var positionEliminar = -1
            models.forEachIndexed{ index, model ->
                if (model is LoadingModel) {
                    positionEliminar = index
                }
            }
            if (positionEliminar != -1) {
                models.removeAt(positionEliminar)
                notifyItemRemoved(positionEliminar)
            }
        }
    }

    fun add(newsList: List<IModel>){
        removeLoading()
        if (models.isNotEmpty()){
            models.addAll(models.size, newsList)
        } else {
            models.addAll(newsList)
        }
        // Example: five news rows plus a loading row; removeLoading leaves five, three new items
        // land at positions 5 to 7, and the range notice starts at 8 minus 3, that is 5, for 3
        // items.
        notifyItemRangeInserted(models.size - newsList.size, newsList.size)
    }

    fun swap(models: List<IModel>){
        // The given list must really be an ArrayList; it is kept by reference, so later add and
        // removeLoading calls change the caller's list too.
        this.models = models as ArrayList<IModel>
        notifyDataSetChanged()
    }

    interface OnClickItem{
        fun onClick(model: NewsModel)
    }

    fun setOnClickShare(onClickItem: OnClickItem){
        this.onClickShare = onClickItem
    }

    fun setOnClickMore(onClickItem: OnClickItem){
        this.onClickMore = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            typeLoading ->
                LoadingHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )
            typeNews ->
                NewsHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false),
                    onClickShare,
                    onClickMore
                )
            else ->
                EmptyHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
                )
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < models.size) {
            val model = models[position]
            when (model) {
                is LoadingModel -> typeLoading
                is NewsModel -> typeNews
                else -> typeEmpty
            }
        } else {
            // Out-of-range positions report 0, which matches no type constant and so falls to the
            // empty holder in onCreateViewHolder.
            0
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        // Loading rows need no binding; any row typed as empty must hold an EmptyModel for the
        // cast below.
        when (getItemViewType(position)) {
            typeNews -> {
                holder as NewsHolder
                holder.bindView(model as NewsModel)
            }
            typeEmpty -> {
                holder as EmptyHolder
                holder.bindView(model as EmptyModel)
            }
        }
    }
}
