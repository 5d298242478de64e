/*
 * Handles the camera choice of NewAttachmentDialogFragment by asking the order activity to open
 * its camera.
 */
package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.view.fragment.NewAttachmentDialogFragment

class CameraAttachmentListener(private val activity: OrderInsertActivity) :
    NewAttachmentDialogFragment.OnClickListener {
    override fun onClick() {
        activity.openCamera()
    }
}
