/*
 * Holds a redirect flag that starts false and turns true two seconds after continueToMain.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

    var redirect = MutableLiveData<Boolean>()

    init {
        redirect.value = false
    }

    fun continueToMain() {
        // Handler() binds to the calling thread's looper.
        Handler().postDelayed({
            redirect.value = true
        }, 2000)
    }
}
