/*
 * Binds one loyalty gift row: the title, the points text and a picture loaded asynchronously with
 * Picasso while a progress view shows. Whether the load succeeds, fails or there is no picture
 * URL, the progress view ends up hidden. Failures and empty URLs fall back to the no-data drawable
 * through errorLoadImage. Row clicks pass the gift model to OnClickItem.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.view.adapter.LoyaltyAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class LoyaltyHolder(viewItem: View, onClickItem: LoyaltyAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem) {
    var labelTitle: TextView = viewItem.findViewById(R.id.labelTitle)
    var imageView: ImageView = viewItem.findViewById(R.id.imageView)
    var loadingImage: View = viewItem.findViewById(R.id.loading_progress_xml)
    var labelPoints: TextView = viewItem.findViewById(R.id.labelPoints)

    var onClickItem: LoyaltyAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }

    fun bindView(model: LoyaltyGiftModel, context: Context) {

        labelTitle.text = model.name
        labelPoints.text = context.getString(R.string.label_gift_points_short, model.points)

        // An empty URL skips Picasso entirely and goes straight to the fallback image.
        if (model.picture.isNotEmpty()) {
            Picasso.get().load(model.picture).into(imageView, object : Callback {
                override fun onSuccess() {
                    loadingImage.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    errorLoadImage()
                }
            })
        }else{
            errorLoadImage()
        }


        if (onClickItem != null) {
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }

    /**
     * Both the empty-URL path and Picasso's error callback use this, so they end in the same
     * state.
     */
    fun errorLoadImage(){
        imageView.setImageResource(R.drawable.ic_no_data)
        loadingImage.visibility = View.GONE
    }


}
