/*
 * Binds one store phone contact: it picks a phone, WhatsApp or fax icon from phoneType and formats
 * the area code and number into the label. It shows the description line only when there is one,
 * and reports row taps to the adapter callback.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.view.adapter.StoreContactAdapter

class StorePhoneHolder (viewItem: View, var onClickItem: StoreContactAdapter.OnClickItem?):RecyclerView.ViewHolder(viewItem){
    var  label:TextView = viewItem.findViewById(R.id.label)
    var  image:ImageView = viewItem.findViewById(R.id.image)
    var  descLabel:TextView = viewItem.findViewById(R.id.descLabel)


    fun bindView(model: StoreContactPhoneModel){
        // The phone icon is set first as the default, so any phoneType other than the WhatsApp or
        // fax strings shows it.
        image.setImageResource(R.drawable.ic_phone)
        when (model.phoneType) {
            EnumSocial.Social.WHATSAPP.string -> image.setImageResource(R.drawable.ic_whatsapp)
            EnumSocial.Social.FAX.string -> image.setImageResource(R.drawable.ic_fax)
        }


        // For ddd "11" and phone "1234-5678" the label reads "(11) 1234-5678".
        label.text = "(${model.ddd}) ${model.phone}"
        if (!model.description.isNullOrEmpty()){
            descLabel.text = model.description
            descLabel.visibility = View.VISIBLE
        }else{
            descLabel.visibility = View.GONE
        }
        if (onClickItem!=null){
            itemView.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }
    }
}
