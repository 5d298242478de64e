/*
 * Fills one news card from a NewsModel. It sets the title and the HTML text, collapsed to three
 * lines behind an expand arrow. It reformats the date from the ISO_SSS pattern to the DATE_BR
 * pattern and loads the image with Picasso while a spinner shows. Share and more buttons hand the
 * model to adapter callbacks. Lines can only be counted on a laid-out TextView, so the collapse
 * check runs in a post after maxLines has been raised for the new text.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.fromHtml
import br.com.dorlato.mobypharma.data.model.NewsModel
import br.com.dorlato.mobypharma.view.adapter.NewsAdapter

import com.rey.material.widget.ProgressView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat

class NewsHolder(itemView: View, var onClickShare: NewsAdapter.OnClickItem?, var onClickMore: NewsAdapter.OnClickItem?) : RecyclerView.ViewHolder(itemView)  {
    var labelTitle = itemView.findViewById<TextView>(R.id.labelTitle)
    var labelText = itemView.findViewById<TextView>(R.id.labelText)
    var labelMore = itemView.findViewById<TextView>(R.id.labelMore)
    var imageView = itemView.findViewById<ImageView>(R.id.imageView)
    var labelDate = itemView.findViewById<TextView>(R.id.labelDate)
    var btnShare = itemView.findViewById<ImageButton>(R.id.btnShare)
    var loadingImage = itemView.findViewById<ProgressView>(R.id.loading_progress_xml)
    var btnLoadMoreText = itemView.findViewById<ImageView>(R.id.btnLoadMoreText)
    var btnMore = itemView.findViewById<ImageButton>(R.id.btnMore)
    /**
     * This is the collapsed height of the news text. The toggle compares lineCount against it to
     * tell the collapsed state from the expanded one.
     */
    private var maxLinesText : Int = 3

    fun bindView(model: NewsModel) {

        // Load more text
        btnLoadMoreText.setImageResource(R.drawable.ic_keyboard_arrow_down)
        labelTitle.text = model.title
        labelText.text = model.text.fromHtml()
        var textView = labelText
        // The cap is raised first so the posted check counts the whole text, not lines clipped by
        // an earlier binding of this recycled view.
        textView.maxLines = 1000

        // This runs after layout, when lineCount reflects the new text. Before layout, lineCount
        // can still be zero.
        labelText.post {

            // If text has more than maxLines show more/less here
            if(textView.lineCount > maxLinesText) {
                btnLoadMoreText.visibility = View.VISIBLE
                labelText.maxLines = maxLinesText
                btnLoadMoreText.setOnClickListener {
                    // lineCount is capped by maxLines, so a value above 3 means the text is
                    // expanded. For example, 8 visible lines collapse back to 3, while 3 visible
                    // lines expand to a cap of 1000.
                    if(labelText.lineCount > maxLinesText) {
                        btnLoadMoreText.setImageResource(R.drawable.ic_keyboard_arrow_down)
                        labelText.maxLines = maxLinesText
                    } else {
                        btnLoadMoreText.setImageResource(R.drawable.ic_keyboard_arrow_up)
                        labelText.maxLines = 1000
                    }

                }
            } else {
                btnLoadMoreText.visibility = View.GONE
            }

        }

        // SimpleDateFormat defines a template to follow parsing
        val sdfParse = SimpleDateFormat(DateUtil.Format.ISO_SSS.string)
        val sdf = SimpleDateFormat(DateUtil.Format.DATE_BR.string)

        // If the date fails to parse or format, the date label is hidden instead of showing raw
        // text.
        try {
            labelDate.visibility = View.VISIBLE
            labelDate.text = sdf.format(sdfParse.parse(model.date))
        } catch (e: Exception) {
            labelDate.visibility = View.GONE
        }

        // Load the news image if the model has one
        if(model.image.isNotEmpty()) {

            // Both callbacks hide the loading spinner. onError also clears the bitmap, so a failed
            // load leaves the image view empty.
            Picasso.get().load(model.image).into(imageView, object : Callback {
                override fun onSuccess() {
                    loadingImage.visibility = (View.GONE)
                }

                override fun onError(e: java.lang.Exception?) {
                    imageView.setImageBitmap(null)
                    loadingImage.visibility = (View.GONE)
                }
            })
        } else {
            // Cancelling stops an earlier request for this recycled ImageView from filling it with
            // another card's picture after it is cleared.
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(null)
        }

        // Show more button if model has more to show
        if(model.more.isNotEmpty()) {
            btnMore.visibility = View.VISIBLE
        } else {
            btnMore.visibility = View.GONE
        }

        // On click more in the news
        if(onClickMore != null)
            // This listener, like the share one below, is attached only when a callback was given.
            // It reads the callback at click time through a safe call.
            btnMore.setOnClickListener {
                onClickMore?.onClick(model)
            }

        // On click share in the news
        if(onClickShare != null)
            btnShare.setOnClickListener {
                onClickShare?.onClick(model)
            }
    }
}
