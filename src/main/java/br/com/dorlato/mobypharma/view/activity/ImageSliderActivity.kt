/*
 * Shows a swipeable full-screen pager of attachments passed in the intent, opening at a requested
 * page and copying each selected attachment's title and description into the toolbar. onCreate
 * chooses an adapter from the type of the list's first element. Both the initial position and
 * every later swipe then go through the pageSelected LiveData, whose observer moves the pager and
 * updates the toolbar. An empty list or an unsupported element type shows a toast and finishes.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import br.com.dorlato.app.view.adapter.AttachmentSliderAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AttachmentModel
import br.com.dorlato.mobypharma.data.model.IModel

class ImageSliderActivity : BaseActivity() {

    /**
     * Single funnel for page changes: the intent's start position and onPageSelected both write
     * here, so the toolbar update lives in one observer.
     */
    private val pageSelected = MutableLiveData<Int>()

    private lateinit var viewPager: ViewPager2

    /**
     * Set after the first delivered page, so the toolbar is registered again as the action bar
     * only once.
     */
    private var firstTimePageSelected = false

    companion object {
        /**
         * Keys read by onCreate; the list extra must be a Serializable ArrayList of IModel, and
         * the initial position defaults to 0 when absent.
         */
        const val EXTRA_ARRAY_LIST_SLIDER: String = "EXTRA_ARRAY_LIST_SLIDER"
        const val EXTRA_INITIAL_POSITION: String = "EXTRA_INITIAL_POSITION"
        const val EXTRA_ACTIVITY_TITLE: String = "EXTRA_ACTIVITY_TITLE"
        const val EXTRA_ACTIVITY_SUBTITLE: String = "EXTRA_ACTIVITY_SUBTITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.slider_image_dialog)



        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        viewPager = findViewById(R.id.pager)

        toolbar.setTitle(intent.getStringExtra(EXTRA_ACTIVITY_TITLE))
        toolbar.setSubtitle(intent.getStringExtra(EXTRA_ACTIVITY_SUBTITLE))
        setSupportActionBar(toolbar)
        // The !! throws if no action bar is set, which the setSupportActionBar call just above
        // provides.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)

        // The unchecked cast relies on the sender putting an ArrayList under this key; the element
        // type is decided only by checking the first item.
        val arrayList = intent.getSerializableExtra(EXTRA_ARRAY_LIST_SLIDER) as ArrayList<IModel>
        var adapterR: RecyclerView.Adapter<*>? = null
        // Only the first element is inspected, so a list starting with an AttachmentModel selects
        // AttachmentSliderAdapter, with null as its second argument.
        if(arrayList.isEmpty().not()) {
            when(arrayList[0]) {
                is AttachmentModel -> {
                    adapterR = AttachmentSliderAdapter(arrayList as ArrayList<AttachmentModel>, null)
                }
                else -> {
                    errorLoad()
                }
            }
        } else {
            // Returns here because an empty list has nothing to observe or page through, and
            // finish() does not stop the rest of onCreate by itself.
            errorLoad()
            return
        }

        // The observer is bound to this lifecycle and runs once the activity is started, so the
        // value set at the end of onCreate is delivered then. Example: initial position 2 moves
        // the pager to index 2 and shows arrayList[2]'s title and description.
        pageSelected.observe(this) {
            viewPager.setCurrentItem(it)
            when(arrayList[0]) {
                is AttachmentModel -> (arrayList[it] as AttachmentModel).let { image ->
                    toolbar.title = image.title
                    toolbar.subtitle = image.description
                }
                else -> {
                    errorLoad()
                }
            }

            if(firstTimePageSelected.not()) {
                firstTimePageSelected = true
                setSupportActionBar(toolbar)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) { pageSelected.value = position }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        viewPager.adapter = adapterR
        // Keeping as many offscreen pages as there are items keeps every page laid out.
        viewPager.offscreenPageLimit = arrayList.size
        pageSelected.value = intent.getIntExtra(EXTRA_INITIAL_POSITION, 0)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toast uses the application context, so it is not tied to this finishing activity.
     */
    private fun errorLoad() {
        Toast.makeText(applicationContext,
            R.string.error_load_images,
            Toast.LENGTH_SHORT).show()

        finish()
    }

}
