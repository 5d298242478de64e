/*
 * Opens ImageSliderActivity when an attachment is tapped. It sends every viewable attachment of
 * the order, plus the index of the tapped one, as intent extras.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter

import java.util.ArrayList

class AttachmentSliderClickListener(private val activity: OrderInsertActivity) : OrderAttachmentAdapter.OnClickItem {
    override fun onClick(model: OrderAttachmentModel) {
        // An attachment whose description equals the barcode label string is ignored, so tapping
        // it starts nothing.
        if (model.description != activity.getString(R.string.label_attachment_type_barcode)) {
            val intent = Intent(activity, ImageSliderActivity::class.java)
            val list: ArrayList<IModel> = ArrayList()
            activity.listAttachments.forEach {
                if (it is OrderAttachmentModel) {
                    // A null type counts as non-barcode. Entries whose image failed to load are
                    // also left out.
                    if (it.orderAttachmentType == null
                        || it.orderAttachmentType != EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType
                    ) {
                        if (!it.loadImgError) {
                            list.add(it)
                        }
                    }
                }
            }
            intent.putExtra(
                "EXTRA_ARRAY_LIST_SLIDER",
                list
            )

            // The index refers to the filtered list. For example, attachments [photo A, barcode B,
            // photo C] with a tap on C give the list [A, C] and index 1. A tapped model that is
            // absent from that list gives -1.
            intent.putExtra(
                "EXTRA_INITIAL_POSITION",
                list.indexOf(model)
            )
            activity.startActivity(intent)
        }
    }
}
