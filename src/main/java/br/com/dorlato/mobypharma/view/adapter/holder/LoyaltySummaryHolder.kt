/*
 * Binds one row of a loyalty points statement from a Response.Point record. The timestamp string
 * is parsed with DateUtil and shown in the Brazilian date format, and the voucher code is
 * optional. The sign icon and the amount come from the credito and debito fields, and the numeric
 * tipo_pontuacao picks a localized description. Row clicks send the record to OnClickItem.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response
import br.com.dorlato.mobypharma.view.adapter.LoyaltySummaryAdapter

import java.util.Calendar

class LoyaltySummaryHolder(viewItem: View, onClickItem: LoyaltySummaryAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem) {
    var dateLabel: TextView = viewItem.findViewById(R.id.dateLabel)
    var descLabel: TextView = viewItem.findViewById(R.id.descLabel)
    var codeLabel: TextView = viewItem.findViewById(R.id.codeLabel)
    var amountLabel: TextView = viewItem.findViewById(R.id.amountLabel)
    var signImage: ImageView = viewItem.findViewById(R.id.signImage)



    var onClickItem: LoyaltySummaryAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }

    fun bindView(model: Response.Point, context: Context) {

        // The date string must match the ISO_SSS pattern that DateUtil parses here; the parsed
        // Calendar is then reformatted as DATE_BR for display.
        val date: Calendar = DateUtil.stringToCalendar(model.data_pontuacao, DateUtil.Format.ISO_SSS.string)
        dateLabel.text = DateUtil.formatDate(date, DateUtil.Format.DATE_BR.string)

        // The code label is hidden when there is no voucher; otherwise it is shown with its text.
        if (model.voucher.isNullOrEmpty()){
            codeLabel.visibility = View.GONE
        }else{
            codeLabel.visibility = View.VISIBLE
            codeLabel.text = model.voucher
        }



        // A zero credit is treated as a debit: minus icon, amount shown negated. For example,
        // debito 50 displays -50. A credit shows the plus icon.
        if (model.credito == 0){
            signImage.setImageResource(R.drawable.ic_minus)
            amountLabel.text = context.getString(R.string.label_gift_points_short, 0 - model.debito)

        }else{
            // Any nonzero credito takes this branch and debito is ignored, so credito 30 with
            // debito 10 shows the plus icon and 30.
            signImage.setImageResource(R.drawable.ic_plus)
            amountLabel.text = context.getString(R.string.label_gift_points_short, model.credito)

        }

        // Scoring type codes sent by the loyalty service
        descLabel.text = when(model.tipo_pontuacao){
            // Any code outside 201 to 207 gives an empty description.
            201 -> context.getString(R.string.label_gift_registration)
            202 -> context.getString(R.string.label_gift_friends)
            203 -> context.getString(R.string.label_gift_voucher)
            204 -> context.getString(R.string.label_gift_research)
            205 -> context.getString(R.string.label_gift_buy, model.verificador.orEmpty())
            206 -> context.getString(R.string.label_gift_revenue)
            // The purchase and return descriptions embed verificador, and a null verificador is
            // turned into empty text.
            207 -> context.getString(R.string.label_gift_return, model.verificador.orEmpty())
            else -> ""
        }


        if (onClickItem != null) {
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }
}
