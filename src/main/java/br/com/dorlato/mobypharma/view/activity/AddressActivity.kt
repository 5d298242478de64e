/*
 * Lists the user's addresses from AddressViewModel in a single-column RecyclerView, in one of two
 * modes chosen by EXTRA_MODAL_SELECT. In list mode a tap opens AddressUpdateActivity; in select
 * mode a tap returns the address's local id as the activity result and closes. The loading
 * LiveData drives the mask, the refresh spinner and the add button. The number of loaded addresses
 * is kept in a LiveData that caps adding at maxAddressData. For the multi-branch zone type, the
 * first sync waits for the current zone from AccountViewModel.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.view.adapter.AddressAdapter
import br.com.dorlato.mobypharma.view.ui_custom.StandartSwipeRefreshLayout

class AddressActivity  : BaseActivity() {
    companion object {
        /**
         * Cap on stored addresses: with 9 or more loaded, the add button shows an error instead of
         * opening the insert screen.
         */
        const val maxAddressData = 9
        const val EXTRA_MODAL_SELECT = "EXTRA_MODAL_SELECT"
        const val EXTRA_MODAL_SELECTED_ID = "EXTRA_MODAL_SELECTED_ID"
        const val EXTRA_MODAL_SELECTED_API_ID = "EXTRA_MODAL_SELECTED_ID"
    }

    private lateinit var viewLoading: View
    private lateinit var listViewPagamentoOnline: RecyclerView
    private lateinit var refresh: StandartSwipeRefreshLayout
    private lateinit var btnAdd: Button
    private lateinit var viewModel: AddressViewModel

    /**
     * Set from the intent; it picks the title, the radio-button adapter and what a tap does.
     */
    private var modalSelect: Boolean = false
    /**
     * -1 means no preselected address; the list keeps nothing selected.
     */
    private var initialSelectedID: Long = -1L
    private var initialSelectedApiID: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        // The `!!` throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        listViewPagamentoOnline = findViewById(R.id.listViewPagamentoOnline)
        refresh = findViewById(R.id.refresh)
        btnAdd = findViewById(R.id.btnAdd)
        viewLoading = findViewById(R.id.viewLoading)

        val viewModelFactory = AddressViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[AddressViewModel::class.java]

        modalSelect = intent.getBooleanExtra(EXTRA_MODAL_SELECT, false)

        // Select mode switches the title, reads the preselected ids and uses radio buttons so the
        // current choice shows.
        val adapter = if (modalSelect) {
            title = getString(R.string.title_activity_address_select)

            initialSelectedID = intent.getLongExtra(EXTRA_MODAL_SELECTED_ID, -1)
            initialSelectedApiID = intent.getIntExtra(EXTRA_MODAL_SELECTED_ID, -1)

            AddressAdapter(useRadioButton = true)
        } else {
            AddressAdapter()
        }

        listViewPagamentoOnline.adapter = adapter
        listViewPagamentoOnline.layoutManager = GridLayoutManager(applicationContext, 1)
        listViewPagamentoOnline.setHasFixedSize(true)

        adapter.setOnClickItem(object: AddressAdapter.OnClickItem {
            override fun onClick(model: AddressModel) {
                // List mode opens the edit screen for the tapped address's local id.
                if (!modalSelect) {
                    val nextActivity = Intent(this@AddressActivity, AddressUpdateActivity::class.java)
                    nextActivity.putExtra("EXTRA_ID", model.id)

                    startActivityForResult(nextActivity, AddressFieldsActivity.resultCodeAddressFields)

                } else {
                    // Select mode hands back the local id under EXTRA_MODAL_SELECTED_ID with
                    // RESULT_OK and closes the screen.
                    val intent = Intent()
                    intent.putExtra(EXTRA_MODAL_SELECTED_ID, model.id)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })

        viewModel.loading.observe(this, Observer {
            // A null value counts as not loading.
            val isLoading = it == true

            val viewLoadingMask : View = viewLoading.findViewById(R.id.viewLoading_mask)
            viewLoadingMask.visibility = if (isLoading) View.VISIBLE else View.GONE

            refresh.isRefreshing = isLoading
            // Disabled while loading; syncAddresses turns it back on once a list arrives.
            btnAdd.isEnabled = !isLoading
        })

        viewModel.toastMessage.observe(this, { message ->
            if (message != null && message.isNotEmpty())
                showMessage(message)
        })

        viewModel.alertMessage.observe(this, { message ->
            if (message != null && message.isNotEmpty())
                showMessage(message)
        })

        // Starts at 0, so adding is allowed before the first list arrives.
        val countAddress = MutableLiveData<Int>()
        countAddress.value = 0

        // In multi-branch mode the sync starts only when the current zone emits, and runs again on
        // each emission; any pending alert from the account view model is shown first.
        if (ZoneSettings.type === ZoneSettings.Type.lojasmultifiliais) {
            val viewModelFactory = AccountViewModelFactory(application)
            val parentViewModel =
                ViewModelProvider(this, viewModelFactory)[AccountViewModel::class.java]

            parentViewModel.getCurrentZone().observe(this, Observer { zone ->
                parentViewModel.alertMessage.value?.let { showMessage(it) }

                syncAddresses(countAddress, adapter)
            })
        } else {
            syncAddresses(countAddress, adapter)
        }

        // The click listener is replaced on each count change so a click checks the latest count:
        // with 9 the error names the limit 9, with 8 it opens AddressInsertActivity.
        countAddress.observe(this, Observer{ countAddress ->
            btnAdd.setOnClickListener {
                if (countAddress == null || countAddress >= maxAddressData) {

                    var message = getString(R.string.error_address_max_data, maxAddressData.toString())
                    showMessage(message)
                } else {
                    val nextActivity = Intent(this, AddressInsertActivity::class.java)
                    startActivityForResult(nextActivity, 0)
                }
            }
        })

        refresh.setOnRefreshListener {
            // Pull-to-refresh runs the same sync as syncAddresses but observes no result here.
            viewModel.sync(true, true, true)
        }
    }

    /**
     * Runs a sync and, once it emits, observes the address list. On each list emission it picks
     * the preselected item, matching the local id first and the API id only when no local id was
     * given. For example, with initialSelectedID -1 and initialSelectedApiID 42, the first address
     * whose apiid is 42 is selected. It then swaps the list into the adapter, enables the add
     * button and stores the count. A null list throws at the `!!`.
     */
    fun syncAddresses( countAddress: MutableLiveData<Int>, addressAdapter: AddressAdapter) {
        viewModel.sync(true, true, true)
            .observe(this, Observer { it ->
                viewModel.list.observe(this, Observer { addresses ->
                    var selectedObj: AddressModel? = null

                    if (modalSelect) {
                        if (initialSelectedID != -1L) {
                            selectedObj = addresses!!
                                .filter { a -> a is AddressModel && a.id == initialSelectedID }
                                .firstOrNull() as AddressModel?
                        } else if(initialSelectedApiID != -1) {
                            selectedObj = addresses!!
                                .filter { a -> a is AddressModel && a.apiid == initialSelectedApiID }
                                .firstOrNull() as AddressModel?
                        }
                    }

                    addressAdapter.swap(addresses!!, selectedObj)
                    btnAdd.isEnabled = true
                    countAddress.value = addresses.size
                })
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow only closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AddressUpdateActivity sets this result code when its address fails to load.
        if (resultCode == AddressFieldsActivity.resultCodeAddressFields) {
            viewModel.list
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
