/*
 * Binds one row of a store list that mixes store entries and subtitle headers. The holder looks up
 * the views of both row kinds, and bindView fills one set depending on the model's runtime type.
 * For a store it sets the radio button from the selection saved in UserPrefs. It also tints the
 * pin by store type and shows the distance only when a location is passed.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.adapter.StoreZoneAdapter

class StoreZoneHolder(viewItem: View, onClickItem: StoreZoneAdapter.OnClickItem? = null) :
    RecyclerView.ViewHolder(viewItem) {

    val userPrefs: UserPrefs = App.userPrefs

    var title = viewItem.findViewById<TextView>(R.id.titleTextView)
    var address1 = viewItem.findViewById<TextView>(R.id.addressTextView)
    var address2 = viewItem.findViewById<TextView>(R.id.addressTextView2)
    var radioBtn = viewItem.findViewById<RadioButton>(R.id.radioButton2)
    var pinImage = viewItem.findViewById<ImageView>(R.id.pinImage)
    var distanceLabel = viewItem.findViewById<TextView>(R.id.storeDistance)

    var subtitle = viewItem.findViewById<TextView>(R.id.storeTypeLabel)
    var subtitleImage = viewItem.findViewById<ImageView>(R.id.storeTypeImg)

    var onClickItem: StoreZoneAdapter.OnClickItem? = null

    init {
        this.onClickItem = onClickItem
    }

    fun bindView(model: IModel, location: Location?) {

        if (model is StoreModel) {

            title.text = model.nome
            address1.text = model.endereco + ", " + model.numero
            address2.text = model.bairro + " - " + model.cidade

            // Both the id and the store type must match the saved strings. For example, apiid 12
            // with type 1 is checked only when the prefs hold "12" and "1". A null id compares as
            // the text "null".
            radioBtn.isChecked =
                    (model.apiid.toString() == userPrefs.zoneStoreIdSelected && model.idTipoLoja.toString() == userPrefs.zoneStoreTypeSelected)

            // Type 1 gets the accent tint; any other type, or null, gets the primary tint.
            if (model.idTipoLoja != null && model.idTipoLoja == 1) {
                pinImage.setColorFilter(App.resources.getColor(R.color.colorAccent))
            } else {
                pinImage.setColorFilter(App.resources.getColor(R.color.colorPrimary))
            }

            // The location only decides visibility; the text is the distance string already stored
            // on the model.
            if (location != null) {
                distanceLabel.visibility = View.VISIBLE
                distanceLabel.text = model.distanciaString
            } else {
                distanceLabel.visibility = View.GONE
            }

            // The click listener is attached only when a handler was supplied, and it passes the
            // bound model back.
            onClickItem?.let {
                itemView.setOnClickListener { onClickItem?.onClick(model) }
            }

        } else {
            // Any model that is not a StoreModel must be a SubtitleModel, or this cast throws
            // ClassCastException.
            model as SubtitleModel
            subtitle.text = model.text
            subtitleImage.setImageDrawable(model.image)
        }

    }

}
