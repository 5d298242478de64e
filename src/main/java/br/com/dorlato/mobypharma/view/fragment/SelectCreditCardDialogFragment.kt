/*
 * Bottom sheet that lists card brand JSON objects and reports taps through a listener supplied by
 * its caller. The cards, listener and radio-button mode come through the constructor.
 * onViewCreated copies the array into models and passes them to the adapter. selectCard then marks
 * the row whose "Bandeira" value matches the given card, so it is useful only after the view
 * exists.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.view.adapter.SelectCreditCardAdapter
import br.com.dorlato.mobypharma.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class SelectCreditCardDialogFragment(
    var objectBandeiras: JSONArray = JSONArray(),
    var onclick: SelectCreditCardAdapter.OnClickItem? = null,
    var useRadioButton: Boolean = false
) : BottomSheetDialogFragment() {
    /**
     * The adapter reads useRadioButton once, when the fragment is built; changing the property
     * later has no effect on it.
     */
    private var adapter = SelectCreditCardAdapter(useRadioButton)
    var models: ArrayList<JSONObject> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager recreates has lost its cards and listener: it closes,
        // and its screen adds or opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_credit_card_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = view.findViewById<RecyclerView>(R.id.listView)
        listView.adapter = adapter
        listView.layoutManager = GridLayoutManager(context, 1)
        onclick?.let {
            adapter.setOnClickItem(it)
        }
        // Reset on each view creation so that rebuilding the view does not duplicate cards.
        models = arrayListOf()
        objectBandeiras.let {
            for (i in 0 until it.length()) {
                models.add(objectBandeiras.getJSONObject(i))
            }
        }
        adapter.swap(models!!)
    }

    /**
     * Every row whose "Bandeira" equals the given card's is selected. With brands A and B loaded,
     * selecting B calls selectPosition(1). getString throws JSONException when either object lacks
     * that key.
     */
    fun selectCard(selected:JSONObject){
        models.forEachIndexed { index, element ->
            if(element.getString("Bandeira")==selected.getString("Bandeira")){
                adapter.selectPosition(index)
            }
        }
    }
}
