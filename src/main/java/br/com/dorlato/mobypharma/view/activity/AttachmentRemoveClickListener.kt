/*
 * Removes a tapped attachment from the order's attachment list and keeps both attachment adapters
 * in step with it, adding an EmptyModel placeholder once none remain.
 */
package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter

class AttachmentRemoveClickListener(private val activity: OrderInsertActivity) : OrderAttachmentAdapter.OnClickItem {
    override fun onClick(model: OrderAttachmentModel) {
        // One position, taken from the editing adapter, is used for the list and both adapters, so
        // all three are expected to hold items in the same order.
        val position = activity.orderAttachmentAdapter.getPosition(model)
        activity.listAttachments.removeAt(position)
        activity.orderAttachmentAdapter.notifyItemRemoved(position)
        activity.orderAttachmentConfirmAdapter.notifyItemRemoved(position)
        // Once the last attachment is gone, an EmptyModel is appended and the list is swapped into
        // both adapters so they hold an entry again.
        if (activity.orderAttachmentAdapter.itemCount == 0) {
            activity.listAttachments.add(
                EmptyModel()
            )
            activity.orderAttachmentAdapter.swap(
                activity.listAttachments
            )
            activity.orderAttachmentConfirmAdapter.swap(
                activity.listAttachments
            )
        }
    }
}
