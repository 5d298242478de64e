/*
 * Builds onboarding pages for a classic ViewPager, each showing the title and text of one string
 * pair from items.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import br.com.dorlato.mobypharma.R

class OnboardingAdapter(
        var context: Context,
        var items: ArrayList<Pair<String, String>>) : PagerAdapter() {

    @Override
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val cellDataPair = items[position]

        val layoutInflater = LayoutInflater.from(context)
        // Inflated without attaching, so the view can be added to the container by hand below and
        // returned as the page key.
        val customLayout = layoutInflater.inflate(R.layout.item_onboarding, collection, false) as ViewGroup

        val mTitle = customLayout.findViewById<TextView>(R.id.title)
        mTitle.text = cellDataPair.first

        val mText = customLayout.findViewById<TextView>(R.id.text)
        mText.text = cellDataPair.second

        collection.addView(customLayout)

        return customLayout
    }

    @Override
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    @Override
    override fun getCount(): Int {
        return items.size
    }

    @Override
    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so the pager matches a view
        // to its page by plain equality.
        return arg0 == arg1
    }
}
