/*
 * Binds one row of a dose list that mixes dose entries with subtitle headers. Both kinds of row
 * share this holder, and each view is looked up lazily on first access. Binding a SubtitleModel
 * therefore touches only the subtitle label, and binding a DoseModel only the dose views. For a
 * dose, whether dataTomada is set decides the colour of the hour badge, the status text and the
 * checkbox state. A click on the row passes the model to the optional callback, and a model of any
 * other IModel type leaves the row as it was.
 */
package br.com.dorlato.app.view.adapter.holder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.SubtitleModel
import br.com.dorlato.mobypharma.view.adapter.DoseAdapter

class DoseHolder(viewItem: View,
				 var onClickItem: DoseAdapter.OnClickItem?
) : RecyclerView.ViewHolder(viewItem) {

    val layoutGroup : LinearLayout by lazy { viewItem.findViewById(R.id.layoutGroup) }
    val bgHour : FrameLayout by lazy { viewItem.findViewById(R.id.bgHour) }
    val labelDoseNumber : TextView by lazy { viewItem.findViewById(R.id.labelDoseNumber) }
    val labelHour : TextView by lazy { viewItem.findViewById(R.id.labelHour) }
    val labelDoseDate : TextView by lazy { viewItem.findViewById(R.id.labelDoseDate) }
    val doseChecked : FrameLayout by lazy { viewItem.findViewById(R.id.doseChecked) }
    val doseUnchecked : ImageView by lazy { viewItem.findViewById(R.id.doseUnchecked) }
    val checkbox : CheckBox by lazy { viewItem.findViewById(R.id.checkbox) }
    val labelSubtitle : TextView by lazy { viewItem.findViewById(R.id.doseSubtitle) }


    fun bindView(model: IModel, resources: Resources, theme: Resources.Theme, context: Context){

        if (model is DoseModel)
        {
            labelDoseNumber.text = context.getString(R.string.label_dose_number_x, model.numeroDose.toString())

            // A missing taken date means the dose is still pending and gets a grey hour badge. A
            // recorded date gets the primary colour.
            val bgHourColor = when (model.dataTomada) {
                null -> resources.getColor(R.color.colorFateSecondaryGrey2, theme)
                else -> resources.getColor(R.color.colorPrimary, theme)
            }

            bgHour.backgroundTintList = ColorStateList.valueOf(bgHourColor)

            // Only the hour of the scheduled date is shown here. The full date format is used only
            // for the taken time below.
            labelHour.text = DateUtil.formatDate(model.data, DateUtil.Format.HOUR.string )

            // Both branches set the checkbox, so a recycled row never keeps the checked state of
            // the model it showed before.
            if (model.dataTomada == null){
                labelDoseDate.text = context.getString(R.string.label_dose_pending)
                checkbox.isChecked = false
            } else {
                labelDoseDate.text = context.getString(R.string.label_dose_used_at) + " " + DateUtil.formatDate(model.dataTomada!!, context.getString(R.string.format_dose_date_full))
                checkbox.isChecked = true
            }

            if (this.onClickItem != null){
                layoutGroup.setOnClickListener { this.onClickItem?.onClick(model) }
            }

        }
        else if (model is SubtitleModel)
        {
            labelSubtitle.text = model.text
        }

    }
}
