/*
 * Shows a placeholder row with the message from EmptyModel and, if an icon resource was given at
 * construction, makes the icon view visible and sets that image.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R

class EmptyHolder(itemView: View, iconeInt: Int? = null): RecyclerView.ViewHolder(itemView){
    var labelMessage: TextView = itemView.findViewById(R.id.labelMessage)
    var icon: ImageView = itemView.findViewById(R.id.icon)

    var iconeInt: Int? = null
    init {
        this.iconeInt = iconeInt
    }
    fun bindView(emptyModel: EmptyModel){
        labelMessage.text = emptyModel.text
        // With no resource, the icon view's visibility is left as the layout defines it.
        if (iconeInt != null){
            icon.visibility = View.VISIBLE
            this.iconeInt?.let {
                icon.setImageResource(it)
            }

        }
    }

}
