/*
 * Shows the alarm list in a fragment that must be hosted by MainActivity, whose shared adapter,
 * view models, dialogs and search query it uses through parentAct. onCreateView binds the layout
 * and onViewCreated then wires everything: a LiveData observer refreshes the adapter and count,
 * adapter callbacks open doses or start deletion, and a tab-enter observer triggers a one-off
 * swipe hint on the first row. Deletion asks for confirmation, cancels each dose notification,
 * deletes the alarm's doses and only then deletes the alarm itself.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dorlato.app.view.adapter.AlarmAdapter
import br.com.dorlato.app.view.adapter.holder.AlarmHolder
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.databinding.FragmentAlarmBinding
import br.com.dorlato.mobypharma.view.activity.AlarmInsertActivity
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.DoseActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity

class AlarmFragment() : Fragment() {

    private lateinit var parentAct: MainActivity
    lateinit var binding: FragmentAlarmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View? {
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // parentAct must be set here before onViewCreated reads it.
        parentAct = activity as MainActivity
        binding = FragmentAlarmBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set true on tab entry and cleared once a swipe hint is posted, so the hint is not replayed
     * on every list change.
     */
    private var swipeAnimateEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listViewPagamentoOnline.adapter = parentAct.alarmAdapter

        binding.listViewPagamentoOnline.layoutManager = LinearLayoutManager(this.activity)

        // The list may hold items other than AlarmModel, so the count is the list size only when
        // the first element is an AlarmModel, else 0; the current search query is reapplied after
        // every swap.
        parentAct.alarmViewModel.getList().observe(viewLifecycleOwner) { it ->
            parentAct.alarmAdapter.swap(it, false)
            parentAct.alarmCount.value = if(it.isNotEmpty() && it[0] is AlarmModel) it.size else 0
            parentAct.alarmAdapter.filter.filter(parentAct.querySearchAlarm)
            parentAct.alarmAdapter.notifyDataSetChanged()
            if(swipeAnimateEnabled){
                if(it.isNotEmpty() && it[0] is AlarmModel) {
                    // The 300 ms delay gives RecyclerView time to lay out row 0; the flag is only
                    // cleared when the delayed callback runs.
                    Handler().postDelayed({
                        val holder = parentAct.alarmAdapter.getHolder(0) as? AlarmHolder
                        holder?.animateSwipe(parentAct.applicationContext)
                        swipeAnimateEnabled = false
                    }, 300)
                }
            }

        }

        parentAct.alarmAdapter.setOnClickItem(object : AlarmAdapter.OnClickItem {
            override fun onClick(model: AlarmModel) {
                // The alarm id and name go to DoseActivity as extras, with request code 0.
                val intent = Intent(parentAct, DoseActivity::class.java)
                intent.putExtra("EXTRA_ID", model.id)
                intent.putExtra("EXTRA_TITLE", model.nome)
                startActivityForResult(intent, 0)
            }
        })

        parentAct.alarmAdapter.setOnLongClickItem(object : AlarmAdapter.OnLongClickItem {
            override fun onLongClick(model: AlarmModel) {
                // The dialog's remove listener is replaced on each long press, so it always
                // deletes the alarm that was last long-pressed.
                parentAct.alarmActionDialog.setOnClickRemoveListener(object :
                    AlarmActionDialogFragment.OnClickListener {
                    override fun onClick() {
                        delete(model = model)
                    }
                })
                parentAct.alarmActionDialog.setModel(model = model)
                parentAct.alarmActionDialog.show(
                    parentAct.supportFragmentManager,
                    parentAct.alarmActionDialog.tag
                )
            }
        })

        parentAct.alarmAdapter.setOnDeleteClickItem(object : AlarmAdapter.OnDeleteClickItem {
            override fun onClick(model: AlarmModel) {
                delete(model = model)
            }
        })


        parentAct.bi.fabAlarm.setOnClickListener {
            parentAct.openActivity(AlarmInsertActivity::class.java)
        }

        parentAct.tabAlarmEnterObserver.observe(viewLifecycleOwner) {
            it?.let {
                // If row 0 is already bound, the hint is posted here; otherwise the flag stays
                // true and the list observer posts it when alarms arrive.
                if(it){
                    swipeAnimateEnabled = true
                    val holder = parentAct.alarmAdapter.getHolder(0)
                    if(holder is AlarmHolder && swipeAnimateEnabled) {
                        swipeAnimateEnabled = false
                        Handler().postDelayed({
                            holder.animateSwipe(parentAct.applicationContext)
                        }, 300)
                    }
                }


            }
        }
    }

    // Alarm ids whose dose cleanup has already been started
    private val getListDoseStarted: HashMap<Long, Boolean> = HashMap()

    /**
     * Runs only after the user confirms; observers use the fragment as lifecycle owner.
     */
    internal fun delete(model: AlarmModel) {
        (parentAct as BaseActivity).confirm(getString(R.string.label_attention), getString(R.string.label_confirm_delete_alarm), listenerPositiveButton = { dialogInterface, opt ->
            parentAct.doseViewModel.getList(model.id).observe(this) { list ->
                if(getListDoseStarted.get(model.id) != true) {
                    // Marked before any work, so re-emissions of the dose list, such as after its
                    // doses are deleted, do not repeat cleanup; entries are never removed.
                    getListDoseStarted.put(model.id, true)
                    if (list.isNotEmpty()) {
                        // The loop variable shadows the alarm model, and only DoseModel items have
                        // their notification cancelled.
                        for (model in list) {
                            if (model is DoseModel) {
                                model.deleteNotification(parentAct.applicationContext)
                            }
                        }
                    }
                    // The alarm is deleted only after deleting its doses has emitted a result.
                    parentAct.doseViewModel.deleteByAlarmID(model.id).observe(this){
                        parentAct.alarmViewModel.delete(model).observe(this) {
                            println("Alarme removido com sucesso")
                        }
                    }
                }
            }
        })
    }
}
