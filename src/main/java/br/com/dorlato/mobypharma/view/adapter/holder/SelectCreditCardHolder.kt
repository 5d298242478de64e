/*
 * Shows one credit-card brand in a selectable list row. bindView reads the brand name from the
 * JSON object's "Bandeira" key and uses it both as label text and to look up an icon through
 * OrderPaymentOnlineActivity. It shows a checked or unchecked radio button only when the holder
 * was built with userRadioButton, and forwards taps on layoutGroup to the adapter callback.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.view.adapter.SelectCreditCardAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.activity.OrderPaymentOnlineActivity

import org.json.JSONObject

class SelectCreditCardHolder(viewItem: View, var onClickItem: SelectCreditCardAdapter.OnClickItem?,
    var userRadioButton:Boolean = false)
    :RecyclerView.ViewHolder(viewItem){
    var  img:ImageView = viewItem.findViewById(R.id.imgCreditCard)
    var  text:TextView = viewItem.findViewById(R.id.textCreditCard)
    var  layoutGroup:LinearLayout = viewItem.findViewById(R.id.layoutGroup)
    var  radioButton:RadioButton = viewItem.findViewById(R.id.radioButton)


    fun bindView(model: JSONObject, selected:Boolean = false){
        // getString throws a JSONException if "Bandeira" is absent, so each model must carry that
        // key.
        val bandeira = model.getString("Bandeira")
        text.text = bandeira
        img.setImageResource(OrderPaymentOnlineActivity.getIconBandeiraCreditCard(bandeira))
        if (userRadioButton){
            radioButton.visibility = View.VISIBLE
            radioButton.isChecked = selected
        }else{
            radioButton.visibility = View.GONE
        }

        if (onClickItem!=null){
            layoutGroup.setOnClickListener {
                onClickItem?.onClick(model)
            }
        }
    }
}
