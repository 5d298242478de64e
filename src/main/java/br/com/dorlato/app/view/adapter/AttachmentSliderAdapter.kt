package br.com.dorlato.app.view.adapter

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.data.model.AttachmentModel

import com.rey.material.widget.ProgressView

import java.io.File

import kotlin.properties.Delegates

/**
 * Pager with one page per attachment. Each image file is decoded on a background task.
 */
class AttachmentSliderAdapter(
    private val attachmentList:ArrayList<AttachmentModel>,
    private val onClickImage: OnClickItem?
) :
    PagerAdapter() {
    /**
     * Incremented once per finished decode, whether it succeeded or failed. With 3 attachments,
     * the third completion logs.
     */
    var qtdImgLoaded: Int by Delegates.observable(0){
            _, _, newVal ->
                if (newVal == count) {
                    println("AttachmentSliderAdapter: all images loaded")
                }
    }

    interface OnClickItem {
        fun onClick(model: AttachmentModel)
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?)
    }

    override fun getCount(): Int {
        return this.attachmentList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val v = LayoutInflater.from(view.context).inflate(R.layout.item_attachment_slider, view, false)
        // Decoding starts only when the list is non-empty.
        if(count > 0)
            DownloadImageTask(v).execute(*arrayOf(this.attachmentList[position].file))
        v.setOnClickListener{
            onClickImage?.onClick(this.attachmentList[position])
        }
        // The page view itself is the key object, which is why isViewFromObject compares it
        // directly.
        view.addView(v, 0)
        return v
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    /**
     * No pager state is kept, so pages are rebuilt after restore.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

    private fun imageLoadFinish(view:View){
        view.findViewById<ProgressView>(R.id.loading_progress_xml).visibility = View.GONE
    }

    private inner class DownloadImageTask(var view:View) : AsyncTask<File, Bitmap, Bitmap>() {
        /**
         * A failed decode returns null. onPostExecute then clears the image and still hides the
         * spinner.
         */
        override fun doInBackground(vararg params: File): Bitmap? {
            var base64 : Bitmap? = null
            try {
                base64 = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(params[0])
            }catch (e: Exception){
                e.message?.let { Log.e("Error", it) }
                e.printStackTrace()
            }
            return base64
        }

        override fun onPostExecute(result: Bitmap?) {
            view.findViewById<ImageView>(R.id.image).setImageBitmap(result)
            qtdImgLoaded++
            imageLoadFinish(view)
        }
    }
}
