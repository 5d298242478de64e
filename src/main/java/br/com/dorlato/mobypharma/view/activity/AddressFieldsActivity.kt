/*
 * Drives an address form: it binds the fields, builds state and city lists from bundled JSON
 * assets, fills the form from a CEP lookup and saves the result through AddressViewModel. The two
 * lists each start with a hint entry at index 0, so every spinner position is also an index into
 * arrayEstados. Choosing a state rebuilds the city list, and a city name waiting in
 * selectCityAfterState is selected once that list exists. onCreate must run before the protected
 * init methods, which are not called in this class and rely on the views and arrays it prepares.
 * The saving flag and the view model's loading value together decide whether the loading mask is
 * shown.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumAddressTypeUtil
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.data.model.AddressModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONArray
import org.json.JSONObject

open class AddressFieldsActivity : BaseActivity() {
    /**
     * Set on each save click and cleared on each save result; the loading observer ORs it with the
     * view model's loading value.
     */
    private var saving = false
    protected lateinit var inputAddress: TextInputEditText
    protected lateinit var inputCep: TextInputEditText
    protected lateinit var inputNumber: TextInputEditText
    protected lateinit var inputNeighborhood: TextInputEditText
    protected lateinit var inputComplement: TextInputEditText
    private lateinit var spinnerAddressType: Spinner
    private lateinit var spinnerAddressState: Spinner
    private lateinit var spinnerAddressCity: Spinner
    private lateinit var btnSave: Button

    private lateinit var viewLoading: View
    private lateinit var inputLayoutAddress: TextInputLayout
    private lateinit var inputLayoutNumber: TextInputLayout
    private lateinit var inputLayoutComplement: TextInputLayout
    private lateinit var inputLayoutNeighborhood: TextInputLayout
    private lateinit var layoutSpiAddressType: LinearLayout
    private lateinit var layoutSpiAddressState: LinearLayout
    private lateinit var layoutSpiAddressCity: LinearLayout

    private lateinit var jsCidades: JSONArray
    private lateinit var jsEstados: JSONArray
    private lateinit var jsonObjectEstadoEmpty: JSONObject
    private lateinit var jsonObjectCidadeEmpty: JSONObject
    /**
     * Starts as the home type and is replaced by initAddressType and its spinner listener.
     */
    private var selectedAddressTypeId: Int = EnumAddressTypeUtil.AddressId.home.addressId
    /**
     * Holds the hint object at index 0, then every entry of jsEstados in asset order, so state
     * spinner position i is arrayEstados index i.
     */
    private var arrayEstados: JSONArray = JSONArray()
    /**
     * Holds the city hint, then every city; initStateAndCity lists all of them until a state
     * selection filters the list.
     */
    private var arrayCidades: JSONArray = JSONArray()
    private var initialAddressTypePosition: Int = 0
    private var initialAddressStatePosition: Int = 0
    /**
     * A city name waiting for the selected state's city list, which selectPendingCity picks and
     * then clears. It must be set before the state selection changes.
     */
    private var selectCityAfterState: String? = null
    /**
     * True while a CEP lookup is pending; text changes made in that time are ignored, including
     * the branch that hides and clears the fields.
     */
    private var callingApiCep: Boolean = false
    private var stringUtil: StringUtil = StringUtil(this.application)
    protected lateinit var viewModel: AddressViewModel
    /**
     * initStateAndCity appends state names here and never clears the list.
     */
    private var estadosStrings: ArrayList<String> = arrayListOf()
    private lateinit var adapterEstados: ArrayAdapter<String>


    companion object {
        const val extraID = "EXTRA_ID"
        // Passed to setResult only after a save returns a non-zero id.
        val resultCodeAddressFields = 10
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity's theme provides no action bar.
        setContentView(R.layout.activity_address_update)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.inputCep = findViewById(R.id.inputCep)
        this.viewLoading = findViewById(R.id.viewLoading)
        this.inputAddress = findViewById(R.id.inputAddress)
        this.inputNumber = findViewById(R.id.inputNumber)
        this.inputComplement = findViewById(R.id.inputComplement)
        this.inputNeighborhood = findViewById(R.id.inputNeighborhood)
        this.spinnerAddressState = findViewById(R.id.spinnerAddressState)
        this.spinnerAddressType = findViewById(R.id.spinnerAddressType)
        this.spinnerAddressCity = findViewById(R.id.spinnerAddressCity)
        this.layoutSpiAddressType = findViewById(R.id.layoutSpiAddressType)

        this.inputLayoutAddress = findViewById(R.id.inputLayoutAddress)
        this.inputLayoutNumber = findViewById(R.id.inputLayoutNumber)
        this.inputLayoutComplement = findViewById(R.id.inputLayoutComplement)
        this.inputLayoutNeighborhood = findViewById(R.id.inputLayoutNeighborhood)
        this.layoutSpiAddressState = findViewById(R.id.layoutSpiAddressState)
        this.layoutSpiAddressCity = findViewById(R.id.layoutSpiAddressCity)
        this.btnSave = findViewById(R.id.btnSave)
        this.setupMaskCEP(this.inputCep)
        // Both asset arrays are parsed in full inside onCreate, before the view model is created.
        var jsonEstados = this.readJSONFromAsset("estados.json")
        this.jsEstados = JSONArray(jsonEstados)
        var jsonCidades = this.readJSONFromAsset("cidades.json")
        this.jsCidades = JSONArray(jsonCidades)
        var hintSelect = applicationContext.getString(R.string.hint_select)
        // The hint state has ID "0" and an empty Sigla. The state listener checks ID 0 to show
        // hint_select_state, and an empty Sigla matches an empty initialState or an empty
        // looked-up estado.
        val estadoEmptyText =
            "{\"ID\": \"0\",\"Sigla\": \"\",\"Nome\": \"" + hintSelect + "\"}"
        this.jsonObjectEstadoEmpty = JSONObject(estadoEmptyText)
        val hintSelectState = applicationContext.getString(R.string.hint_select_state)
        // The hint city has an empty Estado, so the state listener's filter skips it unless a
        // state has an empty ID.
        val cidadeEmptyText =
            "{\"ID\": \"0\",\"Estado\": \"\",\"Nome\": \"" + hintSelectState + "\"}"
        this.jsonObjectCidadeEmpty = JSONObject(cidadeEmptyText)
        // The hint goes in first so position 0 means nothing chosen. Save maps that position to an
        // empty Sigla.
        this.arrayEstados.put(this.jsonObjectEstadoEmpty)
        for (i in 0 until this.jsEstados.length()) {
            this.arrayEstados.put(this.jsEstados.getJSONObject(i))
        }
        this.arrayCidades.put(this.jsonObjectCidadeEmpty)
        for (i in 0 until this.jsCidades.length()) {
            this.arrayCidades.put(this.jsCidades.getJSONObject(i))
        }

        viewModel = ViewModelProviders.of(this, AddressViewModelFactory(application)).get(
            AddressViewModel::class.java
        )
        // A null loading value counts as false. A change to saving alone does not redraw the mask
        // until loading emits again.
        this.viewModel.loading.observe(this, Observer {
            val visibleLoading: Boolean = it == true || this.saving
            this.viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility =
                if (visibleLoading) View.VISIBLE else View.GONE
            this.viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility =
                if (visibleLoading) View.VISIBLE else View.GONE
        })

        // The toast and alert channels both go through showMessage; null or empty strings are
        // dropped.
        this.viewModel.toastMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) this.showMessage(it)
        })

        this.viewModel.alertMessage.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                this.showMessage(it)
            }
        })
    }



    /**
     * The Up arrow finishes without calling setResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Text fields collapse with GONE, but the spinner layouts use INVISIBLE and keep their space.
     * The CEP field is never hidden.
     */
    protected fun changeVisibilityInputs(visible: Boolean) {
        val visibleInputs: Int = if (visible) View.VISIBLE else View.GONE
        val visibleLayout: Int = if (visible) View.VISIBLE else View.INVISIBLE
        this.layoutSpiAddressType.visibility = visibleLayout
        this.inputLayoutAddress.visibility = visibleInputs
        this.inputLayoutNumber.visibility = visibleInputs
        this.inputLayoutComplement.visibility = visibleInputs
        this.inputLayoutNeighborhood.visibility = visibleInputs
        this.layoutSpiAddressState.visibility = visibleLayout
        this.layoutSpiAddressCity.visibility = visibleLayout
    }

    /**
     * Selects selectCityAfterState in the city list and clears it. The list always starts with the
     * hint, so with no matching name the selection stays at position 0. With duplicate names, the
     * last match wins.
     */
    private fun selectPendingCity() {
        // With no adapter, this returns before clearing selectCityAfterState, so the pending name
        // stays.
        val cityAdapter = this.spinnerAddressCity.adapter ?: return
        var position = 0
        for (c in 0 until cityAdapter.count) {
            if (cityAdapter.getItem(c).toString() == this.selectCityAfterState?.trim()) position = c
        }
        this.spinnerAddressCity.setSelection(position)
        this.selectCityAfterState = null
    }

    /**
     * Clears everything except the CEP and the address type. Resetting the state to 0 lets the
     * state listener rebuild the city list with the state hint whenever the position actually
     * changes.
     */
    private fun clearInputs() {
        this.inputAddress.setText("")
        this.inputNumber.setText("")
        this.inputComplement.setText("")
        this.inputNeighborhood.setText("")
        this.spinnerAddressState.setSelection(0)
        this.spinnerAddressCity.setSelection(0)
    }

    /**
     * Adds a watcher each time it is called, so it should run once per activity.
     */
    protected fun initInputCep() {
        this.inputCep.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Empty text is ignored, so fully erasing the CEP leaves the fields as they were.
                if (s != null && s.isNotEmpty() && !this@AddressFieldsActivity.callingApiCep) {
                    val cepOnlyNumbers = this@AddressFieldsActivity.stringUtil.onlyNumbers("$s")
                    // Only exactly 8 characters after onlyNumbers trigger a lookup. Any other
                    // non-empty length hides and clears the fields.
                    if (cepOnlyNumbers.length == 8) {
                        this@AddressFieldsActivity.callingApiCep = true
                        // Each qualifying edit observes a new LiveData tied to the activity
                        // lifecycle. These observers are never removed, so a later emission on one
                        // runs this block again.
                        val modelCep = this@AddressFieldsActivity.viewModel.getByCep(cepOnlyNumbers, true)
                        modelCep.observe(this@AddressFieldsActivity, Observer {
                            // Cleared for every result, including null, so the next edit can start
                            // a new lookup.
                            this@AddressFieldsActivity.callingApiCep = false
                            // Read before clearInputs resets the state spinner to 0, so the
                            // comparison below uses the state the listener last reported.
                            val previousStatePosition =
                                this@AddressFieldsActivity.spinnerAddressState.selectedItemPosition
                            this@AddressFieldsActivity.clearInputs()
                            this@AddressFieldsActivity.changeVisibilityInputs(true)
                            // A null result leaves the fields cleared but visible for manual
                            // entry.
                            if (it != null) {
                                this@AddressFieldsActivity.inputAddress.setText(it.logradouro)
                                this@AddressFieldsActivity.inputNeighborhood.setText(it.bairro)
                                val lastIndex = this@AddressFieldsActivity.arrayEstados.length() - 1
                                for (i in 0..lastIndex) {
                                    val jsonObject = this@AddressFieldsActivity.arrayEstados.getJSONObject(i)
                                    // Every index is scanned, and each Sigla match sets the
                                    // pending city and the selection, so the last match wins.
                                    if (jsonObject.getString("Sigla") == it.estado) {
                                        this@AddressFieldsActivity.selectCityAfterState =
                                            it.cidade
                                        // The pending city is set before this line so the state
                                        // listener finds it when the selection is reported.
                                        this@AddressFieldsActivity.spinnerAddressState.setSelection(
                                            i
                                        )
                                        // Same state as before: the listener does not run, so
                                        // the city is picked here from the current city list.
                                        if (i == previousStatePosition) {
                                            this@AddressFieldsActivity.selectPendingCity()
                                        }
                                    }
                                }
                            }
                        })
                    } else {
                        // Example: after typing 7 of 8 digits the fields are hidden and emptied.
                        // The eighth digit triggers the lookup.
                        this@AddressFieldsActivity.changeVisibilityInputs(false)
                        this@AddressFieldsActivity.clearInputs()
                    }
                }
            }

        })
    }

    /**
     * initValue is compared with each type's addressId. The last match sets the initial position.
     * With no match, the position keeps its earlier value, which is 0 on the first call.
     */
    protected fun initAddressType(initValue: Int = 0) {
        val addressTypeList = EnumAddressTypeUtil.getList()
        var list: ArrayList<String> = arrayListOf()
        addressTypeList.forEachIndexed { index, el ->
            list.add(el.getValue(EnumAddressTypeUtil.AddressKeys.label.addressKey).toString())
            // The label list and addressTypeList share one order, so a spinner position indexes
            // addressTypeList directly.
            if (el.getValue(EnumAddressTypeUtil.AddressKeys.addressId.addressKey) == initValue) {
                this@AddressFieldsActivity.initialAddressTypePosition =
                    index
            }
        }
        // This takes the first type's id whatever initValue is, and it throws if the list is
        // empty. The selection listener then replaces it with the id at
        // initialAddressTypePosition.
        this@AddressFieldsActivity.selectedAddressTypeId =
            addressTypeList.first().getValue(EnumAddressTypeUtil.AddressKeys.addressId.addressKey).toString().toInt()
        val adapter = ArrayAdapter(
            this@AddressFieldsActivity,
            android.R.layout.simple_spinner_item,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        this@AddressFieldsActivity.spinnerAddressType.adapter = adapter
        this@AddressFieldsActivity.spinnerAddressType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>,
                    p1: View,
                    p2: Int, p3: Long
                ) {
                    // The chosen position is mapped back to its addressId, converted through
                    // toString and then to Int.
                    val value = addressTypeList.get(p2)
                    this@AddressFieldsActivity.selectedAddressTypeId = value.getValue(EnumAddressTypeUtil.AddressKeys.addressId.addressKey).toString().toInt()
                }

                // With no selection, this falls back to home, matching the field's starting value.
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    this@AddressFieldsActivity.selectedAddressTypeId =
                        EnumAddressTypeUtil.AddressId.home.addressId
                }

            }
        this@AddressFieldsActivity.spinnerAddressType.setSelection(this@AddressFieldsActivity.initialAddressTypePosition)
    }

    /**
     * initialState is compared with Sigla and initialCity with the city Nome. Empty defaults leave
     * the state at position 0 and choose no city.
     */
    protected fun initStateAndCity(initialState: String = "", initialCity: String = "") {
        var list: ArrayList<String> = arrayListOf()
        for (i in 0 until this.arrayCidades.length()) {
            val obj: JSONObject = arrayCidades.getJSONObject(i)
            list.add(obj.getString("Nome"))
        }
        // city
        val adapter = ArrayAdapter<String>(
            this@AddressFieldsActivity,
            android.R.layout.simple_spinner_item, list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        // This adapter is filled with every city at first. The state listener below clears and
        // refills this same adapter.
        this.spinnerAddressCity.adapter = adapter
        // state
        for (i in 0 until this.arrayEstados.length()) {
            val jsonObject = this.arrayEstados.getJSONObject(i)
            this.estadosStrings.add(jsonObject.getString("Nome"))
            // An empty initialState matches the hint's empty Sigla, giving position 0. Otherwise
            // the last state with that Sigla wins.
            if (jsonObject.getString("Sigla") == initialState) {
                this.initialAddressStatePosition = i
            }
        }

        this.adapterEstados = ArrayAdapter(
            this@AddressFieldsActivity,
            android.R.layout.simple_spinner_item,
            this.estadosStrings
        )
        this.adapterEstados.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        this.spinnerAddressState.adapter = this.adapterEstados
        this.spinnerAddressState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                p1: View,
                index: Int,
                p3: Long
            ) {
                // The index points into arrayEstados because estadosStrings was built in the same
                // order, starting empty.
                val jsonObject = this@AddressFieldsActivity.arrayEstados.getJSONObject(index)
                var list: ArrayList<String> = arrayListOf()
                var idEstado: String = jsonObject.getString("ID")
                // Example: the hint state has ID "0", so the list opens with hint_select_state.
                // Any other state opens with hint_select, followed by the cities whose Estado
                // equals that state's ID string.
                var selectText = if (idEstado.toInt() == 0) R.string.hint_select_state else R.string.hint_select
                list.add(getString(selectText))
                // Every city is scanned on every state change, and the filtered list keeps asset
                // order.
                for (i in 0 until this@AddressFieldsActivity.arrayCidades.length()) {
                    val obj: JSONObject = this@AddressFieldsActivity.arrayCidades.getJSONObject(i)
                    var estadoEquals: Boolean =
                        obj.getString("Estado") == jsonObject.getString("ID")
                    if (estadoEquals) {
                        list.add(obj.getString("Nome"))
                    }
                }
                adapter.clear()
                adapter.addAll(list)
                adapter.notifyDataSetChanged()
                // A pending city is consumed here. Otherwise the city resets to the hint so a city
                // from the previous state never stays selected.
                if (!this@AddressFieldsActivity.selectCityAfterState.isNullOrEmpty()) {
                    this@AddressFieldsActivity.selectPendingCity()
                } else {
                    this@AddressFieldsActivity.spinnerAddressCity.setSelection(0)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        // With no initialState, no selection is forced here and any initialCity is ignored.
        if (initialState.isNotEmpty()) {
            if (initialCity.isNotEmpty()) {
                // The city is set before the state so the listener can select it. If the state is
                // already at initialAddressStatePosition, no callback is reported and the city
                // stays pending.
                this.selectCityAfterState = initialCity
            }
            this.spinnerAddressState.setSelection(this.initialAddressStatePosition)
        }
    }

    /**
     * addressId and addressApiId are copied unchanged into the saved model.
     */
    protected fun initBtnSave(addressId: Long = 0, addressApiId: Int? = null) {
        this.btnSave.setOnClickListener { btn: View ->
            this@AddressFieldsActivity.saving = true
            var cityString: String = this@AddressFieldsActivity.spinnerAddressCity.selectedItem.toString()
            // Both hint texts count as no city, so a hint is never saved as a city name.
            cityString = if (cityString == this@AddressFieldsActivity.getString(R.string.hint_select) ||
                cityString == this@AddressFieldsActivity.getString(R.string.hint_select_state)
            ) "" else cityString
            val cepString: String = this@AddressFieldsActivity.inputCep.text.toString()
            val addressString: String = this@AddressFieldsActivity.inputAddress.text.toString()
            val numberString: String = this@AddressFieldsActivity.inputNumber.text.toString()
            val neighborhoodString: String = this@AddressFieldsActivity.inputNeighborhood.text.toString()
            // The state comes from the spinner position through arrayEstados, so the hint saves as
            // an empty Sigla.
            val stateString: String = this@AddressFieldsActivity.arrayEstados.getJSONObject(this@AddressFieldsActivity.spinnerAddressState.selectedItemPosition).getString("Sigla")
            val complementString: String = this@AddressFieldsActivity.inputComplement.text.toString()

            val newModel = AddressModel(
                id = addressId,
                idApi = addressApiId,
                cep = cepString,
                address = addressString,
                number = numberString,
                neighborhood = neighborhoodString,
                city = cityString,
                addressState = stateString,
                complement = complementString,
                addressTypeId = this@AddressFieldsActivity.selectedAddressTypeId,
                false
            )
            // Each click observes a new LiveData. Only a non-null model with a non-zero id sets
            // the result code and finishes the activity.
            this@AddressFieldsActivity.viewModel.saveAddress(newModel).observe(this, Observer {
                if (it != null && it.id != 0L) {
                    println("SyncAddress endereço salvo com id" + it.id)
                    this@AddressFieldsActivity.setResult(AddressFieldsActivity.resultCodeAddressFields)
                    this@AddressFieldsActivity.finish()
                }
                // Cleared on every emission, including failures, so the loading mask can hide
                // again.
                this@AddressFieldsActivity.saving = false
            })
        }
    }


}
