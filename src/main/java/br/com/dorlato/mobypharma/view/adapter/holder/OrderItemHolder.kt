/*
 * Binds one order item into a RecyclerView row: bindView writes the item's description and its
 * total price, formatted with a DecimalFormat pattern taken from resources, and wires a row click
 * to the adapter's callback only when one was supplied.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.res.Resources
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.view.adapter.OrderItemAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.OrderItemModel

import java.text.DecimalFormat

class OrderItemHolder(viewItem: View, var onClickItem:OrderItemAdapter.OnClickItem?)
    :RecyclerView.ViewHolder(viewItem){
    var  labelDescription:TextView = viewItem.findViewById(R.id.labelDescription)
    var  labelValue:TextView = viewItem.findViewById(R.id.labelValue)

    fun bindView(model: OrderItemModel, resources: Resources){
        labelDescription.text = model.descricao
        // The pattern string formats precoTotal, and the formatted number fills the placeholder of
        // the label_order_price string.
        labelValue.text = resources.getString(R.string.label_order_price,
            DecimalFormat(resources.getString(R.string.format_price)).format(model.precoTotal))
        if (onClickItem!=null){
            itemView.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }
    }
}
