/*
 * Shows the doses of one alarm, whose id comes from the intent, and lets the user mark a dose as
 * taken. AlarmViewModel loads the alarm first; its first emission sets the title and starts
 * observing DoseViewModel's dose list, which fills DoseAdapter and decides through editEnabled
 * whether the edit menu item is visible. Tapping a dose that has no dataTomada asks for
 * confirmation, saves it with setDoseTomada, redraws that row, hides editing and requests
 * updateNextDose. The edit item opens AlarmUpdateActivity, and a result code of 100 closes this
 * screen.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AlarmViewModelFactory
import br.com.dorlato.mobypharma.core.factory.DoseViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.viewmodel.AlarmViewModel
import br.com.dorlato.mobypharma.core.viewmodel.DoseViewModel
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.LoadingModel
import br.com.dorlato.mobypharma.view.adapter.DoseAdapter

class DoseActivity : BaseActivity() {

    companion object {
        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_TITLE = "EXTRA_TITLE"
    }

    // View Model
    private lateinit var doseViewModel: DoseViewModel
    private lateinit var alarmViewModel: AlarmViewModel

    /**
     * Set from each AlarmModel the alarm LiveData emits; the dose click handler and the edit menu
     * item read it.
     */
    private lateinit var alarm: AlarmModel

    /**
     * True only while no dose in the list has been taken; the observer set up in
     * onCreateOptionsMenu shows or hides the edit item from it.
     */
    private val editEnabled = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dose)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (!intent.getStringExtra(EXTRA_TITLE).isNullOrEmpty()) {
            supportActionBar!!.title = intent.getStringExtra(EXTRA_TITLE)
        }

        // Resolves the alarm id: a nonzero Long extra is used directly. When the extra was put as
        // a String, getLongExtra returns the default 0, the thrown exception moves control to the
        // catch, and the string is parsed, so "42" becomes 42L. Without the extra the id is 0.
        val id = when {
            intent.hasExtra(EXTRA_ID) -> {
                try {
                    val idLong = intent?.getLongExtra(EXTRA_ID, 0) ?: 0L
                    if (idLong == 0L) {
                        throw Exception("ID Long not found")
                    }
                    idLong
                } catch (e: Exception) {
                    intent?.getStringExtra(EXTRA_ID)?.toLong() ?: 0L
                }
            }

            else -> 0L
        }

        doseViewModel = ViewModelProvider(this, DoseViewModelFactory(application))[DoseViewModel::class.java]
        alarmViewModel = ViewModelProvider(this, AlarmViewModelFactory(application))[AlarmViewModel::class.java]

        val doseAdapter = DoseAdapter(this)

        findViewById<RecyclerView>(R.id.listViewPagamentoOnline).apply {
            adapter = doseAdapter
            layoutManager = LinearLayoutManager(this@DoseActivity)
            // A single LoadingModel fills the list until the dose list arrives and replaces it
            // through swap.
            doseAdapter.swap(arrayListOf(LoadingModel()))
        }

        // Observers
        doseViewModel.alertMessage.observe(this@DoseActivity) {
            if (it != null && it.isNotEmpty()) {
                super.showMessage(it)
            }
        }

        // Adapter Listeners
        doseAdapter.setOnClickItem(object : DoseAdapter.OnClickItem {

            override fun onClick(model: DoseModel) {
                val proximaDose = alarm.proximaDose

                // Datas formatadas sem uso do resultado.
                if (proximaDose != null) {
                    DateUtil.formatDate(proximaDose, "dd/MM/yyyy HH:mm")
                    DateUtil.formatDate(model.data, "dd/MM/yyyy HH:mm")
                }

                when {
                    // Se já observação ele não permite atualizar com informação de tomada.
                    model.dataTomada != null -> {
                        // A dose that already has a taken date cannot be marked again; the message
                        // goes through alertMessage so the observer above shows it.
                        doseViewModel.alertMessage.value = getString(R.string.label_dose_previously_used)
                        return
                    }

                    // Confirmar ação.
                    else -> {
                        // The save runs only from the dialog's positive button; dismissing the
                        // dialog leaves the dose unchanged.
                        confirm(
                            getString(R.string.label_attention),
                            getString(R.string.label_confirm_set_dose_tomada),
                            listenerPositiveButton = { dialog, _ ->
                                doseViewModel.setDoseTomada(model).observe(this@DoseActivity) {
                                    // A non-null result means the save worked: the row is redrawn
                                    // in place, editing is hidden because a dose has now been
                                    // taken, and updateNextDose is requested for the same alarm
                                    // id.
                                    if (it != null) {
                                        doseAdapter.notifyItemChanged(doseAdapter.getPosition(model))

                                        editEnabled.value = false

                                        alarmViewModel.updateNextDose(id).observe(this@DoseActivity) {
                                            println("updateNextDose success: $it")
                                        }
                                    } else {
                                        doseViewModel.alertMessage.value = getString(R.string.error_save_dose)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        })

        // The alarm LiveData may emit more than once; this flag makes the dose list be observed
        // only once, so later emissions only refresh alarm and the title without adding observers.
        var firstLoad = true
        alarmViewModel.get(id).observe(this) {
            if (it is AlarmModel) {
                alarm = it

                // Title
                supportActionBar!!.title = alarm.nome

                if (firstLoad) {
                    firstLoad = false
                    doseViewModel.getList(id).observe(this@DoseActivity) {
                        doseAdapter.swap(it!!)
                        // Example: a list with zero doses taken sets editEnabled to true and shows
                        // the edit item; one taken dose hides it.
                        editEnabled.value = doseAdapter.getQtdDosesTomadas() == 0
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result code of 100 closes this activity whatever requestCode started the child.
        if (resultCode == 100) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dose, menu)

        val editItem = menu.findItem(R.id.action_edit)
        // The item stays hidden until editEnabled reports true, so editing never appears before
        // the dose list has loaded.
        editItem.isVisible = false

        val drawable = resources.getDrawable(R.drawable.ic_edit, theme)
        drawable.setColorFilter(getResourceColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN)
        editItem.icon = drawable
        editItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val it = Intent(this@DoseActivity.applicationContext, AlarmUpdateActivity::class.java)
                it.putExtra("EXTRA_ID", alarm.id)
                startActivityForResult(it, 100)
                return true
            }
        })

        // The observer is attached here rather than in onCreate because the menu item exists only
        // after the menu is inflated.
        editEnabled.observe(this) {
            editItem.isVisible = it
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ID do botão de voltar.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
