/*
 * Runs the online payment screen for one order, in either a boleto path or a credit card path,
 * chosen from the FormaPagamentoCodigo of the JSON string extra. onCreate parses that extra,
 * builds the objPagamento skeleton, and sets up the masks, the expiry spinners and the birth date
 * picker. It then hides the fields that the payment code does not use and starts a chain: fetch
 * the order by apiID, sync the addresses, load the address list, then set loadInitalComplete.
 * objPagamento is the shared request object. selectAddress, alterarBandeira and
 * selectNumeroParcelas fill it in, gerarBoleto validates and sends it, and pagamentoFinalizado
 * opens the success screen and finishes. The class is open, and some branches depend on the
 * runtime simple class name of a subclass.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.data.mapper.OrderMap
import br.com.dorlato.mobypharma.BuildConfig
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.view.adapter.AddressAdapter
import br.com.dorlato.mobypharma.view.adapter.SelectParcelamentoAdapter
import br.com.dorlato.mobypharma.view.fragment.SelectCreditCardDialogFragment
import br.com.dorlato.mobypharma.view.fragment.SelectParcelamentoDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Branches in loadDadosCartao and createObjectPagamento compare this::class.java.simpleName with
 * fixed strings, so renaming a subclass silently changes which fields are added and which card
 * brand array is read.
 */
open class OrderPaymentOnlineActivity : BaseActivity() {

    // Layouts
    protected lateinit var textValorTotal: TextView
    /**
     * All of these lateinit views are assigned by findViewById in onCreate after setContentView.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var textOrderNumber: TextView
    protected lateinit var labelNumberCreditCardInvalid: TextView
    protected lateinit var inputCPF: TextInputEditText
    protected lateinit var inputPhone: TextInputEditText
    protected lateinit var inputBirthDate: TextInputEditText
    protected lateinit var inputCreditCardNumber: TextInputEditText
    protected lateinit var inputCreditCardName: TextInputEditText
    protected lateinit var inputCreditCardCV: TextInputEditText
    protected lateinit var inputLayoutCPF: TextInputLayout
    protected lateinit var inputLayoutPhone: TextInputLayout
    protected lateinit var inputLayoutBirthDate: TextInputLayout
    protected lateinit var layoutCreditCardNumber: LinearLayout
    protected lateinit var layoutNoAddress: LinearLayout
    protected lateinit var layoutCreditCardFields: LinearLayout
    protected lateinit var layoutSelectParcelamento: LinearLayout
    protected lateinit var layoutBandeira: LinearLayout
    protected lateinit var layoutParcelamento: LinearLayout
    protected lateinit var layoutButtons: LinearLayout
    protected lateinit var checkboxSavePayment: CheckBox
    protected lateinit var layoutInfoPaymentBrasil: LinearLayout
    protected lateinit var layoutParcelamentoSelected: LinearLayout
    /**
     * Despite the layout prefix this is a TextView. selectNumeroParcelas always shows it when
     * layoutParcelamentoSelected is hidden and hides it when that one is shown.
     */
    protected lateinit var layoutParcelamentoUnselected: TextView
    protected lateinit var layoutAddress: LinearLayout
    protected lateinit var btnFinalizarPagamento: FrameLayout
    protected lateinit var btnGerarBoleto: FrameLayout
    protected lateinit var viewLoading: View
    protected lateinit var orderCreditCardDialog: SelectCreditCardDialogFragment
    /**
     * Assigned only in the credit card branch of onCreate. alterarBandeira calls
     * setObjectParcelamento on it, so alterarBandeira must not run on the boleto path or with an
     * unknown payment code.
     */
    protected lateinit var orderParcelamentoDialog: SelectParcelamentoDialogFragment
    protected lateinit var scrollView: ScrollView
    protected lateinit var spinnerCreditCardMonth: Spinner
    protected lateinit var spinnerCreditCardYear: Spinner
    protected lateinit var imgCreditCard: ImageView
    protected lateinit var labelBandeiraName: TextView
    protected lateinit var labelValorParcela: TextView
    protected lateinit var labelValorTotal: TextView
    protected lateinit var btnAlterarBandeira: TextView

    protected lateinit var webView: WebView
    protected lateinit var loadingInstallments: ProgressBar

    // ViewModel
    protected lateinit var orderViewModel: OrderViewModel
    protected lateinit var addressViewModel: AddressViewModel
    /**
     * Holds the LiveData returned by getByApiID. Its observer removes itself on the first
     * delivery, so the order is applied to the screen only once.
     */
    protected var observerGetByApiID: MutableLiveData<OrderModel>? = null
    /**
     * Set to true at the end of the order, address sync and address list chain in onCreate.
     */
    protected var loadInitalComplete = MutableLiveData<Boolean>()
    protected lateinit var userPrefs: UserPrefs

    // Valores
    protected var apiID: Int = 0
    /**
     * The payment request body. createObjectPagamento seeds it with keys set to JSONObject.NULL,
     * and later calls overwrite those keys.
     */
    protected var objPagamento: JSONObject = JSONObject()
    /**
     * A default instance until getByApiID delivers the real order in onCreate. Code that reads
     * valorTotal or id before then sees the defaults.
     */
    protected var orderModel: OrderModel = OrderModel()

    // Endereco
    protected var arrayListAddress: ArrayList<AddressModel> = arrayListOf()
    /**
     * Reassigned both in onCreate and in loadListAddress.
     */
    protected var observerGetAddress: LiveData<List<IModel>>? = null
    /**
     * After a selection the adapter receives a one-element list through swap, so the RecyclerView
     * shows only the chosen address.
     */
    val addressAdapter = AddressAdapter(true)
    protected lateinit var listAddresses: RecyclerView

    /**
     * Parsed in onCreate from the OBJECT_PAYMENT string extra. FormaPagamentoCodigo picks the
     * path, and FormaPagamento carries the card brand and installment data.
     */
    protected var extraObjetoPagamento: JSONObject = JSONObject()

    // Validade cartao credito
    var spinnerMonthStrings: ArrayList<String> = arrayListOf()
    /**
     * Index 0 is the hint, followed by 21 entries from the current year Y up to Y+20. Index 2 is
     * therefore Y+1.
     */
    var spinnerYearStrings: ArrayList<String> = arrayListOf()

    // Constantes
    companion object {
        // Intent extra key whose value must be a JSON object string. onCreate parses it directly.
        const val OBJECT_PAYMENT = "OBJECT_PAYMENT"
        const val OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO = "FormaPagamentoCodigo"
        const val OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO = "FormaPagamento"
        const val OBJECT_PAYMENT_KEY_API_ID = "ApiID"
        // Result code which, when returned by the screen launched through startForResult, makes
        // this activity finish.
        const val CODE_FINISH = 100
        // Passed to setResult in pagamentoFinalizado just before finish, for whatever screen
        // started this one.
        const val RESULT_CODE_PAYMENT_SUCCESSFUL = 200
        // Request code for AddressActivity. onActivityResult only acts on this code together with
        // RESULT_OK.
        const val CODE_REQUEST_ADDRESS = 1

        /**
         * Retorna icone da bandeira
         */
        fun getIconBandeiraCreditCard(bandeira: String): Int = when (bandeira.lowercase(Locale.ROOT)) {
            "visa" -> R.drawable.ic_bandeira_visa
            "mastercard", "master" -> R.drawable.ic_bandeira_mastercard
            "elo" -> R.drawable.ic_bandeira_elo
            "jcb" -> R.drawable.ic_bandeira_jcb
            "discover" -> R.drawable.ic_bandeira_discover
            "dinners", "dinnersclub", "dinners_club", "diners" -> R.drawable.ic_bandeira_dinersclub
            "amex", "americanexpress", "american_express" -> R.drawable.ic_bandeira_americanexpress
            "hipercard" -> R.drawable.ic_bandeira_hipercard
            else -> R.drawable.ic_bandeira_default
        }
    }

    /**
     * Evento retorno da selecao do endereco
     * Objetivo: Receber o resultado da selecao de endereco
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the address picker returns OK with a selected id, the list is reloaded first and
        // the matching address is then selected.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_REQUEST_ADDRESS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        // Aplicando o Endereco selecionado
                        val selectedID = it.getLongExtra("EXTRA_MODAL_SELECTED_ID", -1)
                        if (selectedID != -1L) {
                            // Carrega a lista de endereco e depois ja realizar o select do endereco no adapter
                            this.loadListAddress().observe(this, { _: Boolean ->
                                // Aplicar a selecao
                                this.selectAddress(selectedID)
                            })
                        }
                    }

                }
            }
        }
    }

    /**
     * Evento botao back
     *
     * @param item
     * @return
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button, enabled in onCreate, is routed to onBackPressed. Any other item
        // falls through to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Evento on create
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every findViewById below, otherwise they return null and the lateinit
        // assignments fail.
        setContentView(R.layout.activity_order_payment)

        // The !! throws if the activity theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        //inputs
        inputCPF = findViewById(R.id.inputCPF)
        inputPhone = findViewById(R.id.inputPhone)
        inputBirthDate = findViewById(R.id.inputBirthDate)
        inputCreditCardNumber = findViewById(R.id.inputCreditCardNumber)
        inputCreditCardName = findViewById(R.id.inputCreditCardName)
        inputCreditCardCV = findViewById(R.id.inputCreditCardCV)
        inputLayoutCPF = findViewById(R.id.inputLayoutCPF)
        inputLayoutPhone = findViewById(R.id.inputLayoutPhone)
        inputLayoutBirthDate = findViewById(R.id.inputLayoutBirthDate)

        //layouts
        textValorTotal = findViewById(R.id.textValorTotal)
        textOrderNumber = findViewById(R.id.textOrderNumber)
        labelNumberCreditCardInvalid = findViewById(R.id.labelNumberCreditCardInvalid)
        layoutCreditCardNumber = findViewById(R.id.layoutCreditCardNumber)
        layoutNoAddress = findViewById(R.id.layoutNoAddress)
        layoutCreditCardFields = findViewById(R.id.layoutCreditCardFields)
        layoutSelectParcelamento = findViewById(R.id.layoutSelectParcelamento)
        layoutBandeira = findViewById(R.id.layoutBandeira)
        layoutParcelamento = findViewById(R.id.layoutParcelamento)
        layoutButtons = findViewById(R.id.layoutButtons)
        checkboxSavePayment = findViewById(R.id.checkboxSavePayment)
        layoutInfoPaymentBrasil = findViewById(R.id.layoutInfoPaymentBrasil)
        layoutParcelamentoSelected = findViewById(R.id.layoutParcelamentoSelected)
        layoutParcelamentoUnselected = findViewById(R.id.layoutParcelamentoUnselected)
        layoutAddress = findViewById(R.id.layoutAddress)
        btnFinalizarPagamento = findViewById(R.id.btnFinalizarPagamento)
        btnGerarBoleto = findViewById(R.id.btnGerarBoleto)
        viewLoading = findViewById(R.id.viewLoading)
        scrollView = findViewById(R.id.scrollView)
        spinnerCreditCardMonth = findViewById(R.id.spinnerCreditCardMonth)
        spinnerCreditCardYear = findViewById(R.id.spinnerCreditCardYear)
        imgCreditCard = findViewById(R.id.imgCreditCard)
        labelBandeiraName = findViewById(R.id.labelBandeiraName)
        labelValorParcela = findViewById(R.id.labelValorParcela)
        labelValorTotal = findViewById(R.id.labelValorTotal)
        btnAlterarBandeira = findViewById(R.id.btnAlterarBandeira)
        webView = findViewById(R.id.webView)
        loadingInstallments = findViewById(R.id.loadingInstallments)

        listAddresses = findViewById(R.id.listAddresses)

        // Configurar o objeto de pagamento
        extraObjetoPagamento = JSONObject(intent.getStringExtra(OBJECT_PAYMENT))
        apiID = extraObjetoPagamento.optInt(OBJECT_PAYMENT_KEY_API_ID)

        userPrefs = UserPrefs(applicationContext)

        // Must run after apiID and extraObjetoPagamento are set, because it reads both. orderModel
        // is still the default instance at this point.
        createObjectPagamento()


        // Setup

        // CPF
        setupMaskCPF(inputCPF)

        // Telefone
        setupMaskTelefone(inputPhone)

        // Mes validade cartao credito
        spinnerMonthStrings.add(getString(R.string.hint_select))
        // padStart gives two digits, so 1 becomes "01". Saved expiry months must use this same
        // form for indexOf to find them.
        for (i in 1..12) {
            spinnerMonthStrings.add("$i".padStart(2, '0'))
        }

        // Ano validade cartao credito
        spinnerYearStrings.add(getString(R.string.hint_select))
        // The year list is relative to the device clock at creation, so a saved year that has
        // dropped out of the range is no longer found.
        val yearFirst = Calendar.getInstance().get(Calendar.YEAR)
        val yearLast = yearFirst + 20
        for (j in yearFirst..yearLast) {
            spinnerYearStrings.add("$j")
        }

        // Data nascimento
        // - Calendar data nascimento
        val calendarOptional: Calendar = Calendar.getInstance()
        // 30 anos 
        calendarOptional.add(Calendar.YEAR, -30)
        // - SetOnClick Listener data nascimento
        setBirthDateOnClickListener(calendarOptional)

        // The lowercased code selects the visible fields. An unrecognised code hides nothing and
        // leaves orderParcelamentoDialog uninitialised. getString throws if the key is missing.
        when (extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO).lowercase(Locale.ROOT)) {
            "boleto" -> {
                //layouts
                layoutCreditCardNumber.visibility = View.GONE
                layoutCreditCardFields.visibility = View.GONE
                layoutParcelamento.visibility = View.GONE
                checkboxSavePayment.visibility = View.GONE
                layoutInfoPaymentBrasil.visibility = View.GONE
                // btn
                btnFinalizarPagamento.visibility = View.GONE
            }
            "cartaocredito", "credit_card" -> {
                //buttons
                btnGerarBoleto.visibility = View.GONE
                // Parcelamento
                initCreditCardMonth() // Mes validade
                initCreditCardYear() // Ano validade
                // The dialog click passes the row's Id as the installment count and its Texto as
                // the display text, then dismisses the dialog.
                orderParcelamentoDialog = SelectParcelamentoDialogFragment(applicationContext, object : SelectParcelamentoAdapter.OnClickItem {
                    override fun onClick(model: JSONObject) {
                        selectNumeroParcelas(model.getString("Id"), model.getString("Texto"))
                        // fechar modal
                        orderParcelamentoDialog.dismiss()
                    }
                })
                // Opens the installment dialog. Its rows are only what alterarBandeira last passed
                // to setObjectParcelamento.
                layoutSelectParcelamento.setOnClickListener {
                    orderParcelamentoDialog.show(supportFragmentManager, orderParcelamentoDialog.tag)
                }
            }
        }

        // OrderViewModel
        this.orderViewModel = ViewModelProvider(this, OrderViewModelFactory(application)).get(OrderViewModel::class.java)
        this.addressViewModel = ViewModelProvider(this, AddressViewModelFactory(application)).get(AddressViewModel::class.java)

        // Loading
        findViewById<View>(R.id.viewLoading_mask).alpha = 0.4f
        // LIVE DATA - ORDER - NEW
        this.scrollView.visibility = View.GONE
        this.layoutButtons.visibility = View.GONE
        // Set before observing, so the first delivered value shows the progress and mask straight
        // away.
        orderViewModel.loading.value = true
        orderViewModel.loading.observe(this@OrderPaymentOnlineActivity, { value: Boolean? ->
            if (value == false) {
                this.scrollView.visibility = View.VISIBLE
                this.layoutButtons.visibility = View.VISIBLE
            }
            // The !! throws if loading ever holds null. true shows both the progress view and the
            // mask, and false hides both.
            findViewById<View>(R.id.viewLoading_progress).visibility = if (value!!) View.VISIBLE else View.GONE
            findViewById<View>(R.id.viewLoading_mask).visibility = if (value) View.VISIBLE else View.GONE
        })
        // LIVE DATA - ALERT MESSAGE
        orderViewModel.alertMessage.observe(this@OrderPaymentOnlineActivity, { value: String -> showMessage(value) })


        // Obter orderModel através do apiID
        observerGetByApiID = this.orderViewModel.getByApiID(apiID)

        // removeObservers on the first delivery makes this one-shot. model!! throws if the
        // ViewModel delivers null.
        observerGetByApiID?.observe(this@OrderPaymentOnlineActivity, { model: OrderModel? ->
            // Remover observer
            this.observerGetByApiID?.removeObservers(this)
            // Variavel model
            this.orderModel = model!!
            // Atualizar nos textos
            this.textValorTotal.text = getString(R.string.label_order_price, DecimalFormat(resources.getString(R.string.format_price)).format(this.orderModel.valorTotal))
            this.textOrderNumber.text = getString(R.string.label_order_item_number, "${this.orderModel.numeroPedido}")

            // - Sincronizar Fazer requisicao de buscar os enderecos e atualizar o Banco de Dados
            this.addressViewModel.sync(true, false, false).observe(this, {
                // Observar a lista de endereços e atualiza adapter
                observerGetAddress = this.addressViewModel.list
                observerGetAddress?.observe(this, { _: List<IModel> ->
                    // Load Lista de Endereço e Aplicar regras de exibicao dos campos depois do load
                    this.loadListAddress().observe(this, {

                        try {
                            // Tratar opcoes de pagamento
                            when (extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO).lowercase(Locale.ROOT)) {
                                // Boleto
                                "boleto" -> {
                                    // limpar a selecao de endereco
                                    this.selectAddress(-1)
                                }
                            }
                            // Marks the end of the initial order and address load chain.
                            this.loadInitalComplete.value = true

                        } catch (e: Exception) {
                            throw e
                        }

                    })

                })

            })


        })

        // RecyclerView - Adapter - Lista de endereco
        listAddresses.adapter = addressAdapter
        listAddresses.layoutManager = GridLayoutManager(applicationContext, 1)
        listAddresses.setHasFixedSize(true)
        // Tapping the displayed address opens the picker instead of selecting it, since the list
        // shows only the current choice.
        addressAdapter.setOnClickItem(object : AddressAdapter.OnClickItem {
            override fun onClick(model: AddressModel) {
                // Ir para tela de selecao de modal de endereco
                openModalSelectAddress()
            }

        })

        // Abrir modal de escolher endereco
        layoutNoAddress.setOnClickListener { openModalSelectAddress() }

    }

    /**
     * Evento obter dados do cartao e preencher os campos, se o cartao ja estiver cadastrado
     */
    fun loadDadosCartao() {
        // Inicialmente pegue o modal local, porem se estiver em ambiente de demosntracao e nao tiver os dados no modal local, valide com o dados fakes
        var objDadosModal: JSONObject? = userPrefs.dadosPagamentoCartaoCredito
        // In demonstration builds this builds and stores fixed card data. The expiry uses spinner
        // entries "01" and index 2 (current year + 1), and the name, CPF, phone and birthday come
        // from UserPrefs.
        if (BuildConfig.EnableDemonstracao && objDadosModal?.optString("NumeroCartao") == null) {
            objDadosModal = JSONObject()
            objDadosModal.put("EnderecoCobrancaId", arrayListAddress.firstOrNull()?.apiid ?: JSONObject.NULL)
            objDadosModal.put("CodigoBandeira", "500")
            objDadosModal.put("TipoCartao", "Visa")
            objDadosModal.put("NumeroCartao", "5353603490745331")
            objDadosModal.put("CodigoSeguranca", "123")
            objDadosModal.put("NomeNoCartao", userPrefs.name)
            objDadosModal.put("DataExpiracao_Mes", spinnerMonthStrings[1])
            objDadosModal.put("DataExpiracao_Ano", spinnerYearStrings[2])
            // The stored birthday is parsed with the DATE_US pattern and reformatted as DATE_BR,
            // which is the form the birth date parsing below expects.
            objDadosModal.put("DataNascimentoTitularCartao", DateUtil.formatDate(DateUtil.stringToCalendar(userPrefs.birthday, DateUtil.Format.DATE_US.string), DateUtil.Format.DATE_BR.string))
            objDadosModal.put("CPFTitularCartao", userPrefs.cpf)
            objDadosModal.put("TelefoneTitularCartao", userPrefs.phone)
            userPrefs.dadosPagamentoCartaoCredito = objDadosModal
        }

        // Validar se o cartao ja estiver salvo, portanto preencha os campos
        if (objDadosModal?.optString("NumeroCartao") != null) {
            checkboxSavePayment.isChecked = true

            // For the subclass named here no brand is applied. All others resolve a brand object
            // and pass it to alterarBandeira.
            if (this::class.java.simpleName != "OrderPaymentOnlinePagseguroActivity") {
                // Obter os objetos das bandeiras dos cartoes
                var arrayBandeiras = when (this::class.java.simpleName) {
                    "OrderPaymentOnlineMobypayActivity" ->
                        (this as OrderPaymentOnlineMobypayActivity).addParcelaKey(extraObjetoPagamento.getJSONObject("FormaPagamento")).run { extraObjetoPagamento.getJSONObject("FormaPagamento").getJSONArray("Cartoes") }
                    else -> extraObjetoPagamento.getJSONObject(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO).getJSONArray("Bandeiras")
                }
                // Definir o objeto default
                var objectBandeira = arrayBandeiras.getJSONObject(0)
                // Loop entre todas as bandeiras, e definir a default pelo objeto ao qual coincide ao salvar o cartao
                for (i in 0 until arrayBandeiras.length()) {
                    if (arrayBandeiras.getJSONObject(i)?.optString("Codigo") == objDadosModal.getString("CodigoBandeira")) {
                        objectBandeira = arrayBandeiras.getJSONObject(i)
                    }
                }

                // Alterar os dados da bandeira de acordo com o objeto informado
                alterarBandeira(objectBandeira)
            }
            // Numero do cartao
            inputCreditCardNumber.setText(objDadosModal.optString("NumeroCartao"))
            // Nome no Cartao
            inputCreditCardName.setText(objDadosModal.optString("NomeNoCartao"))
            // Codigo de Seguranca
            inputCreditCardCV.setText(objDadosModal.optString("CodigoSeguranca"))
            // Mes
            val monthPosition = spinnerMonthStrings.indexOf(objDadosModal.optString("DataExpiracao_Mes"))
            spinnerCreditCardMonth.setSelection(if (monthPosition > 0) monthPosition else 0)
            // Ano
            val yearPosition = spinnerYearStrings.indexOf(objDadosModal.optString("DataExpiracao_Ano"))
            spinnerCreditCardYear.setSelection(if (yearPosition > 0) yearPosition else 0)
            // CPF
            inputCPF.setText(objDadosModal.optString("CPFTitularCartao"))
            // Telefone
            inputPhone.setText(objDadosModal.optString("TelefoneTitularCartao"))
            // Data nascimento
            objDadosModal.optString("DataNascimentoTitularCartao")?.let {
                try {
                    val calendarOptional = Calendar.getInstance()
                    // DIA
                    calendarOptional.set(Calendar.DATE, it.substring(0, 2).toInt())
                    // MES
                    calendarOptional.set(Calendar.MONTH, it.substring(3, 5).toInt() - 1)
                    // ANO
                    calendarOptional.set(Calendar.YEAR, it.substring(6, 10).toInt())
                    // - SetOnClick Listener data nascimento
                    setBirthDateOnClickListener(calendarOptional)
                    // Preencher
                    inputBirthDate.setText(objDadosModal.optString("DataNascimentoTitularCartao"))
                } catch (e: Exception) {
                    e.message?.let { it1 -> Log.d("birthDate", it1) }
                }
            }
            // Selecionar o endereço que foi salvo
            selectAddressByApiId(objDadosModal.optInt("EnderecoCobrancaId"))
        } else {
            // Selecionar Endereco
            this.selectAddress(-1)
            // Definir se o cartão será salvo
            checkboxSavePayment.isChecked = false
        }
    }

    /**
     * Evento salvar dados do cartao
     */
    fun salvarDadosCartao() {
        val objModal: JSONObject?
        if (checkboxSavePayment.isChecked) {
            // Definir o JSONObject
            objModal = JSONObject()
            // Endereco cobranca
            objModal.put("EnderecoCobrancaId", objPagamento.get("EnderecoCobrancaId"))
            // Bandeira
            objModal.put("CodigoBandeira", objPagamento.get("CodigoBandeira"))
            // Tipo Cartao
            objModal.put("TipoCartao", objPagamento.get("TipoCartao"))
            // Numero Cartao
            objModal.put("NumeroCartao", "${inputCreditCardNumber.text}")
            // Nome Cartao
            objModal.put("NomeNoCartao", "${inputCreditCardName.text}")
            // Validade Cartao
            objModal.put("DataExpiracao_Mes", spinnerCreditCardMonth.selectedItem.toString())
            objModal.put("DataExpiracao_Ano", spinnerCreditCardYear.selectedItem.toString())
            // Data Nascimento
            objModal.put("DataNascimentoTitularCartao", "${inputBirthDate.text}")
            // CPF
            objModal.put("CPFTitularCartao", "${inputCPF.text}")
            // Telefone
            objModal.put("TelefoneTitularCartao", "${inputPhone.text}")
        } else {
            // Limpar
            objModal = null
        }
        // Salvar no arquivo
        userPrefs.dadosPagamentoCartaoCredito = objModal
    }

    /**
     * Evento Load lista de endereco
     *
     * @return
     */
    fun loadListAddress(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        //Address
        this.observerGetAddress = addressViewModel.list
        this.observerGetAddress?.observe(this, { listAddresses2: List<IModel?> ->
            // Remover os observers
            observerGetAddress?.removeObservers(this)
            // Salvar os endereços
            arrayListAddress = arrayListOf()
            if (listAddresses2.isNotEmpty()) {
                for (model in listAddresses2) {
                    if (model is AddressModel) {
                        arrayListAddress.add(model)
                    }
                }
            }
            // Finalizar
            data.value = true
        })
        return data
    }
    /**
     * Evento open modal select address
     *
     */
    fun openModalSelectAddress() {
        // Ir para tela de selecao de modal de endereco
        val intent = Intent(applicationContext, AddressActivity::class.java)
        intent.putExtra("EXTRA_MODAL_SELECT", true)
        // opt gives null when the key was never set and JSONObject.NULL after a clear. Neither
        // case passes a selected id.
        val selectedOptional = objPagamento.opt("EnderecoCobrancaId")
        if (selectedOptional != null && selectedOptional != JSONObject.NULL) {
            // The cast throws ClassCastException if the stored apiid is not an Int.
            val enderecoSelecionadoId = selectedOptional as Int
            intent.putExtra("EXTRA_MODAL_SELECTED_ID", enderecoSelecionadoId)
        }
        startActivityForResult(intent, CODE_REQUEST_ADDRESS)
    }

    /**
     * Evento Selecionar um determina endereço pelo API ID
     *
     * @param apiId
     */
    fun selectAddressByApiId(apiId: Int) {
        var position = -1
        var i = 0
        for (addressModel in arrayListAddress) {
            if (addressModel?.apiid != null && addressModel.apiid == apiId) {
                position = i
            }
            i++
        }
        // selecionar
        this.selectAddress(position)
    }

    /**
     * Selecionar um determina endereço
     *
     * @param addressID
     */
    fun selectAddress(addressID: Long) {
        var position = -1
        var i = 0
        for (addressModel in arrayListAddress) {
            if (addressModel!!.id == addressID) {
                position = i
            }
            i++
        }
        // selecionar
        this.selectAddress(position)
    }
    /**
     * Selecionar um determina endereço
     *
     * @param position
     */
    fun selectAddress(position: Int) {
        try {
            try {
                // An index past the end throws IndexOutOfBoundsException before the null check,
                // and it is handled by the same catch.
                if (position == -1 || arrayListAddress[position] == null) throw Exception("selectAddress endereço nao encontrado")
                //listAddresses
                listAddresses.visibility = View.VISIBLE
                layoutNoAddress.visibility = View.GONE
                val selectedModel: AddressModel = arrayListAddress[position]
                addressAdapter.swap(arrayListOf(selectedModel))
                // Stores apiid, not the local id, which is what openModalSelectAddress and
                // selectAddressByApiId read back.
                objPagamento.put("EnderecoCobrancaId", arrayListAddress[position]!!.apiid)
            } catch (e: Exception) {
                listAddresses.visibility = View.GONE
                layoutNoAddress.visibility = View.VISIBLE

                // JSONObject.NULL rather than removing the key, so the key stays present for later
                // reads such as salvarDadosCartao.
                objPagamento.put("EnderecoCobrancaId", JSONObject.NULL)
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Evento Alterar Bandeira
     *
     * @param objectBandeira
     * @param alterarImagem
     * @param exibirNomeCartao
     */
    fun alterarBandeira(objectBandeira: JSONObject, alterarImagem: Boolean? = true, exibirNomeCartao: Boolean? = true) {
        try {

            // Alterar imagem da bandeiras
            if (alterarImagem == true) {
                imgCreditCard.setImageResource(getIconBandeiraCreditCard(objectBandeira.getString("Bandeira")))
            }

            // Exibir nome da cartao
            if (exibirNomeCartao == true) {
                labelBandeiraName.text = objectBandeira.getString("Bandeira")
                labelBandeiraName.visibility = View.VISIBLE
            }

            // Definir a bandeira no objeto
            objPagamento.put("TipoCartao", objectBandeira.getString("Bandeira"))
            objPagamento.put("CodigoBandeira", objectBandeira.getString("Codigo"))

            // Definir as informacoes de parcelamento no dialog do parcelamento
            val arrayParcelamento = objectBandeira.getJSONArray("Parcela")
            // Definir o array de parcelamento no dialog
            orderParcelamentoDialog.setObjectParcelamento(arrayParcelamento)
            // Limpar numero de parcelar
            this.selectNumeroParcelas()
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Evento Definir quantas parcelas será feito o pagamento com o cartao de credito
     *
     * @param numeroParcelas
     * @param textoParcela
     */
    fun selectNumeroParcelas(numeroParcelas: String? = null, textoParcela: String? = null) {
        objPagamento.put("NumeroParcelas", numeroParcelas ?: JSONObject.NULL)

        if (numeroParcelas == null) {
            layoutParcelamentoUnselected.visibility = View.VISIBLE
            layoutParcelamentoSelected.visibility = View.GONE
        } else {
            layoutParcelamentoUnselected.visibility = View.GONE
            layoutParcelamentoSelected.visibility = View.VISIBLE
            // Alterar valor parcelas
            if (textoParcela != null) {
                try {
                    // Splits on "." and uses the first piece as the installment value and the
                    // second as the total. For example "a . b . c" gives "a" and "b". Text without
                    // a "." fails at index 1 and blanks both labels.
                    val textConvert = textoParcela.split(".")
                    labelValorParcela.text = textConvert[0].trim()
                    labelValorTotal.text = textConvert[1].trim()
                } catch (e: java.lang.Exception) {
                    labelValorParcela.text = ""
                    labelValorTotal.text = ""
                }
            }


        }
    }

    /**
     * Init Credit Card Month
     *
     * @param initialPosition
     */
    protected fun initCreditCardMonth(initialPosition: Int? = null) {
        val arrayAdapter = ArrayAdapter(this@OrderPaymentOnlineActivity, android.R.layout.simple_spinner_item, spinnerMonthStrings as List<String?>)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinnerCreditCardMonth.adapter = arrayAdapter
    }

    /**
     * Init Credit Card Year
     *
     * @param initialPosition
     */
    protected fun initCreditCardYear(initialPosition: Int? = null) {
        val arrayAdapter = ArrayAdapter(this@OrderPaymentOnlineActivity, android.R.layout.simple_spinner_item, spinnerYearStrings as List<String?>)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinnerCreditCardYear.adapter = arrayAdapter
    }

    /**
     * Set Birth Date OnClick Listener
     *
     */
    protected fun setBirthDateOnClickListener(birthDate: Calendar) {

        // - SetOnClick Listener data nascimento
        val dateOnDate = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            birthDate.set(Calendar.DATE, day)
            birthDate.set(Calendar.MONTH, month)
            birthDate.set(Calendar.YEAR, year)
            // Texto data nascimento
            inputBirthDate.setText(DateUtil.formatDate(birthDate, DateUtil.Format.DATE_BR.string))
        }
        inputBirthDate.setOnClickListener {
            // SetOnClick
            val datePickerDialog = DatePickerDialog(this@OrderPaymentOnlineActivity, dateOnDate, birthDate[Calendar.YEAR], birthDate[Calendar.MONTH], birthDate[Calendar.DATE])
            // maxDate is the current time, so no future date can be chosen.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }
    }

    /**
     * Evento Montar o objeto de pagamento
     */
    fun createObjectPagamento() {

        // PedidoId
        objPagamento.put("PedidoId", apiID)

        // Endereco pagar
        objPagamento.put("EnderecoCobrancaId", JSONObject.NULL)

        when (extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO).lowercase(Locale.ROOT)) {
            // Cartao de credito
            "cartaocredito", "credit_card" -> {
                // - CodigoBandeira
                objPagamento.put("CodigoBandeira", JSONObject.NULL)

                // - TipoCartao
                objPagamento.put("TipoCartao", JSONObject.NULL)

                // - Numero Cartão
                objPagamento.put("NumeroCartao", JSONObject.NULL)

                // - Codigo Seguranca
                objPagamento.put("CodigoSeguranca", JSONObject.NULL)

                // - Nome Cartao
                objPagamento.put("NomeNoCartao", JSONObject.NULL)

                // - DataExpiracao
                objPagamento.put("DataExpiracao", JSONObject.NULL)

                // - ValorTotal
                objPagamento.put("ValorTotal", orderModel.valorTotal)

                // - NumeroParcelas
                objPagamento.put("NumeroParcelas", JSONObject.NULL)

                // Campos extras de cada gateway
                when (this::class.java.simpleName) {
                    "OrderPaymentOnlinePagseguroActivity" -> {
                        // PagSeguroSenderHash
                        objPagamento.put("PagSeguroSenderHash", JSONObject.NULL)

                        // PagSeguroCreditCardToken
                        objPagamento.put("PagSeguroCreditCardToken", JSONObject.NULL)

                        // DataNascimentoTitularCartao
                        objPagamento.put("DataNascimentoTitularCartao", JSONObject.NULL)

                        objPagamento.put("CPFTitularCartao", JSONObject.NULL)

                        objPagamento.put("DDDTitularCartao", JSONObject.NULL)

                        objPagamento.put("TelefoneTitularCartao", JSONObject.NULL)
                    }
                    "OrderPaymentOnlineMobypayActivity" -> {
                        // fingerprintID
                        objPagamento.put("fingerprintID", JSONObject.NULL)
                    }
                }
            }
            "boleto" -> {
                // FormaDePagamento
                val objFormaDePagamento = JSONObject()
                // - Codigo
                objFormaDePagamento.put("Codigo", 3)
                // - Forma
                objFormaDePagamento.put("Forma", "Boleto")
                // - Bandeira
                objFormaDePagamento.put("Bandeira", "")
                // - TrocoPara
                objFormaDePagamento.put("TrocoPara", 0)
                // - QuantidadeCheque
                objFormaDePagamento.put("QuantidadeCheque", 0)
                // Definir FormaDePagamento
                objPagamento.put("FormaDePagamento", objFormaDePagamento)

                // TenantId
                objPagamento.put("TenantId", Tenant.id)
            }
        }
        println("Objeto Pagamento criado: $objPagamento")
    }

    /**
     * Finalizar o processo de gerar boleto
     */
    fun gerarBoleto() {
        // Validar as informacoes do objeto de pagamento
        val message = this.orderViewModel.validatePaymentBoleto(objPagamento)

        // Verificar se tem alguma mensagem, a mesma informa se tem algum erro
        if (message.isEmpty()) {
            // - Loading
            this.orderViewModel.loading.value = true

            // - Finalizar o pagamento na API
            this.orderViewModel.setFormaPagamento(objPagamento).observe(this, { response ->
                // Validar se a API respondeu sem erros
                if (response != null && response.success) {

                    // Objeto converter de modelo
                    val objPagamento = OrderMap.ResponseFormaPagamentoToOrderDadosPagamento(response, orderModel.id)

                    // Gravar dados do pagamento
                    this.orderViewModel.saveOrderDadosPagamentoDB(objPagamento).observe(this, {
                        // - Loading
                        this.orderViewModel.loading.value = false
                        // - Ir para navegação para pagamento finalizado
                        this.pagamentoFinalizado()
                    })
                } else {
                    // - Loading
                    this.orderViewModel.loading.value = false
                    // - Alert Message
                    this.orderViewModel.alertMessage.value = getString(R.string.error_standard_request_internet)
                }
            })

        } else {
            // - Loading
            this.orderViewModel.loading.value = false
            // - Alert Message
            this.orderViewModel.alertMessage.value = message
        }
    }

    /**
     * Transação finalizada com sucesso
     */
    fun pagamentoFinalizado() {
        when (extraObjetoPagamento.getString(OBJECT_PAYMENT_KEY_FORMA_PAGAMENTO_CODIGO).lowercase(Locale.ROOT)) {
            "boleto" -> {
                val intent = Intent(this, OrderBilletSendSuccessfulActivity::class.java)
                intent.putExtra("EXTRA_ID", orderModel.id)
                startForResult.launch(intent)
            }
            else -> {
                // Save data card
                this.salvarDadosCartao()

                // OrderPaymentOnlineSuccessfulActivity
                startActivity(Intent(this@OrderPaymentOnlineActivity, OrderPaymentOnlineSuccessfulActivity::class.java))
            }
        }

        // Definir resultado
        this.setResult(RESULT_CODE_PAYMENT_SUCCESSFUL)
        // Finalizar
        this.finish()
    }

    /**
     * Registered as a property initialiser, so registration happens during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == CODE_FINISH) {
            finish()
        }
    }

}
