/*
 * Shows one social or contact channel as an icon button in a RecyclerView row. bindView compares
 * the model's icon string with the string of each EnumSocial.Social entry to pick a matching
 * drawable. When the adapter supplied a callback, it makes the whole row report taps with that
 * model.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.view.adapter.SocialContactAdapter

class SocialHolder(viewItem: View, var onClickItem: SocialContactAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem){
    var imageBtn:ImageView = viewItem.findViewById(R.id.imageBtn)

    fun bindView(model:SocialModel){
        val icon = model.icon
        // Matching is by exact string equality against each enum entry's string. An icon string
        // that matches none of the ten branches sets no image, so the view keeps whatever drawable
        // it already held.
        when (icon) {
            EnumSocial.Social.FACEBOOK.string -> imageBtn.setImageResource(R.drawable.ic_facebook)
            EnumSocial.Social.INSTAGRAM.string -> imageBtn.setImageResource(R.drawable.ic_instagram)
            EnumSocial.Social.TWITTER.string -> imageBtn.setImageResource(R.drawable.ic_twitter)
            EnumSocial.Social.GOOGLEPLUS.string -> imageBtn.setImageResource(R.drawable.ic_googleplus)
            EnumSocial.Social.EMAIL.string -> imageBtn.setImageResource(R.drawable.ic_mail)
            EnumSocial.Social.PHONE.string -> imageBtn.setImageResource(R.drawable.ic_phone)
            EnumSocial.Social.INFO.string -> imageBtn.setImageResource(R.drawable.ic_info)
            EnumSocial.Social.WEBSITE.string -> imageBtn.setImageResource(R.drawable.ic_globe)
            EnumSocial.Social.WHATSAPP.string -> imageBtn.setImageResource(R.drawable.ic_whatsapp)
            EnumSocial.Social.YOUTUBE.string -> imageBtn.setImageResource(R.drawable.ic_youtube)
        }

        if (onClickItem!=null){
            itemView.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }
    }
}
