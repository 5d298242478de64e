package br.com.dorlato.mobypharma.core.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animations of the add-order FAB menu: the FAB turns into an "x" and its options slide in/out.
 */
class ViewAnimationUtil {
    companion object {
        /**
         * Turns v by 135 degrees when rotate is true, back to 0 otherwise; returns rotate.
         */
        fun rotateFab(v: View, rotate: Boolean): Boolean {
            v.animate().setDuration(200)
                .rotation(if (rotate) 135f else 0f)
            return rotate
        }

        fun showIn(v: View) {
            v.visibility = View.VISIBLE
            v.alpha = 0f
            v.translationY = v.height.toFloat()
            v.animate().setDuration(200)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {})
                .alpha(1f)
                .start()
        }

        fun showOut(v: View) {
            v.visibility = View.VISIBLE
            v.alpha = 1f
            v.translationY = 0f
            v.animate().setDuration(200)
                .translationY(v.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        v.visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }
                })
                .alpha(0f)
                .start()
        }

        /**
         * Starts an option hidden, below its place.
         */
        fun init(v: View) {
            v.visibility = View.GONE
            v.translationY = v.height.toFloat()
            v.alpha = 0f
        }
    }
}
