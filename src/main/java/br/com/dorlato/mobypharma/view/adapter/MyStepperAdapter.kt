/*
 * Supplies a three-page stepper whose pages are StepFragment instances. Callers register per-step
 * validation lambdas and one completion action; each is kept in this adapter for pages built later
 * by createStep and is also pushed into any page that findStep already returns. The end button
 * label depends on whether the page is the last one.
 */
package br.com.dorlato.mobypharma.view.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.fragment.StepFragment

import com.stepstone.stepper.Step
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter
import com.stepstone.stepper.viewmodel.StepViewModel

class MyStepperAdapter(fm: FragmentManager, l: Lifecycle, private val ctx: Context) : AbstractFragmentStepAdapter(fm, l, ctx) {

    companion object {
        /**
         * Shared by getCount, getItemCount and the last-page label check, while createStep tests
         * the literal 2, so both have to agree if the page count changes.
         */
        const val COUNT = 3
    }

    private val CURRENT_STEP_POSITION_KEY = "position"

    private var validate: HashMap<Int, (() -> Boolean)?> = HashMap()
    private var completeAction: (()->Unit)? = null

    // A step that the fragment manager restored was not made by createStep, so it gets its action
    // here as well.
    public fun setValidateStep(stepNumber: Int, validation: (() -> Boolean)?){
        validate[stepNumber] = validation
        (findStep(stepNumber) as StepFragment?)?.validate = validation
    }

    public fun setCompleteAction(_completeAction: ()->Unit){
        completeAction = _completeAction
        (findStep(COUNT - 1) as StepFragment?)?.completeAction = _completeAction
    }

    override fun createStep(position: Int): Step {
        // Intermediate steps get their validation, only the last step gets the completion action
        val step = StepFragment(
            position,
            if (position < 2) validate[position] else null,
            if (position >= 2) completeAction else null
        )
        // The page position is also stored in the fragment arguments under the position key, which
        // the fragment keeps when it is recreated.
        val b = Bundle()
        b.putInt(CURRENT_STEP_POSITION_KEY, position)
        step.arguments = b

        return step
    }

    override fun getViewModel(position: Int): StepViewModel {
        val builder = StepViewModel.Builder(ctx)
                .setBackButtonLabel(R.string.label_previous)
        // With COUNT at 3, positions 0 and 1 get the next label and position 2 gets the confirm
        // label.
        if (position < COUNT-1) builder.setEndButtonLabel(R.string.label_next)
        else builder.setEndButtonLabel(R.string.label_confirm)
        return builder.create()
    }

    override fun getFragmentStateAdapter(): FragmentStateAdapter {
        return this
    }

    override fun createFragment(position: Int): Fragment {
        return createStep(position) as Fragment
    }

    override fun getCount(): Int {
        return COUNT
    }

    override fun getItemCount(): Int {
        return COUNT
    }
}
