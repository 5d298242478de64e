/*
 * Binds one JSON store-contact entry: the "type" key picks a mail or info icon, and the "value"
 * key is rendered from HTML into the label. The description label is always hidden, and taps on
 * the row go to the adapter callback with the JSON object.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.view.adapter.StoreContactAdapter

import org.json.JSONObject

class StoreInfoHolder(viewItem: View, var onClickItem: StoreContactAdapter.OnClickItem?):RecyclerView.ViewHolder(viewItem){
    var  label:TextView = viewItem.findViewById(R.id.label)
    var  image:ImageView = viewItem.findViewById(R.id.image)
    var  descLabel:TextView = viewItem.findViewById(R.id.descLabel)


    fun bindView(model:JSONObject){
        descLabel.visibility = View.GONE
        when (model.getString("type")) {
            EnumSocial.Social.EMAIL.string -> image.setImageResource(R.drawable.ic_mail)
            EnumSocial.Social.INFO.string -> image.setImageResource(R.drawable.ic_info)
        }


        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks instead of
        // blank lines.
        label.text = Html.fromHtml(model.getString("value"), Html.FROM_HTML_MODE_COMPACT)
        if (onClickItem!=null){
            itemView.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }
    }
}
