/*
 * Shows the signed-in user's orders in a single-column list and routes item taps, long presses and
 * filter choices to the order detail screen or to a repeat-order request. The adapter, view model,
 * dialogs and LiveData all belong to MainActivity and are shared with it. Orders emitted by the
 * view model are cached in listOrders, and getOrders builds per-status subsets and counts from
 * that cache, writes the counts to MainActivity and swaps the selected subset into the adapter.
 * sync asks the view model for a network sync and rebuilds the list one second after it reports
 * back, while filter changes and DB-only refreshes rebuild from the cache without syncing. Two
 * flags, forceLoadingOnRefresh and swipeAnimateEnabled, carry state from a refresh request to the
 * next getOrders run.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import br.com.dorlato.app.view.adapter.OrderAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.databinding.FragmentOrderBinding
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.OrderDetailActivity
import br.com.dorlato.mobypharma.view.activity.OrderReceivedActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.adapter.holder.OrderHolder

class OrderFragment : Fragment() {

    private lateinit var binding: FragmentOrderBinding
    /**
     * Host activity, cast in onCreateView, so attaching this fragment to any other activity throws
     * ClassCastException; everything in onViewCreated relies on it being set first.
     */
    private lateinit var parentAct: MainActivity

    /**
     * Set after a successful repeat so the loading mask stays up even when the view model reports
     * not loading; the next getOrders clears it and resets the view model's loading flag.
     */
    private var forceLoadingOnRefresh = false
    /**
     * Set when orderRefreshObserver fires. It is cleared only inside the delayed swipe animation
     * in getOrders, so it stays armed until a run where the first selected item is an OrderModel
     * and the tour was viewed.
     */
    private var swipeAnimateEnabled = false

    /**
     * Last list emitted by the view model; getOrders reads only this cache, so it reflects
     * whatever arrived before it runs.
     */
    private var listOrders = listOf<IModel>()
    /**
     * Current filter key; getOrders treats any value other than the all and calculated keys as the
     * paid filter.
     */
    private var filterOrder = "FILTER_ALL_SELECTED"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        parentAct = (activity as MainActivity)
        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listViewPagamentoOnline.adapter = parentAct.orderAdapter
        // A span count of 1 gives a single-column grid.
        binding.listViewPagamentoOnline.layoutManager = GridLayoutManager(parentAct.applicationContext, 1)
        binding.listViewPagamentoOnline.setHasFixedSize(true)

        parentAct.orderAdapter.setOnClickItem(object : OrderAdapter.OnClickItem {
            override fun onClick(model: OrderModel) {
                openOrder(model)
            }
        })


        parentAct.orderAdapter.setOnPayClickItem(object : OrderAdapter.OnPayClickItem {
            override fun onClick(model: OrderModel) {
                openOrder(model, "PAYMENT")
            }
        })

        parentAct.orderAdapter.setOnRepeatClickItem(object : OrderAdapter.OnRepeatClickItem {
            override fun onClick(model: OrderModel) {
                repeatOrder(model.apiid)
            }
        })


        parentAct.orderAdapter.setOnDetailClickItem(object : OrderAdapter.OnDetailClickItem {
            override fun onClick(model: OrderModel) {
                openOrder(model)
            }
        })


        parentAct.orderAdapter.setOnMessageClickItem(object : OrderAdapter.OnMessageClickItem {
            override fun onClick(model: OrderModel) {
                openOrder(model, "MESSAGES")
            }
        })


        parentAct.orderAdapter.setOnLongClickItem(object : OrderAdapter.OnLongClickItem {
            override fun onLongClick(model: OrderModel) {
                // The four dialog listeners are rebound on every long press so they capture the
                // model that was pressed before the shared dialog is shown.
                parentAct.orderActionDialog.setOnClickDetailListener(object : OrderActionDialogFragment.OnClickListener {
                    override fun onClick() {
                        openOrder(model)
                    }
                })
                parentAct.orderActionDialog.setOnClickMessageListener(object : OrderActionDialogFragment.OnClickListener {
                    override fun onClick() {
                        openOrder(model, "MESSAGES")
                    }
                })
                parentAct.orderActionDialog.setOnClickPayListener(object : OrderActionDialogFragment.OnClickListener {
                    override fun onClick() {
                        openOrder(model, "PAYMENT")
                    }
                })
                parentAct.orderActionDialog.setOnClickRepeatListener(object : OrderActionDialogFragment.OnClickListener {
                    override fun onClick() {
                        repeatOrder(model.apiid)
                    }
                })
                parentAct.orderActionDialog.setModel(model)
                parentAct.orderActionDialog.show(
                    parentAct.supportFragmentManager,
                    parentAct.orderActionDialog.tag
                )
            }
        })

        parentAct.orderFilterDialog.setOnClickAllListener(object : OrderFilterDialogFragment.OnClickListener {
            override fun onClick() {
                // Filter changes rebuild from the cached listOrders without a network sync, after
                // telling the dialog which key is now active.
                filterOrder = "FILTER_ALL_SELECTED"
                parentAct.orderFilterDialog.setFilterSelected(filterOrder)
                getOrders()
            }
        })

        parentAct.orderFilterDialog.setOnClickCalculatedListener(object :
            OrderFilterDialogFragment.OnClickListener {
            override fun onClick() {
                filterOrder = "FILTER_CALCULATED_SELECTED"
                parentAct.orderFilterDialog.setFilterSelected(filterOrder)
                getOrders()
            }
        })

        parentAct.orderFilterDialog.setOnClickPaidListener(object : OrderFilterDialogFragment.OnClickListener {
            override fun onClick() {
                filterOrder = "FILTER_PAID_SELECTED"
                parentAct.orderFilterDialog.setFilterSelected(filterOrder)
                getOrders()
            }
        })

        // Only caches the list; rendering waits until getOrders runs.
        parentAct.orderViewModel.getList(false, false).observe(
            viewLifecycleOwner,
            { it ->
                listOrders = it
            }
        )


        // A refresh request arms the swipe hint and runs a full sync; repeatOrder posts true here
        // after a successful repeat.
        parentAct.orderRefreshObserver.observe(viewLifecycleOwner, {
            swipeAnimateEnabled = true
            sync()
        })

        // Rebuilds from the cache only, with no sync.
        parentAct.orderRefreshObserverOnlyDB.observe(viewLifecycleOwner, {
            getOrders()
        })

        parentAct.orderViewModel.loading.observe(viewLifecycleOwner, {
            // Loading shows if the view model is loading or a repeat forced it, so it=false with
            // forceLoadingOnRefresh=true still shows the mask and spinner; the combined value is
            // also published to MainActivity.
            val loading = (it || forceLoadingOnRefresh)
            parentAct.orderLoading.value = loading

            binding.viewLoading.viewLoadingMask.visibility = if (loading) View.VISIBLE else View.GONE
            binding.refresh.isRefreshing = loading
        })


        binding.refresh.setOnRefreshListener {
            sync()
        }

        if (UserPrefs(parentAct.applicationContext).logged) {
            binding.layoutError.visibility = View.GONE
            binding.refresh.visibility = View.VISIBLE

            // For this zone type, sync waits for the current zone and runs again on each zone
            // emission; any other type syncs once right away.
            if (ZoneSettings.type == ZoneSettings.Type.lojasmultifiliais) {
                val accountVM = ViewModelProvider(
                    this,
                    AccountViewModelFactory(requireActivity().application)
                ).get(AccountViewModel::class.java)
                // Account alert messages are shown only when non-empty.
                accountVM.alertMessage.observe(viewLifecycleOwner, { message ->
                    if (!message.isNullOrEmpty())
                        parentAct.showMessage(message)
                })
                accountVM.getCurrentZone().observe(viewLifecycleOwner, {
                    sync()
                })

            } else {
                sync()
            }

        } else {
            // Signed-out users see the error layout instead of the list, and its button opens
            // sign-in.
            binding.layoutError.visibility = View.VISIBLE
            binding.refresh.visibility = View.GONE

            binding.btnErrorAction.setOnClickListener {
                startActivityForResult(
                    Intent(parentAct.applicationContext, SignInActivity::class.java),
                    0
                )
            }
        }
    }

    /**
     * Splits listOrders into unread, calculated and paid subsets, where paid covers paid awaiting
     * production, ready awaiting delivery and delivered, then writes their sizes to MainActivity's
     * counters and swaps the subset for filterOrder into the adapter. Example: 5 orders with 1
     * unread, 2 calculated and 0 paid give counters 1, 2 and 0 and an all-count of 5; under the
     * paid filter the adapter receives the view model's no-data list.
     */
    private fun getOrders() {
        var orders: MutableList<IModel> = ArrayList()

        var ordersCalculated: MutableList<IModel> = ArrayList()
        var ordersPayd: MutableList<IModel> = ArrayList()

        if (listOrders.isNotEmpty()) {
            orders =
                listOrders.filter { it is OrderModel && it.pedidoLido() == false }
                    .toMutableList()
            ordersCalculated =
                listOrders.filter { it is OrderModel && it.statusPedidoId == EnumOrderUtil.OrderStatusId.calculado.orderStatusId }
                    .toMutableList()
            ordersPayd =
                listOrders.filter {
                    it is OrderModel && (it.statusPedidoId == EnumOrderUtil.OrderStatusId.pago_aguardando_producao.orderStatusId
                            || it.statusPedidoId == EnumOrderUtil.OrderStatusId.pronto_aguardando_entrega.orderStatusId
                            || it.statusPedidoId == EnumOrderUtil.OrderStatusId.entregue.orderStatusId)
                }.toMutableList()
        }

        // Counts are taken before empty subsets are replaced by the no-data list, so those
        // placeholder items are never counted.
        parentAct.orderCountNaoLidos.value = orders.size
        parentAct.orderCountCalculated.value = ordersCalculated.size
        parentAct.orderCountPaid.value = ordersPayd.size

        if (orders.isEmpty()) {
            orders = parentAct.orderViewModel.emptyList(R.string.label_order_no_data)
        }

        if (ordersCalculated.isEmpty()) {
            ordersCalculated = parentAct.orderViewModel.emptyList(R.string.label_order_no_data)
        }

        if (ordersPayd.isEmpty()) {
            ordersPayd = parentAct.orderViewModel.emptyList(R.string.label_order_no_data)
        }

        val ordersSelected: List<IModel> = when (filterOrder) {
            "FILTER_ALL_SELECTED" -> {
                // The all filter passes listOrders as it is, even when empty, rather than a
                // no-data list.
                listOrders
            }
            "FILTER_CALCULATED_SELECTED" -> {
                ordersCalculated
            }
            else -> {
                ordersPayd
            }
        }
        parentAct.orderAdapter.swap(ordersSelected, false)

        // The first element decides whether the list holds real orders. If the list is empty or
        // starts with another IModel, the all-count is 0 and the adapter is only refreshed, with
        // no search filter applied.
        if (listOrders.isNotEmpty() && listOrders[0] is OrderModel) {
            parentAct.orderAdapter.filter.filter(parentAct.querySearchOrder)
            parentAct.orderCountAll.value = listOrders.size
        } else {
            //SEM PEDIDOS
            parentAct.orderCountAll.value = 0
            parentAct.orderAdapter.notifyDataSetChanged()
        }

        // Ends the forced loading started by repeatOrder now that the list has been rebuilt.
        if (forceLoadingOnRefresh) {
            forceLoadingOnRefresh = false
            parentAct.orderViewModel.loading.value = false
        }

        if (swipeAnimateEnabled) {
            if (ordersSelected.firstOrNull() is OrderModel && UserPrefs(parentAct.applicationContext).tourOrderViewed) {
                // Handler() binds to the calling thread's Looper, here the main thread. Row 0's
                // holder is fetched 300 ms later; if it is missing or not an OrderHolder, nothing
                // animates, but the flag is still cleared.
                val h = Handler()
                h.postDelayed({
                    val holder =
                        parentAct.orderAdapter.getHolder(0) as? OrderHolder
                    holder?.animateSwipe(parentAct.applicationContext)
                    swipeAnimateEnabled = false
                }, 300)
            }
        }
    }

    private fun sync() {
        // Each call adds another observer to the LiveData returned by the view model's sync. On
        // any emission, whatever its value, the list is rebuilt and loading is cleared one second
        // later.
        parentAct.orderViewModel.sync(true, true, false)
            .observe(
                viewLifecycleOwner,
                {
                    val h = Handler()
                    h.postDelayed({
                        getOrders()
                        parentAct.orderViewModel.loading.value = false
                    }, 1000)

                })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Asks for confirmation, then requests a repeat of the order. On success it forces the loading
     * state, opens OrderReceivedActivity with request code 310 and posts true to
     * orderRefreshObserver, which syncs and arms the swipe hint. On failure it shows the view
     * model's alert message; a null id skips the request and shows the standard error.
     */
    fun repeatOrder(orderApiID: Int? = null) {
        parentAct.confirm(
            getString(R.string.label_order_repeat_title),
            getString(R.string.label_order_repeat_confirm),
            R.string.btn_ok,
            { _, _ ->
                if (orderApiID != null) {
                    parentAct.orderViewModel.repeatOrder(orderApiID).observe(viewLifecycleOwner, {
                        if (it) {
                            forceLoadingOnRefresh = true
                            parentAct.openActivity(
                                OrderReceivedActivity::class.java,
                                310
                            )
                            parentAct.orderRefreshObserver.setValue(true)
                        } else {
                            // Falls back to the standard error when the view model left no
                            // message.
                            var message = parentAct.orderViewModel.alertMessage.value
                            if (message.isNullOrEmpty())
                                message = getString(R.string.error_standard_request)
                            parentAct.showMessage(message)
                        }
                    })
                } else {
                    val message = getString(R.string.error_standard_request)
                    parentAct.showMessage(message)
                }

            }
        )
    }

    /**
     * Opens the detail screen for the order's apiid. The action, PAYMENT or MESSAGES from the
     * callers here, is added as ACTION only when non-empty, so null or an empty string opens the
     * plain detail view.
     */
    fun openOrder(model: OrderModel, action: String? = null) {
        val intent = Intent(parentAct, (OrderDetailActivity::class.java))
        intent.apply {
            putExtra("EXTRA_API_ID", model.apiid)
            if (!action.isNullOrEmpty())
                putExtra("ACTION", action)
        }
        // Started from the activity, so the detail's result (310 after a repeat) reaches
        // MainActivity, which refreshes the list.
        parentAct.startActivityForResult(intent, 0)
    }
}
