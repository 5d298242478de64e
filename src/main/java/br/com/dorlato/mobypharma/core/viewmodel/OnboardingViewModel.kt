/*
 * Drives an auto-advancing onboarding pager. At construction it pairs each onboarding title with
 * the text at the same index and starts a timer that moves currentPage forward, wrapping to 0
 * after the last item. The timer fires on its own background thread, so each tick is posted
 * through the handler before LiveData is changed. onCleared cancels both so no tick changes the
 * page after the view model is cleared.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import br.com.dorlato.mobypharma.R
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask

class OnboardingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Handler() binds to the looper of the thread that constructs this view model, and the posted
     * page changes run there.
     */
    var handler = Handler()
    var timer = Timer()

    var currentPage = MutableLiveData<Int>()
    var onboardingItems = MutableLiveData<ArrayList<Pair<String, String>>>()
    var context = application.applicationContext

    init {
        currentPage.value = 0
        val titles = ArrayList(Arrays.asList(*context.resources.getStringArray(R.array.title_onboarding)))
        val texts = ArrayList(Arrays.asList(*context.resources.getStringArray(R.array.text_onboarding)))

        // Titles are read by the same index as texts, so title_onboarding needs at least as many
        // entries as text_onboarding, or titles[count] throws.
        var count = 0
        onboardingItems.value = ArrayList()
        for (i in texts) {
            onboardingItems.value!!.add(Pair(titles[count], i))
            count++
        }
        autoChange()
    }

    fun autoChange() {
        // The first change comes after 3000 ms, then one every 6000 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    //Condicao para ciclar o viewpager
                    if (onboardingItems.value != null && currentPage.value != null) {
                        // With 3 items, page 2 gives 2 + 1 >= 3, so it returns to 0, while page 1
                        // moves to 2.
                        if ((currentPage.value!! + 1) >= onboardingItems.value!!.size) {
                            currentPage.value = 0 // volta ao item zero
                        } else {
                            currentPage.value = currentPage.value!! + 1
                        }
                    }
                }
            }
        }, 3000L, 6000L)
    }

    override fun onCleared() {
        timer.cancel()
        // Cancelling the timer stops future ticks, and removing callbacks drops any tick already
        // posted but not yet run.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

}
