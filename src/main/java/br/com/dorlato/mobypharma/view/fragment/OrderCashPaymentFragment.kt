/*
 * Lets the user type a cash amount for an order and shows the change due. The field accepts only
 * digits and treats the last two as cents. Each edit reformats the field, stores the amount in
 * cashValue, and shows the change against orderModel.valorTotal in labelExchange. The total is
 * saved to and restored from the instance state. onViewCreated must bind both views before
 * attaching the watcher, because the watcher writes to labelExchange.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.OrderModel
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat

class OrderCashPaymentFragment(var orderModel: OrderModel = OrderModel()) : Fragment() {
    /**
     * Last amount parsed from the field, in currency units (cents divided by 100). It stays 0.0
     * until the user edits the field, and afterTextChanged rewrites it on each edit.
     */
    var cashValue: Double = 0.0

    protected lateinit var inputCashValue: TextInputEditText
    protected lateinit var labelExchange: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the fragment manager recreates has no order: its total comes back from
        // the saved state.
        savedInstanceState?.let { orderModel.valorTotal = it.getSerializable("valorTotal") as Double? }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a Serializable so a null total is kept and read back as Double? in onCreate.
        outState.putSerializable("valorTotal", orderModel.valorTotal)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_cash_payment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputCashValue = view.findViewById(R.id.inputCashValue)
        labelExchange = view.findViewById(R.id.labelExchange)
        // Attached only after labelExchange is assigned, since the first edit's afterTextChanged
        // writes to it.
        setupMaskMoney(inputCashValue)
    }

    fun setupMaskMoney(editText: EditText) {

        editText.addTextChangedListener(object : TextWatcher {
            // Skips the change event caused by our own setText call
            var isUpdating = false

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // setText calls this watcher again for the formatted text, so one skipped call per
                // reformat keeps the pair of calls from looping.
                if (isUpdating) {
                    isUpdating = false
                    return
                }
                // Every non-digit is removed, so separators and symbols are dropped and the digits
                // are read as cents. Typing 1, 2, 5 gives "125", which is formatted as 1.25 with
                // the format_price pattern.
                val replace = "[^0-9]*".toRegex()
                val cleanString = s.replace(replace, "")
                val parsed = cleanString.toDoubleOrNull() ?: 0.0
                val formatted = DecimalFormat(resources.getString(R.string.format_price)).format(parsed / 100)
                isUpdating = true
                editText.setText(formatted)
                // Puts the cursor at the end so the next digit is appended to the amount.
                editText.setSelection(formatted.length)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                val cleanString = s.toString().replace("[^0-9]*".toRegex(), "")
                val parsed = (cleanString.toDoubleOrNull() ?: 0.0) / 100
                // valorTotal must be non-null before the first edit, or this throws.
                val exchange = parsed - orderModel.valorTotal!!

                cashValue = parsed

                // Example: cash 50.00 against a total of 42.30 shows 7.70. Cash equal to or below
                // the total shows zero, never a negative change.
                if (exchange > 0) {
                    labelExchange.setText(
                        getString(
                            R.string.label_order_price,
                            DecimalFormat(resources.getString(R.string.format_price)).format(exchange)
                        )
                    )
                } else {
                    labelExchange.setText(
                        getString(
                            R.string.label_order_price,
                            DecimalFormat(resources.getString(R.string.format_price)).format(0L)
                        )
                    )
                }
            }
        })
    }
}
