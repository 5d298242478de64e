/*
 * Provides the shared form for creating a medication alarm, which is saved together with its
 * doses. onCreate binds every view and gets the alarm and dose view models. Subclasses then call
 * the protected init methods to fill the interval and duration spinners, the type selector and the
 * date and hour pickers. Spinner listeners keep selectedIntervalId and selectedDurationId current,
 * and getModel copies those fields and the inputs into an AlarmModel. saveAlarm shows the loading
 * overlay, generates the doses and saves the alarm. It then saves the doses under the returned id
 * and finishes with CODE_SAVE_SUCCESS only when both saves return ids. The lateinit views exist
 * only after onCreate, so every other method must run after it.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AlarmViewModelFactory
import br.com.dorlato.mobypharma.core.factory.DoseViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.EnumAlarmUtil
import br.com.dorlato.mobypharma.core.viewmodel.AlarmViewModel
import br.com.dorlato.mobypharma.core.viewmodel.DoseViewModel
import br.com.dorlato.mobypharma.data.model.AlarmModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.SimpleDateFormat
import java.util.Calendar

open class AlarmFieldsActivity : BaseActivity()
{
    protected lateinit var viewLoading: View
    protected lateinit var spinnerDuration: Spinner
    protected lateinit var spinnerInterval: Spinner
    protected lateinit var inputLayoutFirstHour: TextInputLayout
    protected lateinit var inputLayoutSecondHour: TextInputLayout
    protected lateinit var inputLayoutThirdHour: TextInputLayout
    protected lateinit var inputFirstHour: TextInputEditText
    protected lateinit var inputSecondHour: TextInputEditText
    protected lateinit var inputThirdHour: TextInputEditText
    protected lateinit var inputName: TextInputEditText
    protected lateinit var inputInitDate: TextInputEditText
    protected lateinit var inputInitHour: TextInputEditText
    protected lateinit var optionTypeCapsule: LinearLayout
    protected lateinit var optionTypeDrops: LinearLayout
    protected lateinit var optionTypeSyrup: LinearLayout
    protected lateinit var radioCapsule: RadioButton
    protected lateinit var radioDrops: RadioButton
    protected lateinit var radioSyrup: RadioButton
    protected lateinit var backgroundImageCapsule: FrameLayout
    protected lateinit var backgroundImageDrops: FrameLayout
    protected lateinit var backgroundImageSyrup: FrameLayout
    protected lateinit var textCapsule: TextView
    protected lateinit var textDrops: TextView
    protected lateinit var textSyrup: TextView
    protected lateinit var btnSave: Button

    private var initialIntervalPosition = 0
    private var initialDurationPosition = 30
    /**
     * Written by the interval spinner listener and cleared to null when nothing is selected.
     * selectInterval and getModel both read it to decide which hour fields apply.
     */
    private var selectedIntervalId: String? = null
    /**
     * Holds the spinner position given to initDuration until the listener fires. After that it
     * holds the parsed key of the chosen duration entry, which is null if that key is not numeric.
     */
    private var selectedDurationId: Int? = null

    protected lateinit var alarmViewModel : AlarmViewModel
    protected lateinit var doseViewModel : DoseViewModel

    companion object
    {
        // Passed to setResult by saveAlarm only after the alarm and its doses were both stored.
        const val CODE_SAVE_SUCCESS = 100
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_insert)

        // The !! throws if the activity's theme provides no action bar. The up arrow it enables is
        // handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // These lookups rely on activity_alarm_insert having been set just above, since
        // findViewById searches the current content view.
        this.viewLoading              = findViewById(R.id.viewLoading)
        this.spinnerDuration          = findViewById(R.id.spinnerDuration)
        this.spinnerInterval          = findViewById(R.id.spinnerInterval)
        this.inputLayoutFirstHour     = findViewById(R.id.inputLayoutFirstHour)
        this.inputLayoutSecondHour    = findViewById(R.id.inputLayoutSecondHour)
        this.inputLayoutThirdHour     = findViewById(R.id.inputLayoutThirdHour)
        this.inputFirstHour           = findViewById(R.id.inputFirstHour)
        this.inputSecondHour          = findViewById(R.id.inputSecondHour)
        this.inputThirdHour           = findViewById(R.id.inputThirdHour)
        this.inputName                = findViewById(R.id.inputName)
        this.inputInitDate            = findViewById(R.id.inputInitDate)
        this.inputInitHour            = findViewById(R.id.inputInitHour)
        this.optionTypeCapsule        = findViewById(R.id.optionTypeCapsule)
        this.optionTypeDrops          = findViewById(R.id.optionTypeDrops)
        this.optionTypeSyrup          = findViewById(R.id.optionTypeSyrup)
        this.backgroundImageCapsule   = findViewById(R.id.backgroundImageCapsule)
        this.backgroundImageDrops     = findViewById(R.id.backgroundImageDrops)
        this.backgroundImageSyrup     = findViewById(R.id.backgroundImageSyrup)
        this.radioCapsule             = findViewById(R.id.radioCapsule)
        this.radioDrops               = findViewById(R.id.radioDrops)
        this.radioSyrup               = findViewById(R.id.radioSyrup)
        this.textCapsule              = findViewById(R.id.textCapsule)
        this.textDrops                = findViewById(R.id.textDrops)
        this.textSyrup                = findViewById(R.id.textSyrup)
        this.btnSave                  = findViewById(R.id.btnSave)

        // ViewModelProvider scopes both view models to this activity, so they and their LiveData
        // survive configuration changes.
        val factory = AlarmViewModelFactory(this.application)
        this.alarmViewModel = ViewModelProvider(this, factory).get(AlarmViewModel::class.java)

        val factoryDose = DoseViewModelFactory(this.application)
        this.doseViewModel = ViewModelProvider(this, factoryDose).get(DoseViewModel::class.java)

        // Mensagem de ALERTA
        this.alarmViewModel.alertMessage.observe(this, Observer<String> { message ->
            if (!message.isNullOrEmpty()) {
                // Null or empty messages are ignored, so clearing alertMessage never shows a blank
                // message.
                super.showMessage(message)
            }
        })

        // Movimento de LOADING
        this.alarmViewModel.loading.observe(this, Observer<Boolean> { loading ->
            val isLoading = loading == true
            // A null loading value counts as false. The mask and progress views are looked up
            // inside viewLoading on each change and always toggled together.
            this.viewLoading.findViewById<View>(R.id.viewLoading_mask).visibility = if(isLoading) View.VISIBLE else View.GONE
            this.viewLoading.findViewById<View>(R.id.viewLoading_progress).visibility = if(isLoading) View.VISIBLE else View.GONE
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The toolbar up arrow closes the screen without calling setResult, unlike a successful
        // save.
        if (item.itemId == android.R.id.home) {
            this.finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Monta SPINNER de "Intervalo de medicamento"
     *
     * @param initValue
     */
    protected fun initInterval(initValue: String? = EnumAlarmUtil.IntervalId._1x.intervalId)
    {
        // Each entry is a map keyed by IntervalKeys, and getValue throws NoSuchElementException if
        // a key is missing from an entry.
        val intervalList = EnumAlarmUtil.getIntervalList(this.applicationContext)

        // One pass builds the labels and records the index whose id equals initValue. If several
        // entries match, the last one wins. If none match, the earlier value stays, which is 0 on
        // first use.
        val listLabels = intervalList.mapIndexed { index, item ->
            if (item.getValue(EnumAlarmUtil.IntervalKeys.intervalId.intervalKey) == initValue) {
                initialIntervalPosition = index
            }
            item.getValue(EnumAlarmUtil.IntervalKeys.label.intervalKey).toString()
        }

        // Valor padrão para o intervalo
        selectedIntervalId = EnumAlarmUtil.IntervalId._1x.intervalId

        // The _1x default set above is replaced as soon as the listener reports a selection.
        val arrayAdapter = ArrayAdapter(this,
                                        android.R.layout.simple_spinner_item,
                                        listLabels)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        // The labels keep the order of intervalList, and the listener depends on that to map a
        // position back to an entry.
        this.spinnerInterval.adapter = arrayAdapter;
        this.spinnerInterval.onItemSelectedListener = object: AdapterView.OnItemSelectedListener
        {
            override fun onNothingSelected(parent: AdapterView<*>?)
            {
                // With a null id, selectInterval matches neither _2x nor _3x, so all three hour
                // fields are hidden.
                selectedIntervalId = null
                selectInterval()
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position indexes intervalList directly because the adapter was built from
                // the same list in the same order.
                selectedIntervalId = intervalList[position].getValue(EnumAlarmUtil.IntervalKeys.intervalId.intervalKey).toString()
                selectInterval()
            }
        }

        // The listener is attached before this call, so the selection made here reaches it and
        // updates selectedIntervalId and the hour fields.
        this.spinnerInterval.setSelection(this.initialIntervalPosition)
    }

    /**
     * _2x shows the first two hour fields and _3x shows all three. Any other id, including null,
     * hides all three. getModel reads the same fields under the same two ids.
     */
    private fun selectInterval(){
        if(selectedIntervalId == EnumAlarmUtil.IntervalId._2x.intervalId) {
            inputLayoutFirstHour.visibility = View.VISIBLE
            inputLayoutSecondHour.visibility = View.VISIBLE
            inputLayoutThirdHour.visibility = View.GONE
        }
        else if (selectedIntervalId == EnumAlarmUtil.IntervalId._3x.intervalId){
            inputLayoutFirstHour.visibility = View.VISIBLE
            inputLayoutSecondHour.visibility = View.VISIBLE
            inputLayoutThirdHour.visibility = View.VISIBLE
        } else {
            inputLayoutFirstHour.visibility = View.GONE
            inputLayoutSecondHour.visibility = View.GONE
            inputLayoutThirdHour.visibility = View.GONE
        }
    }

    /**
     * Monta SPINNER de "Tempo de tratamento"
     */
    protected fun initDuration(initialPosition: Int? = 6)
    {
        // The default initialPosition of 6 becomes setSelection(6), which selects the seventh
        // label. A null initialPosition throws at the !! below, because the value is stored
        // unchanged.
        val durationList = EnumAlarmUtil.getDurationList(this.applicationContext)

        val listLabels = durationList.map { item ->
            item.getValue(EnumAlarmUtil.DurationKeys.label.durationKey).toString()
        }

        // Valor inicial
        this.selectedDurationId = initialPosition

        // Until the listener fires, selectedDurationId holds this spinner position rather than a
        // duration key. The two are the same only if the list's keys match their positions.
        val arrayAdapter = ArrayAdapter(this,
                                        android.R.layout.simple_spinner_item,
                                        listLabels)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        this.spinnerDuration.adapter = arrayAdapter
        this.spinnerDuration.onItemSelectedListener = object: AdapterView.OnItemSelectedListener
        {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedDurationId = null
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // toIntOrNull turns a non-numeric key into null, and getModel then passes that
                // null on as duracao.
                selectedDurationId = durationList[position].getValue(EnumAlarmUtil.DurationKeys.key.durationKey).toString().toIntOrNull()
            }
        }

        // Selecionando a posicao inicial
        this.spinnerDuration.setSelection(this.selectedDurationId!!)
    }

    /**
     * Montando a selecao de tipos de tratamentos (comprimido, xarope, gotas)
     */
    protected fun initOptionsType(initialOptionID: Int? = EnumAlarmUtil.Type.capsule.type)
    {
        // Capsula
        optionTypeCapsule.setOnClickListener {
            // A tap anywhere on a row selects its type, so the radio buttons are driven only
            // through selectTypeOption.
            selectTypeOption(R.id.radioCapsule)
        }

        // Xarope
        optionTypeSyrup.setOnClickListener {
            selectTypeOption(R.id.radioSyrup)
        }

        // Gotas
        optionTypeDrops.setOnClickListener {
            selectTypeOption(R.id.radioDrops)
        }

        // Defininco tipo inicial
        var idButton = R.id.radioDrops
        // Only capsule and syrup are mapped. Drops, null or any other value keeps the radioDrops
        // default set above.
        when(initialOptionID) {
            EnumAlarmUtil.Type.capsule.type -> idButton = R.id.radioCapsule
            EnumAlarmUtil.Type.syrup.type   -> idButton = R.id.radioSyrup
        }

        // Disparando a acao default
        selectTypeOption(idButton)
    }

    /**
     * All three options are reset to grey and unchecked, then one is highlighted. Any id other
     * than capsule or syrup highlights drops. This leaves exactly one radio checked, which
     * getModel relies on to set the type.
     */
    private fun selectTypeOption(idRadioButton: Int)
    {
        // Desmarcando todos
        this.radioCapsule.isChecked = false
        // All three are cleared first so that a previous choice never stays checked next to the
        // new one.
        this.radioSyrup.isChecked   = false
        this.radioDrops.isChecked   = false

        // Limpando campos
        val greyColorStateList = this.getResourceColorStateList(R.color.colorFateSecondaryGrey2)
        this.backgroundImageCapsule.backgroundTintList = greyColorStateList
        this.backgroundImageSyrup.backgroundTintList   = greyColorStateList
        this.backgroundImageDrops.backgroundTintList   = greyColorStateList

        val greyColor = this.getResourceColor(R.color.colorGrey)
        this.textCapsule.setTextColor(greyColor)
        this.textSyrup.setTextColor(greyColor)
        this.textDrops.setTextColor(greyColor)

        // Marcando item selecionado
        val primaryColorStateList = this.getResourceColorStateList(R.color.colorPrimary)
        val primaryColor          = this.getResourceColor(R.color.colorPrimary)

        when (idRadioButton) {
            R.id.radioCapsule -> {
                this.backgroundImageCapsule.backgroundTintList = primaryColorStateList
                this.textCapsule.setTextColor(primaryColor)
                this.radioCapsule.isChecked = true
            }

            R.id.radioSyrup -> {
                this.backgroundImageSyrup.backgroundTintList = primaryColorStateList
                this.textSyrup.setTextColor(primaryColor)
                this.radioSyrup.isChecked = true
            }

            else -> {
                this.backgroundImageDrops.backgroundTintList  = primaryColorStateList
                this.textDrops.setTextColor(primaryColor)
                this.radioDrops.isChecked = true
            }
        }
    }

    /**
     * Montando listener de data inicial
     *
     * @param _initDate
     */
    protected fun setInitDateOnClickListener(_initDate: Calendar? = null)
    {
        // The same Calendar is shared by the listener and every dialog, so each pick changes it
        // and the next dialog opens on the last picked date. A Calendar passed in by the caller is
        // changed in place.
        val initDate = _initDate ?: Calendar.getInstance()

        val initDateListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            initDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // DatePickerDialog gives months from 0, the same base as Calendar.MONTH, so no
            // adjustment is needed.
            initDate.set(Calendar.MONTH, monthOfYear);
            initDate.set(Calendar.YEAR, year);

            // getModel later joins this text with the hour text and parses the result with
            // DATETIME_BR. This format and the HH:mm hour format must therefore together match
            // that pattern.
            this.inputInitDate.setText(DateUtil.formatDate(initDate, DateUtil.Format.DATE_BR.string));
        }

        this.inputInitDate.setOnClickListener {
            val dateDialog = DatePickerDialog(this,
                                              initDateListener,
                                              initDate[Calendar.YEAR],
                                              initDate[Calendar.MONTH],
                                              initDate[Calendar.DAY_OF_MONTH])

            dateDialog.show()
        }
    }

    /**
     * Montar listeners de horas
     *
     * @param editText
     * @param _initHour
     */
    protected fun setHourOnClickListener(editText: EditText, _initHour: Calendar? = null)
    {
        // As with the date picker, this Calendar is reused and changed by every pick. Each
        // EditText passed here gets its own listener and its own Calendar.
        val initHour = _initHour ?: Calendar.getInstance()

        val hourListener = TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hourOfDay: Int, minute: Int ->
            initHour.set(Calendar.HOUR_OF_DAY, hourOfDay)
            initHour.set(Calendar.MINUTE, minute)

            // The 24-hour HH:mm text matches the true passed for is24HourView below. For example,
            // picking 21:05 writes "21:05".
            editText.setText(SimpleDateFormat("HH:mm").format(initHour.time))
        }

        editText.setOnClickListener {
            // The dialog opens on the Calendar's current hour and minute, which is the current
            // time until a first pick.
            val hourDialog = TimePickerDialog(this, hourListener, initHour.get(Calendar.HOUR_OF_DAY), initHour.get(Calendar.MINUTE), true)
            hourDialog.show()
        }
    }

    protected fun getModel() : AlarmModel
    {
        // The model is built from what the form shows at the moment of the call, so it should run
        // after the user finishes editing.
        val model = AlarmModel()
        model.nome   = this.inputName.text.toString()
        model.tipo   = when {
            this.radioCapsule.isChecked -> EnumAlarmUtil.Type.capsule.type
            this.radioSyrup.isChecked   -> EnumAlarmUtil.Type.syrup.type
            else                        -> EnumAlarmUtil.Type.drops.type
        }

        // The date text and hour text are joined with one space and parsed as a single DATETIME_BR
        // value.
        model.dataInicio = DateUtil.stringToCalendar(this.inputInitDate.text.toString() + " " + inputInitHour.text, DateUtil.Format.DATETIME_BR.string).time
        model.intervalo  = this.selectedIntervalId
        model.duracao    = this.selectedDurationId

        // Both _2x and _3x store the first two hours and set the irregular-dose flag. Only _3x
        // also stores the third hour. Other intervals leave these fields as AlarmModel sets them.
        if(model.intervalo == EnumAlarmUtil.IntervalId._2x.intervalId
            ||
            model.intervalo == EnumAlarmUtil.IntervalId._3x.intervalId) {
            model.hora1 = this.inputFirstHour.text.toString()
            model.hora2 = this.inputSecondHour.text.toString()
            model.dosagemIntervaloIrregular = true
        }

        if(model.intervalo == EnumAlarmUtil.IntervalId._3x.intervalId) {
            model.hora3 = this.inputThirdHour.text.toString()
        }

        // This is only a starting value, because saveAlarm replaces proximaDose with the first
        // generated dose's date.
        model.proximaDose = model.dataInicio

        return model
    }

    protected fun saveAlarm(alarmModel: AlarmModel)
    {
        // Tela de "loading"
        this.alarmViewModel.loading.value = true

        // Handler() binds to the calling thread's looper, so the save runs on that thread 1000 ms
        // later while the loading overlay is visible.
        Handler().postDelayed({
            // Gerando
            var doses = alarmModel.generateDoses()
            // Definindo quantidade de doses restantes
            alarmModel.dosesRestantes = doses.size
            // Setando a data da proxima dose
            alarmModel.proximaDose = doses[0].data;

            // Before the save, doses were generated only to set dosesRestantes and proximaDose,
            // and doses[0] throws if that list is empty. A null insert id counts as failure and
            // turns the loading overlay off.
            this.alarmViewModel.save(alarmModel).observe(this, Observer<Long> { insertId ->
                if (insertId == null) {
                    this.alarmViewModel.alertMessage.value = this.getString(R.string.error_save_alarm)
                    this.alarmViewModel.loading.value = false
                } else {
                    // Once the id is stored, the doses are generated again from the model that now
                    // carries it, instead of reusing the first list.
                    alarmModel.id = insertId

                    // Geranco doses
                    doses = alarmModel.generateDoses()
                    // A null or empty list of dose ids counts as failure, so a stored alarm can be
                    // left without doses and an error message shown.
                    this.doseViewModel.addAll(doses, alarmModel).observe(this, Observer<List<Long>> {ids ->

                        if(ids.isNullOrEmpty()) {
                            this.alarmViewModel.alertMessage.value = this.getString(R.string.error_save_alarm)
                            this.alarmViewModel.loading.value = false
                        } else {
                            // Finalizando a tela
                            Toast.makeText(this.applicationContext, this.getString(R.string.success_alarm_save), Toast.LENGTH_SHORT).show()
                            // The success result is set before finish. The loading overlay stays
                            // on because the activity is closing.
                            this.setResult(CODE_SAVE_SUCCESS)
                            this.finish()
                        }
                    })

                }
            })

        }, 1000)
    }
}
