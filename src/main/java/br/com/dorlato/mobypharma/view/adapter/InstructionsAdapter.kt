/*
 * Pager adapter that shows one page per InstructionModel, each with the model's image resource and
 * description. instantiateItem inflates and fills the page, adds it to the pager and returns that
 * view as the page key, which isViewFromObject matches by equality and destroyItem removes.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.InstructionModel

class InstructionsAdapter(var context: Context,
                          private val instructionsList: ArrayList<InstructionModel>)
    : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        // The pager asks only for positions from 0 up to getCount, which is the list size.
        val instructionModel = instructionsList[position]

        val inflate = LayoutInflater.from(context).inflate(R.layout.item_instructions, collection, false)

        val layout = inflate as ViewGroup

        val image = layout.findViewById<ImageView>(R.id.instructionImage)
        val label = layout.findViewById<TextView>(R.id.instructionDescription)

        image.setImageResource(instructionModel.image)
        label.setText(instructionModel.description)

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // The page count follows the list, so the pager has no pages when the list is empty.
        return instructionsList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
