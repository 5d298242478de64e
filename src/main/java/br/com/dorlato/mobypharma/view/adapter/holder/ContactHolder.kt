/*
 * Binds one store contact row: the name, two address lines and, when a device location is known,
 * the distance from it to the store, formatted by StringUtil. Row clicks hand the bound
 * StoreContactModel to the OnClickItem callback.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.location.Location
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.view.adapter.ContactAdapter

class ContactHolder(viewItem: View, onClickItem: ContactAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem) {
    var titleLabel: TextView = viewItem.findViewById(R.id.titleTextView)
    var addressLabel1: TextView = viewItem.findViewById(R.id.addressTextView)
    var addressLabel2: TextView = viewItem.findViewById(R.id.addressTextView2)
    var distanceLabel: TextView = viewItem.findViewById(R.id.distanceTextView)

    var onClickItem: ContactAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }

    fun bindView(model: StoreContactModel, location: Location?) {

        titleLabel.text = model.name
        addressLabel1.text = "${model.address}"
        addressLabel2.text = "${model.neighbor} - ${model.city}/${model.uf} ${model.zipCode}"

        // The label is cleared first so a recycled row never keeps a previous store's distance
        // when location is null.
        distanceLabel.text = null

        location?.let{
            try{
                distanceLabel.text = StringUtil().metersToString(itemView.resources, model.getDistance(location))
            }catch (ex: Exception){
                // Any failure while computing or formatting the distance leaves the label blank
                // instead of failing the bind.
                distanceLabel.text = null
            }
        }

        if (onClickItem != null) {
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }


}
