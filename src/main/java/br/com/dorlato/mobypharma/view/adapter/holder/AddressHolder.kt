/*
 * Binds one address row in a RecyclerView list. The holder looks up its six views once, when it is
 * built, and bindView fills them from an AddressModel on each bind. Two constructor flags decide
 * whether the trailing icon button and the radio button appear, and the caller passes the row's
 * selection state into bindView. Row clicks go to the OnClickItem callback with the bound model.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumAddressTypeUtil
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.view.adapter.AddressAdapter

class AddressHolder(viewItem: View, onClickItem: AddressAdapter.OnClickItem?,
                    var useRightIcon: Boolean = false,
                    var userRadioButton: Boolean = false): RecyclerView.ViewHolder(viewItem) {
    var img: ImageView = viewItem.findViewById(R.id.img)
    var labelEndereco: TextView = viewItem.findViewById(R.id.labelEndereco)
    var labelBairro: TextView = viewItem.findViewById(R.id.labelBairro)
    var labelCidade: TextView = viewItem.findViewById(R.id.labelCidade)
    var rightIcon: ImageButton = viewItem.findViewById(R.id.rightIcon)
    var radioButton: RadioButton = viewItem.findViewById(R.id.radioButton)

    var onClickItem: AddressAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }

    fun bindView(model: AddressModel, selected: Boolean = false){
        // Only the business type gets the briefcase icon; every other tipo value, including
        // unknown ones, falls back to the generic address icon.
        if (model.tipo == EnumAddressTypeUtil.AddressId.business.addressId) {
            img.setImageResource(R.drawable.ic_business_center)
        }else{
            img.setImageResource(R.drawable.ic_address)
        }

        labelEndereco.text = model.enderecoNumero
        labelBairro.text = model.bairroCEP
        labelCidade.text = model.cidadeEstado

        if (useRightIcon) rightIcon.visibility = View.VISIBLE else rightIcon.visibility = View.GONE

        if (userRadioButton) {
            radioButton.visibility = View.VISIBLE
            // This is set on every bind so a recycled row does not keep another address's checked
            // state.
            radioButton.isChecked = selected
        }else{
            radioButton.visibility = View.GONE
        }


        if (onClickItem != null) {
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }
}
