/*
 * Holds one tip row, showing the tip's name and forwarding taps on the whole row to the adapter's
 * handler.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.TipModel
import br.com.dorlato.mobypharma.view.adapter.TipsAdapter

class TipsHolder(viewItem: View, onClickItem: TipsAdapter.OnClickItem? = null) :
    RecyclerView.ViewHolder(viewItem) {
    var labelTitle = viewItem.findViewById<TextView>(R.id.labelTitle)

    var onClickItem: TipsAdapter.OnClickItem? = onClickItem

    fun bindView(model: TipModel) {
        labelTitle.text = model.name

        // With no handler, no listener is set and taps do nothing.
        onClickItem?.let {
            itemView.setOnClickListener { onClickItem?.onClick(model) }
        }
    }

}
