/*
 * Pager adapter with a single page that shows the picture of one LoyaltyGiftModel. instantiateItem
 * inflates the page, adds it to the container and returns the inflated view as the page key, which
 * isViewFromObject compares by equality and destroyItem removes. An empty picture shows the
 * ic_no_data image at once. Otherwise Picasso loads the picture, and the progress bar is hidden
 * when loading ends, whether it succeeds or fails.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class GiftImagesAdapter(private var gift: LoyaltyGiftModel) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // Always one page, whatever the gift holds.
        return 1
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(view.context).inflate(R.layout.item_loyalty_gift_image, view, false)
        // The page is inserted at index 0 of the container.
        view.addView(itemView, 0)

        if (count > 0) {
            val pictureImageView = view.findViewById<ImageView>(R.id.giftPicture)
            val progressBar = view.findViewById<ProgressBar>(R.id.giftProgressBar)

            val picture = gift.picture
            if (picture.isEmpty()) {
                pictureImageView.setImageResource(R.drawable.ic_no_data)

                progressBar.visibility = View.GONE
            }
            else {
                pictureImageView.setImageURI(Uri.parse(picture))

                Picasso
                        .get()
                        .load(picture)
                        .into(pictureImageView, object : Callback {
                            override fun onSuccess() {
                                progressBar.visibility = View.GONE
                            }

                            // A failed load falls back to the same ic_no_data image used for an
                            // empty picture.
                            override fun onError(e: Exception) {
                                pictureImageView.setImageResource(R.drawable.ic_no_data)

                                progressBar.visibility = View.GONE
                            }
                        })
            }
        }

        return itemView
    }
}
