/*
 * Shows a bottom sheet of order actions whose taps go to callbacks set by the host. setModel
 * stores the order and posts to orderChanged. The observer attached in onViewCreated then shows or
 * hides pay and repeat according to podePagar and podeRepetir. LiveData gives its latest value to
 * a new observer, so a model set before the view exists still applies once the sheet is shown.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.OrderModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderActionDialogFragment : BottomSheetDialogFragment() {

    var orderModel: OrderModel = OrderModel()
    /**
     * Its Boolean value is never read; each update only tells the observer to read orderModel
     * again.
     */
    var orderChanged = MutableLiveData<Boolean>()

    var onClickRepeat: OnClickListener? = null
    var onClickPay: OnClickListener? = null
    var onClickMessage: OnClickListener? = null
    var onClickDetail: OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_action_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnPay = view.findViewById<View>(R.id.btnPay)
        val btnRepeat = view.findViewById<View>(R.id.btnRepeat)
        // Each button closes the sheet and runs its listener.
        view.findViewById<View>(R.id.btnDetail).setOnClickListener { dismiss(); onClickDetail?.onClick() }
        view.findViewById<View>(R.id.btnMessage).setOnClickListener { dismiss(); onClickMessage?.onClick() }
        btnPay.setOnClickListener { dismiss(); onClickPay?.onClick() }
        btnRepeat.setOnClickListener { dismiss(); onClickRepeat?.onClick() }
        // Pay and repeat are offered only when the order allows them, as on the row's swipe.
        orderChanged.observe(viewLifecycleOwner) {
            btnPay.visibility = if (orderModel.podePagar()) View.VISIBLE else View.GONE
            btnRepeat.visibility = if (orderModel.podeRepetir()) View.VISIBLE else View.GONE
        }
    }

    fun setOnClickDetailListener(onClickItem: OnClickListener) {
        onClickDetail = onClickItem
    }

    fun setOnClickMessageListener(onClickItem: OnClickListener) {
        onClickMessage = onClickItem
    }

    fun setOnClickPayListener(onClickItem: OnClickListener) {
        onClickPay = onClickItem
    }

    fun setOnClickRepeatListener(onClickItem: OnClickListener) {
        onClickRepeat = onClickItem
    }

    fun setModel(model: OrderModel) {
        orderModel = model
        // setValue must run on the main thread; calling setModel again while the sheet is shown
        // updates the buttons at once.
        orderChanged.value = true
    }

    interface OnClickListener {
        fun onClick()
    }

}
