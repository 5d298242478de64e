package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.view.adapter.CityAdapter

class CityHolder(viewItem: View, onClickItem: CityAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem){
    var onClickItem: CityAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }
    /**
     * The row shows the city as "name - uf", the form the pick stores as the zone name.
     */
    fun bindView(model: CityModel){
        itemView.findViewById<TextView>(R.id.titleTextView).text = "${model.name} - ${model.uf}"

        if (onClickItem != null) {
            // Set on every bind so a recycled row reports its current city.
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }
}
