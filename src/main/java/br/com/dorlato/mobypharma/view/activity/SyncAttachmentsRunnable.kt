/*
 * Starts an attachment sync on the order activity unless its syncAttachmentInProgress flag shows
 * one already running.
 */
package br.com.dorlato.mobypharma.view.activity

class SyncAttachmentsRunnable(
        private val activity: OrderInsertActivity
) : Runnable {
    override fun run() {
        if (!activity.syncAttachmentInProgress) {
            // The flag is set before syncAttachments is called, so a run that comes in meanwhile
            // skips.
            activity.syncAttachmentInProgress = true
            activity.syncAttachments()
        }
    }
}
