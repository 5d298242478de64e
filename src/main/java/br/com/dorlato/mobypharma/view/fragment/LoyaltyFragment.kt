/*
 * Shows the loyalty program screen: a list of redeemable gifts, the user's point balance and a
 * button that opens the points statement. All data comes as LiveData from the host MainActivity's
 * loyaltyViewModel. sync runs when the loyalty tab emits true or on pull-to-refresh, and chains
 * user token, then gifts, then points, each observed once and then detached. The shared loading
 * LiveData drives the refresh spinner, while layoutError and layoutContent are switched so one of
 * them shows. The stored LiveData fields are read later by click handlers, which pass their latest
 * values to other activities.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.app.view.adapter.LoyaltyAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LoyaltyGiftModel
import br.com.dorlato.mobypharma.data.remote.fidelimax.Response
import br.com.dorlato.mobypharma.databinding.FragmentLoyaltyBinding
import br.com.dorlato.mobypharma.view.activity.LoyaltyGiftActivity
import br.com.dorlato.mobypharma.view.activity.LoyaltySummaryActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity

class LoyaltyFragment : Fragment() {

    private lateinit var binding: FragmentLoyaltyBinding
    private lateinit var loyaltyAdapter: LoyaltyAdapter
    /**
     * Set in onCreateView by casting the host activity, so the cast throws if this fragment is
     * hosted by any other activity.
     */
    private lateinit var parentAct: MainActivity
    /**
     * These fields keep the latest LiveData returned by the view model so click handlers can read
     * its current value later; each stays null until its request is first made.
     */
    private var observerGetBalance: LiveData<Int>? = null
    private var observerGetUserToken: LiveData<String>? = null
    private var observerGetGifts: LiveData<List<LoyaltyGiftModel>>? = null
    private var observerGetPoints: LiveData<Response.PointsList>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        parentAct = (activity as MainActivity)
        binding = FragmentLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loyaltyAdapter = LoyaltyAdapter(parentAct.applicationContext)

        binding.listViewLoyalty.adapter = loyaltyAdapter
        binding.listViewLoyalty.layoutManager = LinearLayoutManager(activity)

        loyaltyAdapter.setOnClickItem(object : LoyaltyAdapter.OnClickItem {
            override fun onClick(model: LoyaltyGiftModel) {
                val intent = Intent(parentAct.applicationContext, LoyaltyGiftActivity::class.java)
                intent.putExtra("EXTRA_GIFT", model)
                // onResume calls getSaldo before any click can happen, so the field is set; its
                // value may still be null if no balance has arrived yet.
                intent.putExtra("BALANCE", observerGetBalance!!.value)
                startActivity(intent)
            }
        })

        // sync sets loading true while requests run and false when they finish or fail, so the
        // spinner mirrors it.
        parentAct.loyaltyViewModel.loading.observe(viewLifecycleOwner) { isLoging ->
            binding.refresh.isRefreshing = isLoging
        }
        // Both panels start hidden until sync decides whether to show the error or the content.
        binding.layoutContent.visibility = View.GONE
        binding.layoutError.visibility = View.GONE

        // Only a true emission triggers sync; false or null emissions are ignored.
        parentAct.tabLoyaltyEnterObserver.observe(viewLifecycleOwner) { isEnter ->
            if (isEnter == true) {
                sync()
            }
        }
        binding.refresh.setOnRefreshListener {
            sync()
        }
        binding.btnExtract.setOnClickListener {
            val intent = Intent(
                parentAct.applicationContext, LoyaltySummaryActivity::class.java
            )
            // Passes whatever points list the last getPoints LiveData holds; the button is made
            // visible after a non-null points result.
            intent.putExtra("EXTRA_POINTS", observerGetPoints!!.value)
            startActivity(intent)
        }
    }

    /**
     * Observes with the activity as owner rather than the view lifecycle and detaches on the first
     * value, so each call yields one update. A balance of 5 shows in the success colour, 0 or less
     * in the danger colour, and null shows an error text.
     */
    private fun getSaldo() {
        observerGetBalance = parentAct.loyaltyViewModel.getBalance()
        // Each observer detaches itself after receiving the first value
        observerGetBalance?.observe(parentAct) { balance ->
            observerGetBalance?.removeObservers(parentAct)
            if (balance != null) {
                if (balance > 0) {
                    binding.textSaldo.setTextColor(parentAct.getResourceColor(R.color.colorOrderStatusSuccess))
                } else {
                    binding.textSaldo.setTextColor(parentAct.getResourceColor(R.color.colorOrderStatusDanger))
                }
                binding.textSaldo.text = getString(R.string.label_gift_points_short, balance)
            } else {
                binding.textSaldo.setTextColor(parentAct.getResourceColor(R.color.colorOrderStatusDanger))
                binding.textSaldo.text = getString(R.string.error_loyalty_get_balance)
            }
        }
    }

    /**
     * The balance is re-requested each time the fragment resumes, for example after returning from
     * a gift or statement screen.
     */
    override fun onResume() {
        super.onResume()
        getSaldo()
    }

    private fun sync() {
        // logged is compared to true, so a null value counts as signed out.
        if (!(parentAct.userPrefs.logged == true)) {
            parentAct.loyaltyViewModel.loading.value = false
            binding.textError.text = getString(R.string.error_loyalty_do_login)
            binding.btnErrorAction.setOnClickListener {
                // Starts sign-in with request code 0.
                startActivityForResult(Intent(parentAct.applicationContext, SignInActivity::class.java), 0)
            }
            binding.textBtnErrorAction.text = getString(R.string.btn_do_login)
            binding.layoutError.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
        } else {
            parentAct.loyaltyViewModel.loading.value = true
            // Gifts are only fetched after a non-empty token arrives; a null or empty token shows
            // the retry panel instead.
            observerGetUserToken = parentAct.loyaltyViewModel.getUserToken()
            observerGetUserToken?.observe(parentAct) { userToken ->
                observerGetUserToken?.removeObservers(parentAct)
                if (userToken.isNullOrEmpty()) {
                    parentAct.loyaltyViewModel.loading.value = false
                    binding.textError.text = getString(R.string.error_standard_request_internet)
                    binding.btnErrorAction.setOnClickListener {
                        parentAct.loyaltyViewModel.loading.value = true
                        // The retry keeps the spinner on for one second before rerunning sync, and
                        // the listener is then replaced with an empty one so extra taps during the
                        // delay don't queue more retries.
                        Handler().postDelayed({
                            sync()
                        }, 1000)
                        binding.btnErrorAction.setOnClickListener { }
                    }
                    binding.textBtnErrorAction.text = getString(R.string.btn_refresh)
                    binding.layoutError.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.GONE
                } else {
                    observerGetGifts = parentAct.loyaltyViewModel.getGifts()
                    observerGetGifts?.observe(parentAct) { data ->
                        observerGetGifts?.removeObservers(parentAct)
                        // Points are requested only after gifts arrive, so the list, balance and
                        // statement button are all updated in one place once both results are in.
                        observerGetPoints = parentAct.loyaltyViewModel.getPoints()
                        observerGetPoints?.observe(parentAct) { points ->
                            getSaldo()
                            // Null points hide the statement button, and a later non-null result
                            // makes it visible again.
                            if (points == null) {
                                binding.btnExtract.visibility = View.GONE
                            } else {
                                binding.btnExtract.visibility = View.VISIBLE
                            }
                            observerGetPoints?.removeObservers(parentAct)
                            // When the gift list is empty, a single EmptyModel row carrying a
                            // message is shown instead, which works because the adapter takes
                            // IModel items.
                            if (data!!.isNotEmpty()) {
                                loyaltyAdapter.swap(data)
                            } else {
                                val model = EmptyModel()
                                model.text = "Nenhum produto cadastrado no programa de fidelidade"
                                val list: ArrayList<IModel> = ArrayList()
                                list.add(model)
                                loyaltyAdapter.swap(list)
                            }
                            // On success the error panel is hidden, the content is shown and the
                            // spinner stops.
                            binding.layoutError.visibility = View.GONE
                            binding.layoutContent.visibility = View.VISIBLE
                            parentAct.loyaltyViewModel.loading.value = false
                        }
                    }
                }
            }
        }
    }
}
