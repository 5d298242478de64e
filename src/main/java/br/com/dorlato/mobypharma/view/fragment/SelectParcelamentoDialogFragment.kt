/*
 * Shows a bottom sheet listing installment options held as JSON objects, and marks the one whose
 * "Id" equals the selected id. A caller passes the array with setObjectParcelamento and may later
 * change the choice with setObjectParcelamentoIdSelected. Each setter stores its value in a field
 * and posts true to a LiveData. The observers attached in onViewCreated do the work: one rebuilds
 * the whole list and swaps it into the adapter, and the other moves the "Selected" flag and
 * redraws only the rows it touched. Because LiveData keeps its last value, setters called before
 * the sheet is shown still take effect once the view exists.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.adapter.SelectParcelamentoAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONArray
import org.json.JSONObject

class SelectParcelamentoDialogFragment constructor(
    var _context: Context? = null,
    var onclick: SelectParcelamentoAdapter.OnClickItem? = null,
) : BottomSheetDialogFragment() {

    private lateinit var adapter: SelectParcelamentoAdapter
    private var parcelamentoIdSelected: String? = null

    /**
     * Holds the same JSONObject instances as objectParcelamento, so the "Selected" flags written
     * here also appear in the caller's array.
     */
    private var models = arrayListOf<JSONObject>()
    private val observerObjectParcelamento = MutableLiveData<Boolean>()
    private val observerparcelamentoIdSelected = MutableLiveData<Boolean>()
    private var objectParcelamento = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the fragment manager recreates has lost its entries and listener: it closes,
        // and its screen opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_parcelamento_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The context given to the constructor takes precedence; without one, the fragment's own
        // host context is used.
        adapter = SelectParcelamentoAdapter(_context ?: requireContext())

        val listView = view.findViewById<RecyclerView>(R.id.listView)
        listView.adapter = adapter
        listView.layoutManager = GridLayoutManager(context, 1)

        onclick?.let { adapter.setOnClickItem(it) }

        observerObjectParcelamento.observe(this) {
            if (it) {
                models = arrayListOf()
                // Walks indexes 0 to length-1; an empty array gives an empty range, and the
                // adapter receives an empty list.
                for ((index, parcelamento) in (0..objectParcelamento.length() - 1).withIndex()) {
                    val jp = objectParcelamento.getJSONObject(parcelamento)
                    jp.put("Selected", jp.getString("Id") == parcelamentoIdSelected)
                    models.add(jp)
                }
                adapter.swap(models)
            }
        }

        observerparcelamentoIdSelected.observe(this) {
            if (it) {
                var modelChangedDown = -1
                var modelChangedUp = -1
                // Example: with Ids a, b, c and a selected, choosing c clears index 0 (down = 0)
                // and sets index 2 (up = 2), so only rows 0 and 2 are redrawn. An id that matches
                // no row only clears the old selection.
                for ((i, model) in models.iterator().withIndex()) {
                    if (model.getString("Id") == parcelamentoIdSelected) {
                        models[i].put("Selected", true)
                        modelChangedUp = i
                        continue
                    }

                    if (model.getBoolean("Selected")) {
                        models[i].put("Selected", false)
                        modelChangedDown = i
                    }
                }

                if (modelChangedDown != -1) {
                    adapter.notifyItemChanged(modelChangedDown)
                }

                if (modelChangedUp != -1) {
                    adapter.notifyItemChanged(modelChangedUp)
                }
            }
        }
    }

    fun setObjectParcelamento(
        _objectParcelamento: JSONArray,
        idSelected: String? = null
    ) {
        objectParcelamento = _objectParcelamento
        parcelamentoIdSelected = idSelected
        observerObjectParcelamento.value = true
    }

    fun setObjectParcelamentoIdSelected(
        id: String
    ) {
        parcelamentoIdSelected = id
        observerparcelamentoIdSelected.value = true
    }
}
