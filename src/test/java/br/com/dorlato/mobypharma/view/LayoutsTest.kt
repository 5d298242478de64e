/*
 * Inflates every layout XML from the main and stub resource folders under AppTheme and collects
 * each failure as its name and cause, so a single run reports every broken layout.
 */
package br.com.dorlato.mobypharma.view

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.dorlato.mobypharma.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout of the app opens under the app's theme (a missing resource or view class fails it). */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // Relative paths resolve against the working directory; list() returns null for a missing
        // folder, which !! turns into a failure.
        val layouts = listOf("src/main/res/layout", "stubs/res/layout").flatMap { File(it).list()!!.toList() }
        // Keeps an empty or wrong folder from letting the test pass with nothing inflated.
        assertTrue(layouts.size > 80)
        val failed = layouts.map { it.removeSuffix(".xml") }.mapNotNull { name ->
            try {
                // The layout id is read by reflection from the R.layout field named after the
                // file.
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(activity), true)
                null
            } catch (e: Exception) {
                "$name: ${e.cause ?: e}"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
