/*
 * Handles the barcode choice of NewAttachmentDialogFragment by asking the order activity to open
 * its barcode scanner.
 */
package br.com.dorlato.mobypharma.view.activity

import br.com.dorlato.mobypharma.view.fragment.NewAttachmentDialogFragment

class BarcodeAttachmentListener(private val activity: OrderInsertActivity) : NewAttachmentDialogFragment.OnClickListener {
    override fun onClick() {
        activity.openBarcodeScanner()
    }
}
