/*
 * Shows a bottom sheet of actions for one alarm, with a remove button. Callers pass the alarm
 * through setModel, which also flags alarmChanged. They register the remove handler with
 * setOnClickRemoveListener. The sheet deletes nothing itself; it only closes and forwards the tap.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AlarmModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlarmActionDialogFragment: BottomSheetDialogFragment() {

    /*
     * Models
     */
    var alarmChanged = MutableLiveData<Boolean>()
    var alarmModel = AlarmModel()

    /*
     * Handlers
     */
    var onClickRemove: OnClickListener? = null

    /*
     * Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_alarm_action_dialog, container, false)

        return view
    }

    fun setOnClickRemoveListener(onClickItem: OnClickListener) {
        this.onClickRemove = onClickItem
    }

    /*
     * Lifecycle Overrides
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet is dismissed first, then the remove callback runs if one is set; without a
        // callback the button just closes the sheet.
        view.findViewById<View>(R.id.btnRemove).setOnClickListener {
            dismiss()
            onClickRemove?.onClick()
        }
    }

    /*
     * Models
     */

    fun setModel(model: AlarmModel) {
        alarmModel = model
        // setValue must run on the main thread, and observers receive true on every call, even
        // when the same alarm is set again.
        alarmChanged.value = true
    }

    /*
     * Listeners
     */

    interface OnClickListener {
        fun onClick()
    }
}
