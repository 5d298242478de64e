/*
 * Handles the gallery choice of NewAttachmentDialogFragment by calling the order activity's
 * openGallery with true.
 */
package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.view.fragment.NewAttachmentDialogFragment

class GalleryAttachmentListener(private val activity: OrderInsertActivity) : NewAttachmentDialogFragment.OnClickListener {
    override fun onClick() {
        activity.openGallery(true)
    }
}
