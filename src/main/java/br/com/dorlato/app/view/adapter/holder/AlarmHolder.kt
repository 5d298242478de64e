/*
 * Fills one swipeable alarm row from an AlarmModel and wires its optional callbacks. Views are
 * looked up once in the constructor and reused each time the adapter calls bindView. bindView sets
 * the text, icon and badge, then attaches the click, delete and long-click handlers. A flag that
 * the swipe listener updates on each bind lets a long click reach its callback only while the row
 * is closed. animateSwipe opens the row and closes it again when a 500 ms animation on the content
 * ends.
 */
package br.com.dorlato.app.view.adapter.holder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.view.adapter.AlarmAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil
import br.com.dorlato.mobypharma.data.model.AlarmModel
import com.chauthai.swipereveallayout.SwipeRevealLayout
import kotlin.jvm.internal.Ref

class AlarmHolder(viewItem: View,
				  var onClickItem: AlarmAdapter.OnClickItem?,
				  var onLongClickItem: AlarmAdapter.OnLongClickItem?,
				  var onDeleteClickItem: AlarmAdapter.OnDeleteClickItem?
) : RecyclerView.ViewHolder(viewItem) {

	var imgType : ImageView = viewItem.findViewById(R.id.imgType)
	var labelName : TextView = viewItem.findViewById(R.id.labelName)
	var labelInterval : TextView = viewItem.findViewById(R.id.labelInterval)
	var labelNextDose : TextView = viewItem.findViewById(R.id.labelNextDose)
	var badgeDoses : TextView = viewItem.findViewById(R.id.badgeDoses)
	var layoutDelete : RelativeLayout = viewItem.findViewById(R.id.layoutDelete)
	var swipelayout : SwipeRevealLayout = viewItem.findViewById(R.id.swipelayout)
	var layoutGroup : LinearLayout = viewItem.findViewById(R.id.layoutGroup)

	fun bindView(model: AlarmModel, resources: Resources, theme: Resources.Theme, context: Context){
		labelName.text = model.nome
		// A null or empty interval hides the label, so the prefix never shows on its own.
		if (model.intervalo.isNullOrEmpty()){
			labelInterval.visibility = View.GONE
		}
		else {
			labelInterval.visibility = View.VISIBLE
			labelInterval.text = context.getString(R.string.hint_alarm_interval) + " " + EnumAlarmUtil.getIntervalString(context, model.intervalo!!)
		}

		// The next dose shows only when the remaining count is positive and a date is known. A
		// zero, negative or null count, or a missing date, falls back to the no-more-doses text.
		if (model.dosesRestantes != null && model.dosesRestantes!! > 0 && model.proximaDose != null){
			labelNextDose.text = context.getString(R.string.label_alarm_next_dose) + ": " + DateUtil.formatDate(model.proximaDose!!, context.getString(R.string.format_dose_date_full))
		} else {
			labelNextDose.text = context.getString(R.string.label_alarm_no_more_doses)
		}

		// Any type other than capsule or syrup, null included, gets the drop icon.
		imgType.setImageResource(
		when (model.tipo) {
			EnumAlarmUtil.Type.capsule.type -> R.drawable.ic_capsule
			EnumAlarmUtil.Type.syrup.type -> R.drawable.ic_syrup
			else -> R.drawable.ic_drop
		}
	)

		// Any count that is not null and not zero shows the badge, with the count written as text.
		if (model.dosesRestantes != null && model.dosesRestantes != 0) {
			badgeDoses.visibility = View.VISIBLE
			badgeDoses.text = model.dosesRestantes.toString()
		}
		else {
			badgeDoses.visibility = View.GONE
		}

		if (this.onClickItem != null){
			layoutGroup.setOnClickListener { this.onClickItem?.onClick(model) }
		}

		if (onDeleteClickItem != null){
			layoutDelete.setOnClickListener { this.onDeleteClickItem?.onClick(model) }
		}

		// Tracks whether the item is swiped open, so a long click is ignored then
		val checkSwipe = Ref.BooleanRef()
		val swipeListener  = object : SwipeRevealLayout.SwipeListener {
			override fun onClosed(view: SwipeRevealLayout?) {
				checkSwipe.element = false
			}

			override fun onOpened(view: SwipeRevealLayout?) {
				checkSwipe.element = true
			}

			override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {
			}

		}

		// Setting the listener on each bind replaces the earlier one, so the flag starts false for
		// every newly bound model.
		swipelayout.setSwipeListener(swipeListener)

		if (this.onLongClickItem != null){
			// Returning true consumes the long press even when it is ignored because the row is
			// open, so the click listener does not fire for that press.
			layoutGroup.setOnLongClickListener {
				if (!checkSwipe.element) {
					this.onLongClickItem?.onLongClick(model)
				}

				return@setOnLongClickListener true
			}
		}
	}

	fun animateSwipe(context: Context){

		val speed: Float = 0f
		val duration : Long = 500

		val animation = TranslateAnimation(
			0f,
			-speed,
			0f,
			0f
		)

		animation.duration = duration
		// The swipe layout animates the open itself. The translate animation only sets when
		// close(true) is called, after its duration ends.
		swipelayout.open(true)
		animation.setAnimationListener(object : Animation.AnimationListener{
			override fun onAnimationRepeat(animation: Animation?) {}
			override fun onAnimationStart(animation: Animation?) {}
			override fun onAnimationEnd(animation: Animation?) {

				val animation = TranslateAnimation(
					-speed,
					0f,
					0f,
					0f
				)

				animation.duration = duration
				layoutGroup.startAnimation(animation)
				swipelayout.close(true)
			}

		})
		layoutGroup.startAnimation(animation)
	}

}
