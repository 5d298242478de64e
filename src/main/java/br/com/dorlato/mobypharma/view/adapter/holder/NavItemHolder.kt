/*
 * Binds a NavItemModel into one RecyclerView row: a label, an icon, an optional subtitle and an
 * action area, and passes row clicks to the adapter's OnClickItem. The views are looked up once
 * per holder. Each bindView call resets their visibility, so a recycled row takes its state from
 * the new model and flags.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.NavItemModel
import br.com.dorlato.mobypharma.view.adapter.NavItemAdapter

class NavItemHolder(viewItem: View, var onClickItem: NavItemAdapter.OnClickItem?) : RecyclerView.ViewHolder(viewItem) {

    var text = viewItem.findViewById<TextView>(R.id.label)
    var subtitle = viewItem.findViewById<TextView>(R.id.labelSubtitle)
    var img = viewItem.findViewById<ImageView>(R.id.img)
    var layoutBtnAction = viewItem.findViewById<RelativeLayout>(R.id.layoutBtnAction)

    fun bindView(model: NavItemModel, forceShowBtnAction: Boolean? = false, forceHideIcon: Boolean? = false) {
        text.text = model.text
        model.imgResId?.let { img.setImageResource(it)}

        if(forceHideIcon == true) {
            img.visibility = View.GONE
        }
        else {
            img.visibility = View.VISIBLE
        }

        // The action area shows when the model has a result target or the caller forces it. A null
        // forceShowBtnAction counts as false, so a null target with a null flag hides it.
        if(model.targetActivityForResult == null && forceShowBtnAction != true) {
            layoutBtnAction.visibility = View.GONE
        }
        else {
            layoutBtnAction.visibility = View.VISIBLE
        }

        // Set subtitle
        if (!model.subtitle.isNullOrEmpty()) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = model.subtitle
        }
        else {
            subtitle.visibility = View.GONE
        }

        // The listener is attached only when a callback exists. It reads onClickItem at click time
        // through the safe call, so if the var is later set to null the click does nothing.
        if(onClickItem != null)
            itemView.setOnClickListener {
                onClickItem?.onClick(model)
            }
    }
}
