/*
 * Renders one installment option row: bindView splits the JSON "Texto" field into per-installment
 * and total labels, sets the radio button from "Selected", and sends taps on layoutGroup, with the
 * same JSON object, to the adapter callback.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.adapter.SelectParcelamentoAdapter

import org.json.JSONObject

class SelectParcelamentoHolder(viewItem: View, var onClickItem: SelectParcelamentoAdapter.OnClickItem?)
    :RecyclerView.ViewHolder(viewItem){
    var  layoutGroup:LinearLayout = viewItem.findViewById(R.id.layoutGroup)
    var  labelValorParcela:TextView = viewItem.findViewById(R.id.labelValorParcela)
    var  labelValorTotal:TextView = viewItem.findViewById(R.id.labelValorTotal)
    var  radioButton:RadioButton = viewItem.findViewById(R.id.radioButton)


    fun bindView(model: JSONObject,context: Context){
        // "Texto" holds the installment value and the total, separated by a period
        try{
            // For "A. B" the split gives ["A", " B"] and the labels show "A" and "B". Pieces after
            // a second period are not shown. A missing key or a text with no period throws and
            // lands in the catch, which clears both labels.
            val text = model.getString("Texto").split(".")
            labelValorParcela.text = text[0].trim()
            labelValorTotal.text = text[1].trim()
        }catch (e:Exception){
            labelValorParcela.text = ""
            labelValorTotal.text = ""
        }

        // optBoolean yields false when "Selected" is missing, leaving the button unchecked.
        radioButton.isChecked = model.optBoolean("Selected")

        if (onClickItem!=null){
            layoutGroup.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }

    }
}
