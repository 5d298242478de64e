/*
 * Fills one row of the delivery-choice list from an IModel. An EmptyModel becomes a no-data
 * message, a StoreModel shows a store or a locker with its address, and an AddressModel shows a
 * home address. The constructor receives an optional OrderDeliveryAdapter.OnClickItem and a
 * readonly flag, and bindView is then called for each position with the row's model and whether it
 * is the chosen one. A tapped row passes its model back through onClick. Visibility is reset at
 * the start of every bind because holders are reused.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LockerModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.view.adapter.OrderDeliveryAdapter

class OrderDeliveryHolder(viewItem: View, var onClickItem: OrderDeliveryAdapter.OnClickItem?, var readonly: Boolean = false) : RecyclerView.ViewHolder(viewItem) {

    var layoutItem: LinearLayout = viewItem.findViewById(R.id.layoutGroup)
    var labelStoreTitle: TextView = viewItem.findViewById(R.id.labelTitle)
    var labelSubtitleHighlight: TextView = viewItem.findViewById(R.id.labelSubtitleHighlight)
    var labelSubtitle: TextView = viewItem.findViewById(R.id.labelSubtitle)
    var labelDescription1: TextView = viewItem.findViewById(R.id.labelDescription1)
    var labelDescription2: TextView = viewItem.findViewById(R.id.labelDescription2)
    var icon: ImageView = viewItem.findViewById(R.id.img)
    var radioButton: RadioButton = viewItem.findViewById(R.id.radioButton)

    fun bindView(model: IModel, isSelected: Boolean = false) {
        // Only the locker branch shows these labels again, so other models never keep a value
        // left from an earlier bind.
        labelSubtitleHighlight.visibility = View.GONE
        labelSubtitle.visibility = View.GONE
        // The descriptions are made visible again because the empty branch hides them, and a
        // recycled holder may last have been bound to that branch.
        labelDescription1.visibility = View.VISIBLE
        labelDescription2.visibility = View.VISIBLE
        // The flag is kept so the radio-button step at the end skips showing the button and
        // setting a click listener for the empty row.
        val isEmptyReport = model is EmptyModel
        if (isEmptyReport) {
            icon.setImageResource(R.drawable.ic_no_data)
            labelStoreTitle.text = (model as EmptyModel).text
            labelDescription1.visibility = View.GONE
            labelDescription2.visibility = View.GONE
            radioButton.visibility = View.GONE
            // Clearing the listener stops a recycled row from still calling onClick with a model
            // from an earlier bind.
            layoutItem.setOnClickListener(null)
        } else if (model is StoreModel) {
            // The check compares the runtime class's simple name, so only an instance whose class
            // is named exactly LockerModel takes this branch; any other StoreModel gets the store
            // icon.
            if (model.javaClass.simpleName == "LockerModel") {
                // This bare cast smart-casts model to LockerModel for the rest of the block, so
                // subtitleHighlight and subtitle can be read.
                model as LockerModel
                icon.setImageResource(R.drawable.ic_locker)
                // Each optional label is shown only when its text is neither null nor empty;
                // otherwise it stays hidden from the reset at the top.
                if(!model.subtitleHighlight.isNullOrEmpty()) {
                    labelSubtitleHighlight.text = model.subtitleHighlight
                    labelSubtitleHighlight.visibility = View.VISIBLE
                }
                if (!model.subtitle.isNullOrEmpty()) {
                    labelSubtitle.text = model.subtitle
                    labelSubtitle.visibility = View.VISIBLE
                }
            } else {
                icon.setImageResource(R.drawable.ic_store)

            }
            // Stores and lockers share these three labels: the name as the title, then
            // enderecoNumero and cidadeEstado.
            labelStoreTitle.text = (model as StoreModel).nome
            labelDescription1.text = model.enderecoNumero
            labelDescription2.text = model.cidadeEstado
        } else if (model is AddressModel) {
            icon.setImageResource(R.drawable.ic_home)
            labelStoreTitle.text = (model as AddressModel).enderecoNumero
            labelDescription1.text = model.bairroCEP
            labelDescription2.text = model.cidadeEstado
        }
        // The checked state is set for every model, including the empty one, so a reused holder
        // never shows an old selection.
        radioButton.isChecked = isSelected
        if (readonly) {
            radioButton.visibility = View.GONE
        } else if (!isEmptyReport) {
            radioButton.visibility = View.VISIBLE
            // The lambda reads onClickItem again when the row is clicked, because the property is
            // a var.
            onClickItem?.let {
                layoutItem.setOnClickListener {
                    onClickItem?.onClick(model)
                }
            }
        }
    }

}
