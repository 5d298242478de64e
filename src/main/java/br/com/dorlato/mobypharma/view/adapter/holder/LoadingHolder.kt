package br.com.dorlato.mobypharma.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of item_loading, shown while a list is loading; it has nothing to bind.
 */
class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
