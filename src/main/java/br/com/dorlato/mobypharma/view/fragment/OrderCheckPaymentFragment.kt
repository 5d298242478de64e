package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.databinding.FragmentOrderCheckPaymentBinding
import java.text.DecimalFormat

/**
 * Pickup payment by cheque: one cheque for the order total, which is shown as the value to pay.
 */
class OrderCheckPaymentFragment(var orderModel: OrderModel = OrderModel()) : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the fragment manager recreates has no order: its total comes back from
        // the saved state.
        savedInstanceState?.let { orderModel.valorTotal = it.getSerializable("valorTotal") as Double? }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("valorTotal", orderModel.valorTotal)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOrderCheckPaymentBinding.inflate(inflater, container, false)
        binding.payCheckValue.text = getString(
            R.string.label_order_price,
            DecimalFormat(resources.getString(R.string.format_price)).format(orderModel.valorTotal)
        )
        return binding.root
    }
}
