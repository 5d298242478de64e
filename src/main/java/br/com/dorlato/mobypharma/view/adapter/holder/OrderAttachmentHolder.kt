/*
 * Shows one order attachment row with a title, a description, a circular thumbnail decoded off the
 * main thread, an error state, and optional item-click and delete actions wired to adapter
 * callbacks. bindView first cancels the DownloadImageTask left by the previous bind of this
 * holder. It then starts a new task, whose onPostExecute either shows the bitmap or falls back to
 * showLoadError. hideOnError is stored on each bind, so the synchronous error path and the
 * asynchronous one both read the same flag when deciding whether to hide the whole row.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

class OrderAttachmentHolder(viewItem: View, var onClickItem: OrderAttachmentAdapter.OnClickItem?,
                            var onClickDelete: OrderAttachmentAdapter.OnClickItem?) : RecyclerView.ViewHolder(viewItem) {

    var container = viewItem.findViewById<LinearLayout>(R.id.container)
    var layoutItem = viewItem.findViewById<LinearLayout>(R.id.layoutItem)
    var layoutImg = viewItem.findViewById<FrameLayout>(R.id.layoutImg)
    var img = viewItem.findViewById<CircleImageView>(R.id.img)
    var imgWarning = viewItem.findViewById<ImageView>(R.id.imgWarning)
    var progressbar = viewItem.findViewById<ProgressBar>(R.id.progressbar)
    var labelTitle = viewItem.findViewById<TextView>(R.id.labelTitle)
    var labelDescription = viewItem.findViewById<TextView>(R.id.labelDescription)
    var delAttachment = viewItem.findViewById<LinearLayout>(R.id.delAttachment)

    /**
     * This is the task started by the latest bind. It is kept so that a rebind of this recycled
     * holder can cancel it.
     */
    private var currentTask: DownloadImageTask? = null
    private var hideOnError = false

    fun bindView(model: IModel, context: Context, readonly: Boolean, hideLayoutOnError: Boolean) {
        // cancel(false) does not interrupt work already running, but AsyncTask then calls
        // onCancelled instead of onPostExecute. A stale bitmap is therefore never applied to the
        // new model.
        currentTask?.cancel(false)
        hideOnError = hideLayoutOnError
        // An EmptyModel returns before any view is touched. The cast below throws
        // ClassCastException for any other model that is not an OrderAttachmentModel.
        if(model is EmptyModel) return
        model as OrderAttachmentModel

        container.visibility = View.VISIBLE
        labelTitle.text = model.title
        labelDescription.text = model.description
        layoutImg.visibility = View.VISIBLE
        imgWarning.visibility = View.GONE

        try {
            if(!model.loadImgError) {
                progressbar.visibility = View.VISIBLE
                img.visibility = View.GONE

                img.setImageBitmap(null)
                // The spinner stays up and img stays hidden until onPostExecute. If model.file is
                // null, the !! throws and the catch shows the error layout, the same as for a
                // model already flagged loadImgError.
                currentTask = DownloadImageTask(layoutImg, model.loadImgComplete).apply { execute(model.file!!) }
            } else {
                throw Exception("Force error layout")
            }
        }
        catch (e: Exception) {
            showLoadError(context)
        }

        // Clicks open the attachment only once its image has loaded without error. Otherwise the
        // listener is cleared, so a recycled row does not keep a previous model's action.
        if(onClickItem != null && !model.loadImgError && model.loadImgComplete)
            layoutItem.setOnClickListener {
                onClickItem?.onClick(model)
            }
        else
            layoutItem.setOnClickListener(null)

        // Hide delete button
        if(readonly) {
            delAttachment.visibility = View.GONE
        } else {
            delAttachment.visibility = View.VISIBLE

            if(onClickDelete != null)
                delAttachment.setOnClickListener {
                    onClickDelete?.onClick(model)
                }
        }
    }

    /**
     * Replaces the image with a warning and swaps in the error texts. With hideOnError it hides the
     * whole row.
     */
    private fun showLoadError(context: Context) {
        layoutImg.visibility = View.GONE
        imgWarning.visibility = View.VISIBLE
        labelTitle.text = context.getString(R.string.label_ops)
        labelDescription.text = context.getString(R.string.error_load_attachment)

        // When hideOnError is set, the whole container collapses, not just the image.
        if(hideOnError) {
            container.visibility = View.GONE
        }
    }

    /**
     * view is the layoutImg passed in at bind time. With loadImgComplete false the task does
     * nothing: it does no decode, and onPostExecute leaves the progress bar visible and img
     * hidden.
     */
    private inner class DownloadImageTask(internal var view: View, internal var loadImgComplete: Boolean) : AsyncTask<File, Bitmap, Bitmap>() {
        override fun doInBackground(vararg params: File): Bitmap? {
            var bmp: Bitmap? = null
            try {
                if(loadImgComplete) {
                    // Downsampling and rotation run on the background thread, and the result is
                    // then resized with 300 passed to getResizedBitmap. Any exception, including a
                    // null from the first step hitting !!, ends in a null return.
                    bmp = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(params[0])
                    bmp = ImageUtil.getResizedBitmap(bmp!!, 300)
                }
            } catch (e: Exception) {
                e.message?.let { Log.e("Error", it) }
                e.printStackTrace()
            }

            return bmp
        }

        override fun onPostExecute(result: Bitmap?) {
            if(loadImgComplete) {
                // A null result with loadImgComplete means decoding failed. The row switches to
                // the error state and follows hideOnError from the latest bind.
                if(result == null) {
                    progressbar.visibility = View.GONE
                    showLoadError(itemView.context)
                    return
                }
                val imageView = view.findViewById<ImageView>(R.id.img)
                imageView.setImageBitmap(result)
                progressbar.visibility = View.GONE
                img.visibility = View.VISIBLE
            }
        }
    }
}
