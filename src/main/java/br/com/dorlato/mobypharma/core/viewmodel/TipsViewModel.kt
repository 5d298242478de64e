/*
 * Builds a fixed, ordered list of five help tips when the view model is created and hands it out
 * through getList. Each private builder reads one title string and one string array from the app
 * resources. It pairs the array entries by index with matching drawables to make instruction
 * steps, then wraps them in a TipModel. The builders run only from init, so the list is filled
 * once per view model, and this class never changes it afterwards.
 */
package br.com.dorlato.mobypharma.core.viewmodel

import android.app.Application
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.InstructionModel
import br.com.dorlato.mobypharma.data.model.TipModel

class TipsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the tips in the order init adds them: new order, send message, payment, alarm, status.
     * getList returns them in this order.
     */
    private val tips: ArrayList<IModel> = arrayListOf()

    init {
        tips.add(newOrder())
        tips.add(sendMessage())
        tips.add(payment())
        tips.add(alarm())
        tips.add(status())
    }

    /**
     * Produces nine steps, so text_tip_new_order must have at least nine entries or the indexing
     * throws ArrayIndexOutOfBoundsException. Entries past index 8 are ignored. The other builders
     * follow the same rule with their own counts.
     */
    private fun newOrder(): TipModel {
        val instrucoesTip = ArrayList<InstructionModel>()
        val textTip = application.resources.getStringArray(R.array.text_tip_new_order)
        val titleTip = application.resources.getString(R.string.label_tip_new_order)

        // Entry i of the array goes with drawable i+1; for example, textTip[0] pairs with
        // tip_neworder_1.
        instrucoesTip.add(InstructionModel(textTip[0], R.drawable.tip_neworder_1))
        instrucoesTip.add(InstructionModel(textTip[1], R.drawable.tip_neworder_2))
        instrucoesTip.add(InstructionModel(textTip[2], R.drawable.tip_neworder_3))
        instrucoesTip.add(InstructionModel(textTip[3], R.drawable.tip_neworder_4))
        instrucoesTip.add(InstructionModel(textTip[4], R.drawable.tip_neworder_5))
        instrucoesTip.add(InstructionModel(textTip[5], R.drawable.tip_neworder_6))
        instrucoesTip.add(InstructionModel(textTip[6], R.drawable.tip_neworder_7))
        instrucoesTip.add(InstructionModel(textTip[7], R.drawable.tip_neworder_8))
        instrucoesTip.add(InstructionModel(textTip[8], R.drawable.tip_neworder_9))

        return TipModel(titleTip, instrucoesTip)
    }

    /**
     * Needs at least two array entries.
     */
    private fun sendMessage(): TipModel {
        val instrucoesTip = ArrayList<InstructionModel>()
        val textTip = application.resources.getStringArray(R.array.text_tip_send_msg)
        val titleTip = application.resources.getString(R.string.label_tip_send_msg)

        instrucoesTip.add(InstructionModel(textTip[0], R.drawable.tip_sendmsg_1))
        instrucoesTip.add(InstructionModel(textTip[1], R.drawable.tip_sendmsg_2))

        return TipModel(titleTip, instrucoesTip)
    }

    /**
     * Needs at least three array entries.
     */
    private fun payment(): TipModel {
        val instrucoesTip = ArrayList<InstructionModel>()
        val textTip = application.resources.getStringArray(R.array.text_tip_payment)
        val titleTip = application.resources.getString(R.string.label_tip_payment)

        instrucoesTip.add(InstructionModel(textTip[0], R.drawable.tip_payment_1))
        instrucoesTip.add(InstructionModel(textTip[1], R.drawable.tip_payment_2))
        instrucoesTip.add(InstructionModel(textTip[2], R.drawable.tip_payment_3))

        return TipModel(titleTip, instrucoesTip)
    }

    /**
     * Needs at least four array entries.
     */
    private fun alarm(): TipModel {
        val instrucoesTip = ArrayList<InstructionModel>()
        val textTip = application.resources.getStringArray(R.array.text_tip_alarm)
        val titleTip = application.resources.getString(R.string.label_tip_alarm)

        instrucoesTip.add(InstructionModel(textTip[0], R.drawable.tip_alarm_1))
        instrucoesTip.add(InstructionModel(textTip[1], R.drawable.tip_alarm_2))
        instrucoesTip.add(InstructionModel(textTip[2], R.drawable.tip_alarm_3))
        instrucoesTip.add(InstructionModel(textTip[3], R.drawable.tip_alarm_4))

        return TipModel(titleTip, instrucoesTip)
    }

    /**
     * Needs one entry, and its single step uses the unnumbered tip_status drawable.
     */
    private fun status(): TipModel {
        val instrucoesTip = ArrayList<InstructionModel>()
        val textTip = application.resources.getStringArray(R.array.text_tip_status)
        val titleTip = application.resources.getString(R.string.label_tip_status)

        instrucoesTip.add(InstructionModel(textTip[0], R.drawable.tip_status))

        return TipModel(titleTip, instrucoesTip)
    }

    /**
     * Returns the same list object held in tips, not a copy, so changes a caller makes to it show
     * up in later calls.
     */
    fun getList(): ArrayList<IModel> {
        return tips
    }
}
