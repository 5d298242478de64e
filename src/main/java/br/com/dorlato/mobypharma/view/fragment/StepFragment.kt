/*
 * Backs one page of a stepper built on the stepstone library and picks the order-insert layout by
 * position. Moving forward is gated by the optional validate lambda inside onNextClicked, while
 * verifyStep never reports an error. The complete button runs completeAction, and back always goes
 * to the previous step.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.dorlato.mobypharma.R
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError

open class StepFragment(
    var position: Int = 0,
    var validate: (() -> Boolean)? = null,
    var completeAction: (() -> Unit)? = null
) : Fragment(), BlockingStep {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A step that the fragment manager recreates gets its index back from its arguments.
        arguments?.let { position = it.getInt("position", position) }
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?) {
        completeAction?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Positions 0 and 1 map to their own layouts; any other value, negative ones included,
        // gets the third.
        val layout = when (position) {
            0 -> R.layout.layout_order_insert_step_1
            1 -> R.layout.layout_order_insert_step_2
            else -> R.layout.layout_order_insert_step_3
        }

        return inflater.inflate(layout, container, false)
    }

    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onSelected() {

    }

    override fun onError(error: VerificationError) {

    }

    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback?) {
        // With no validate lambda the step always advances; when validate returns false, the
        // callback is not called and the stepper stays on this page.
        val tmp: Boolean = if (validate != null) {
            validate!!.invoke()
        } else {
            true
        }

        when {
            tmp -> callback?.goToNextStep()
        }
    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback?) {
        callback?.goToPrevStep()
    }
}
