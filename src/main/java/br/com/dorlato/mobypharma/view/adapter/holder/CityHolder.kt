package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.data.model.CityModel
import br.com.dorlato.mobypharma.view.adapter.CityAdapter

class CityHolder(viewItem: View, onClickItem: CityAdapter.OnClickItem?): RecyclerView.ViewHolder(viewItem){
    var onClickItem: CityAdapter.OnClickItem? = null

    init{
        this.onClickItem = onClickItem
    }
    /**
     * Nothing visible is set here; the model only reaches the click callback.
     */
    fun bindView(model: CityModel){

        if (onClickItem != null) {
            // Set on every bind so a recycled row reports its current city.
            itemView.setOnClickListener {
                this.onClickItem?.onClick(model)
            }
        }
    }
}
