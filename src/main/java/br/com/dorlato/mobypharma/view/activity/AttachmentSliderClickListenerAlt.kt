/*
 * Opens ImageSliderActivity for a tapped attachment. The extras carry the attachments that can be
 * shown as images and the tapped one's position among them.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter

import java.util.ArrayList

class AttachmentSliderClickListenerAlt(private val activity: OrderInsertActivity) : OrderAttachmentAdapter.OnClickItem {
    override fun onClick(model: OrderAttachmentModel) {
        // Taps on an attachment described with the barcode label string do nothing.
        if (model.description != activity.getString(R.string.label_attachment_type_barcode)) {
            val intent = Intent(activity, ImageSliderActivity::class.java)
            val list: ArrayList<IModel> = ArrayList()
            activity.listAttachments.forEach {
                if (it is OrderAttachmentModel) {
                    // Keeps OrderAttachmentModel entries whose type is null or not barcode and
                    // whose image loaded without error. Other list entries, such as an EmptyModel,
                    // are skipped.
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

            // indexOf runs on the filtered list. For example, [barcode X, photo Y, photo Z] with a
            // tap on Z sends [Y, Z] and position 1. If the tapped model was filtered out, -1 is
            // sent.
            intent.putExtra(
                "EXTRA_INITIAL_POSITION",
                list.indexOf(model)
            )
            activity.startActivity(intent)
        }
    }
}
