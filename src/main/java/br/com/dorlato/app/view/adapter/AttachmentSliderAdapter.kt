/*
 * Binds one page per attachment and fills its image from a background decode of the attachment
 * file. Each bind starts a DownloadImageTask and stores it as the page view's tag, cancelling the
 * task that view held before, so a recycled page does not receive a stale bitmap. When a task
 * finishes, it sets the bitmap, hides the page's progress view and increments qtdImgLoaded, whose
 * observer logs once the count reaches itemCount.
 */
package br.com.dorlato.app.view.adapter

import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.data.model.AttachmentModel

import com.rey.material.widget.ProgressView

import java.io.File

import kotlin.properties.Delegates

/**
 * ViewPager2 adapter with one page per attachment. Each image file is decoded on a background task.
 */
class AttachmentSliderAdapter(
    private val attachmentList:ArrayList<AttachmentModel>,
    private val onClickImage: OnClickItem?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts finished decodes, including failed ones that yield null; a cancelled AsyncTask skips
     * onPostExecute, so after recycling the count can stay below itemCount.
     */
    var qtdImgLoaded: Int by Delegates.observable(0){
            _, _, newVal ->
                if (newVal == itemCount) {
                    println("AttachmentSliderAdapter: all images loaded")
                }
    }

    interface OnClickItem {
        fun onClick(model: AttachmentModel)
    }

    override fun getItemCount(): Int {
        return this.attachmentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_attachment_slider, parent, false)
        return object : RecyclerView.ViewHolder(v) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag under R.id.image holds the task from this view's previous bind; cancelling it
        // first keeps an older decode from overwriting the new page.
        val v = holder.itemView
        (v.getTag(R.id.image) as? DownloadImageTask)?.cancel(true)
        val task = DownloadImageTask(v)
        v.setTag(R.id.image, task)
        // The spread passes the single file through as params[0] of doInBackground.
        task.execute(*arrayOf(this.attachmentList[position].file))
        v.setOnClickListener{
            // position is captured at bind time, so the click reports the attachment at that index
            // of attachmentList.
            onClickImage?.onClick(this.attachmentList[position])
        }
    }

    private fun imageLoadFinish(view:View){
        view.findViewById<ProgressView>(R.id.loading_progress_xml).visibility = View.GONE
    }

    private inner class DownloadImageTask(var view:View) : AsyncTask<File, Bitmap, Bitmap>() {
        override fun doInBackground(vararg params: File): Bitmap? {
            var base64 : Bitmap? = null
            try {
                // On any exception the error is logged and null is returned, and onPostExecute
                // still applies that null.
                base64 = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(params[0])
            }catch (e: Exception){
                e.message?.let { Log.e("Error", it) }
                e.printStackTrace()
            }
            return base64
        }

        override fun onPostExecute(result: Bitmap?) {
            // Runs on the main thread; a null result clears the ImageView, and the counter and
            // progress view are updated either way.
            view.findViewById<ImageView>(R.id.image).setImageBitmap(result)
            qtdImgLoaded++
            imageLoadFinish(view)
        }
    }
}
