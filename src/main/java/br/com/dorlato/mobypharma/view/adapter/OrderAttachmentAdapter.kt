/*
 * Lists order attachments, or a no-data row, in a RecyclerView. Every row is an
 * OrderAttachmentHolder; the view type only picks the layout and whether the item and delete
 * listeners are attached, and bindView gets the raw model plus the readonly and error-hiding
 * flags.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.adapter.holder.OrderAttachmentHolder

class OrderAttachmentAdapter(
    var context: Context,
    var readonly: Boolean = false,
    var hideLayoutInError: Boolean = false
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var models: MutableList<IModel> = ArrayList()

    private var onClickItem: OnClickItem? = null
    private var onClickDelete: OnClickItem? = null

    private val typeOrderAttachment: Int = 1
    /**
     * Value 0 covers EmptyModel, any other model type and out-of-range positions alike.
     */
    private var typeEmpty: Int = 0

    interface OnClickItem{
        fun onClick(model: OrderAttachmentModel)
    }

    fun setOnClickItem(onClickItem: OnClickItem){
        this.onClickItem = onClickItem
    }

    fun setOnClickDelete(onClickDelete: OnClickItem){
        this.onClickDelete = onClickDelete
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeOrderAttachment)
            OrderAttachmentHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_attachment, parent, false),
                onClickItem,
                onClickDelete
            )
        else
            OrderAttachmentHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_attachment_no_data, parent, false),
                null,
                null
            )
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < models.size) {
            val model = models[position]
            when (model){
                is OrderAttachmentModel -> typeOrderAttachment
                is EmptyModel -> typeEmpty
                else -> typeEmpty
            }
        } else {
            typeEmpty
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the model's hash code as the row id, the same value getPosition compares.
        return models[position].hashCode().toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderAttachmentHolder).bindView(models[position], context, readonly, hideLayoutInError)
    }

    fun swap(models: List<IModel>){
        // The given list must be a MutableList and is kept by reference rather than copied.
        this.models = models as MutableList<IModel>
        notifyDataSetChanged()
    }

    fun getPosition(model: OrderAttachmentModel): Int {
        // Matches by hash code rather than equality and keeps the last matching index; with models
        // hashing to 7, 3 and 7 and a target hashing to 7 the result is 2, and it stays -1 when
        // nothing matches.
        var position = -1
        models.forEachIndexed { index, mModel ->
            if (mModel.hashCode() == model.hashCode()){
                position = index
            }
        }
        return position
    }
}
