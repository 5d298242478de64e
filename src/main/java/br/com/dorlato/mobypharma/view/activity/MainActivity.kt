/*
 * Runs the app's main tabbed screen: a ViewPager2 holding order, alarm, news, loyalty-or-contact
 * and profile pages, kept in step with a TabLayout, plus floating add buttons that start the four
 * ways of creating an order. onCreate builds the views, tab listeners and view models in that
 * order, and onCreateOptionsMenu later attaches observers to public MutableLiveData fields, so
 * menu visibility follows the selected tab and the item counts. Results of started activities
 * return through onActivityResult, which chains gallery, camera and scan results into
 * OrderInsertActivity and turns refresh result codes into LiveData signals. A network receiver
 * syncs addresses when connectivity comes back, and a guided tour can highlight the add buttons on
 * first use.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import br.com.dorlato.app.view.adapter.AlarmAdapter
import br.com.dorlato.app.view.adapter.OrderAdapter
import br.com.dorlato.mobypharma.BootReceiver
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AccountViewModelFactory
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.factory.AlarmViewModelFactory
import br.com.dorlato.mobypharma.core.factory.DoseViewModelFactory
import br.com.dorlato.mobypharma.core.factory.LoyaltyViewModelFactory
import br.com.dorlato.mobypharma.core.factory.NewsViewModelFactory
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumNotificationUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.NetworkAvailability
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.utils.ViewAnimationUtil
import br.com.dorlato.mobypharma.core.viewmodel.AccountViewModel
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.core.viewmodel.AlarmViewModel
import br.com.dorlato.mobypharma.core.viewmodel.DoseViewModel
import br.com.dorlato.mobypharma.core.viewmodel.LoyaltyViewModel
import br.com.dorlato.mobypharma.core.viewmodel.NewsViewModel
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.databinding.ActivityMainBinding
import br.com.dorlato.mobypharma.databinding.CustomTabBinding
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.fragment.AlarmActionDialogFragment
import br.com.dorlato.mobypharma.view.fragment.AlarmFragment
import br.com.dorlato.mobypharma.view.fragment.ContactFragment
import br.com.dorlato.mobypharma.view.fragment.LoyaltyFragment
import br.com.dorlato.mobypharma.view.fragment.NewsFragment
import br.com.dorlato.mobypharma.view.fragment.OrderActionDialogFragment
import br.com.dorlato.mobypharma.view.fragment.OrderFilterDialogFragment
import br.com.dorlato.mobypharma.view.fragment.OrderFragment
import br.com.dorlato.mobypharma.view.fragment.ProfileFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.OvalShape
import java.io.Serializable
import java.util.Locale

/**
 * View models are fetched with ViewModelProvider scoped to this activity, so they outlive
 * configuration changes, while every field below is rebuilt with each new activity instance.
 */
class MainActivity : BaseActivity() {
    lateinit var bi: ActivityMainBinding
    lateinit var userPrefs: UserPrefs
    /**
     * Assigned in onCreate before any tab code runs; later code dereferences these with !!, so tab
     * helpers must not be called before that point.
     */
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    /**
     * True while the add button's option rows are open. The fabAdd click sets it from
     * ViewAnimationUtil.rotateFab's return value, and both the tab-0 branch and tour() read it to
     * restore or close the rows.
     */
    private var isRotate = false
    private var networkAvailability: NetworkAvailability? = null
    /**
     * Starts false, so the first broadcast reporting connectivity counts as a return of the
     * network and triggers an address sync.
     */
    private var networkConnected = false
    private var firebaseAnalytics: FirebaseAnalytics? = null


    lateinit var accountViewModel: AccountViewModel
    lateinit var addressViewModel: AddressViewModel
    lateinit var orderViewModel: OrderViewModel
    lateinit var newsViewModel: NewsViewModel
    lateinit var alarmViewModel: AlarmViewModel
    lateinit var doseViewModel: DoseViewModel
    lateinit var loyaltyViewModel: LoyaltyViewModel


    var stringUtil = StringUtil(application)


    // ORDER
    var querySearchOrder = ""
    /**
     * Order counts feed the filter dialog badges and decide whether the order search and filter
     * items are shown; see the observers in onCreateOptionsMenu.
     */
    var orderCountAll = MutableLiveData<Int>()
    var orderCountCalculated = MutableLiveData<Int>()
    var orderCountPaid = MutableLiveData<Int>()
    /**
     * Drives the number badge on the orders tab through updateTabIcons; both null and 0 hide the
     * badge.
     */
    var orderCountNaoLidos = MutableLiveData<Int>()
    /**
     * The order search view filters this adapter directly on every keystroke.
     */
    val orderAdapter = OrderAdapter(this)
    /**
     * While true, the filter menu item is disabled; null is treated as not loading.
     */
    var orderLoading = MutableLiveData<Boolean>()
    /**
     * Both dialogs are created once with the activity and reused on every show.
     */
    val orderFilterDialog = OrderFilterDialogFragment()
    val orderActionDialog = OrderActionDialogFragment()
    /**
     * Set to true in onActivityResult when a child returns resultRefreshOrder;
     * resultRefreshOrderOnlyDB sets the OnlyDB variant instead. Because setValue notifies active
     * observers even when the value does not change, every refresh result fires again.
     */
    var orderRefreshObserver = MutableLiveData<Boolean>()
    var orderRefreshObserverOnlyDB = MutableLiveData<Boolean>()


    // ALARM
    val alarmActionDialog = AlarmActionDialogFragment()
    /**
     * Starts at 0 in onCreate; the alarm search item appears only when this is positive and tab 1
     * is current.
     */
    var alarmCount = MutableLiveData<Int>()
    /**
     * Holds the latest text typed in the alarm search view, the same text passed to alarmAdapter's
     * filter.
     */
    var querySearchAlarm = ""
    var alarmAdapter = AlarmAdapter(this)


    // TABS
    var tabPositionObserver = MutableLiveData<Int>()
    /**
     * Mirrors newsViewModel.getBadge(); each change redraws all five tab views.
     */
    var tabNewsBadge = MutableLiveData<Int>()
    /**
     * Each enter flag is set to true only the first time its tab is selected, guarded by value ==
     * null, and stays true afterwards, so it marks a first visit rather than every visit.
     */
    var tabNewsEnterObserver = MutableLiveData<Boolean>()
    var tabAlarmEnterObserver = MutableLiveData<Boolean>()
    var tabContactEnterObserver = MutableLiveData<Boolean>()
    var tabLoyaltyEnterObserver = MutableLiveData<Boolean>()


    /**
     * Set in onStop to collapse both search views; it has observers only once onCreateOptionsMenu
     * has run.
     */
    private var collapseAllMenuItem = MutableLiveData<Boolean>()


    companion object {
        // Intent extra naming an activity class to open on launch; a name containing "dose" also
        // moves the pager to the alarm tab.
        const val EXTRA_OPEN_ACTIVITY_NAME = "EXTRA_OPEN_ACTIVITY_NAME"
        // Intent extra carrying a tab index as a decimal string, such as "2".
        const val EXTRA_OPEN_FRAGMENT_NAME = "EXTRA_OPEN_FRAGMENT_NAME"

        // Used both as the request code passed to startActivityForResult and as a result code
        // checked in onActivityResult; a child that returns it triggers a full order refresh.
        const val resultRefreshOrder = 310
        const val resultRefreshOrderOnlyDB = 311
        // Request code for PickZoneActivity; when that request returns, the stored
        // actionAskForSwitching runs whatever the result code is.
        const val requestAskForSwitching = 312
    }

    /**
     * Stored just before PickZoneActivity is launched and invoked when it returns, so the deferred
     * order action resumes after the zone screen closes.
     */
    private lateinit var actionAskForSwitching: () -> Unit

    // BROADCAST RECEIVER NETWORK
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A missing "noConnectivity" extra counts as connected. A sync runs only on a change from
        // disconnected to connected: previous false with extra false syncs, while previous true
        // with extra false does not.
        override fun onReceive(context: Context, intent: Intent) {
            val noConnectivity = intent.getBooleanExtra("noConnectivity", false)
            val hasConnectivity = (!noConnectivity)
            if (!networkConnected && !noConnectivity) {
                addressViewModel.sync(false, false, false)
            }
            networkConnected = hasConnectivity
        }
    }

    // region ROTINAS JETPACK
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set as content first, because almost every later step
        // reaches views through it.
        super.onCreate(savedInstanceState)
        bi = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bi.root)
        // Runs on every launch, so the boot receiver stays enabled whenever the app has been
        // opened.
        enableLembreteBootReceiver()

        // userPrefs must exist before showFabAdd, setupViewPager and the tab listener, which all
        // read it.
        userPrefs = UserPrefs(applicationContext)

        if (shouldShowPrivacyTerm()) {
            showPrivacyTermIfNotAccepted()
        }

        firebaseAnalytics = Firebase.analytics

        // When the extra names an activity, that activity is started at once with the notification
        // id copied across, and this screen stays beneath it; a blank or missing extra does
        // nothing here.
        if ((intent.getStringExtra(EXTRA_OPEN_ACTIVITY_NAME)).isNullOrBlank()) {
        } else {
            val intent = Intent()
            // setClassName with this context resolves the class in the app's own package, so the
            // extra must hold a fully qualified class name.
            intent.setClassName(this, getIntent().getStringExtra(EXTRA_OPEN_ACTIVITY_NAME)!!)
            intent.putExtra(
                EnumNotificationUtil.Fields.EXTRA_ID.string,
                getIntent().getStringExtra(EnumNotificationUtil.Fields.EXTRA_ID.string)
            )
            startActivity(intent)
        }

        // Hides the add button for users who are not logged in.
        showFabAdd()
        // Toggles the four option rows: rotateFab returns the new open state, which picks showIn
        // or showOut for each row.
        bi.fabAdd.setOnClickListener { view ->
            isRotate = ViewAnimationUtil.rotateFab(view, !isRotate)
            if (isRotate) {
                ViewAnimationUtil.showIn(bi.layoutFabAddOrderText)
                ViewAnimationUtil.showIn(bi.layoutFabAddOrderGallery)
                ViewAnimationUtil.showIn(bi.layoutFabAddOrderBarcode)
                ViewAnimationUtil.showIn(bi.layoutFabAddOrderCamera)
            } else {
                ViewAnimationUtil.showOut(bi.layoutFabAddOrderText)
                ViewAnimationUtil.showOut(bi.layoutFabAddOrderGallery)
                ViewAnimationUtil.showOut(bi.layoutFabAddOrderBarcode)
                ViewAnimationUtil.showOut(bi.layoutFabAddOrderCamera)
            }
        }
        // Each option row is prepared by ViewAnimationUtil.init before any click can show it.
        ViewAnimationUtil.init(bi.layoutFabAddOrderText)
        ViewAnimationUtil.init(bi.layoutFabAddOrderGallery)
        ViewAnimationUtil.init(bi.layoutFabAddOrderBarcode)
        ViewAnimationUtil.init(bi.layoutFabAddOrderCamera)
        // Sets the temporary directory and file name used by the camera flow; the camera result
        // handler below passes only an attachment type to OrderInsertActivity, not a path.
        cameraGallerySetOptions(DIR_TEMP_FILES(applicationContext), "new_order_file.jpg")

        // Each add button logs an "order_add" event with its type, then runs its action. When
        // zones are enabled and set to ask, the action goes through askForSwitching instead, which
        // runs it only after the user keeps or changes the store.
        bi.fabAddOrderText.setOnClickListener {
            val bundle  = Bundle()
            bundle.putString("type", "TEXT")
            App.firebaseAnalytics.logEvent("order_add", bundle)
            if(ZoneSettings.enabled && ZoneSettings.askForSwitching){
                askForSwitching {
                    openActivity(OrderInsertActivity::class.java, resultRefreshOrder)
                }
            }else{
                openActivity(OrderInsertActivity::class.java, resultRefreshOrder)
            }
        }
        bi.fabAddOrderCamera.setOnClickListener {
            val bundle  = Bundle()
            bundle.putString("type", "CAMERA")
            App.firebaseAnalytics.logEvent("order_add", bundle)
            if(ZoneSettings.enabled && ZoneSettings.askForSwitching){
                askForSwitching {
                    openCamera()
                }
            }else{
                openCamera()
            }
        }
        bi.fabAddOrderGallery.setOnClickListener {
            val bundle  = Bundle()
            bundle.putString("type", "GALLERY")
            App.firebaseAnalytics.logEvent("order_add", bundle)
            if(ZoneSettings.enabled && ZoneSettings.askForSwitching){
                askForSwitching {
                    openGallery(true)
                }
            }else{
                openGallery(true)
            }
        }
        bi.fabAddOrderBarcode.setOnClickListener {
            val bundle  = Bundle()
            bundle.putString("type", "BARCODE")
            App.firebaseAnalytics.logEvent("order_add", bundle)
            if(ZoneSettings.enabled && ZoneSettings.askForSwitching){
                askForSwitching {
                    openBarcodeScanner()
                }
            }else{
                openBarcodeScanner()
            }
        }
        // Both counts start at 0 rather than null so the tab-0 and tab-1 menu checks, which
        // compare with 0, hide the search items until real counts arrive.
        orderCountAll.value = 0
        alarmCount.value = 0

        // REGISTRA NETWORKAVAILABILITY PRA OUVIR SE HOUVER ALTERAÇÃO NA CONEXÂO
        networkAvailability = NetworkAvailability.getInstance()
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        networkAvailability!!.registerNetworkAvailability(this, receiver)

        viewPager = bi.viewpager
        // The adapter must be set before TabLayoutMediator.attach, because the mediator's callback
        // reads its icons and titles.
        setupViewPager(this)
        supportActionBar!!.elevation = 0f
        tabLayout = bi.tabs
        // The mediator creates one tab per page and sets its icon. It also sets the first title,
        // since attaching does not go through the selection listener below.
        TabLayoutMediator(
            tabLayout!!, viewPager!!
        ) { tab: TabLayout.Tab, position: Int ->
            val viewPagerAdapter = viewPager!!.adapter as ViewPagerAdapter
            tab.setIcon(viewPagerAdapter.getPageIcon(position))
            // Every tab passes here when attached: only the current one names the screen.
            if (position == viewPager!!.currentItem) this@MainActivity.title = viewPagerAdapter.getPageTitle(position)
        }.attach()

        // Tab selection drives the title, the current page, the icon alpha, which floating buttons
        // are shown and the first-visit flags. tabPositionObserver is published last, so the menu
        // observer sees the new position after the buttons have changed.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val viewPagerAdapter = viewPager!!.adapter as ViewPagerAdapter
                title = viewPagerAdapter.getPageTitle(tab.position)
                viewPager!!.currentItem = tab.position
                updateTabIcons(tab.position)
                when (tab.position) {
                    0 -> {
                        bi.fabAlarm.hide()
                        showFabAdd()
                        // When the user returns to orders with the option rows open, the rows are
                        // shown again with a 40-pixel slide up. After the 200 ms the animation
                        // lasts, it is removed from each row, because fillAfter would otherwise
                        // leave it attached.
                        if (isRotate) {
                            val animation =
                                TranslateAnimation(0f, 0f, 40f, 0f) //Smooth animation
                            animation.duration = 200
                            animation.fillAfter = true
                            bi.layoutFabAddOrderText.visibility = View.VISIBLE
                            bi.layoutFabAddOrderGallery.visibility = View.VISIBLE
                            bi.layoutFabAddOrderBarcode.visibility = View.VISIBLE
                            bi.layoutFabAddOrderCamera.visibility = View.VISIBLE
                            bi.layoutFabAddOrderText.animation = animation
                            bi.layoutFabAddOrderGallery.animation = animation
                            bi.layoutFabAddOrderBarcode.animation = animation
                            bi.layoutFabAddOrderCamera.animation = animation
                            Handler().postDelayed({
                                bi.layoutFabAddOrderText.animation = null
                                bi.layoutFabAddOrderGallery.animation = null
                                bi.layoutFabAddOrderBarcode.animation = null
                                bi.layoutFabAddOrderCamera.animation = null
                            }, 200)
                        }
                    }
                    // Hides the add button and its rows without resetting isRotate, so coming back
                    // to tab 0 restores the open rows.
                    1 -> {
                        bi.fabAdd.hide()
                        bi.layoutFabAddOrderText.visibility = View.GONE
                        bi.layoutFabAddOrderGallery.visibility = View.GONE
                        bi.layoutFabAddOrderBarcode.visibility = View.GONE
                        bi.layoutFabAddOrderCamera.visibility = View.GONE
                        bi.fabAlarm.show()
                        if (tabAlarmEnterObserver.value == null) tabAlarmEnterObserver.value = true
                    }
                    2 -> {
                        hideFabs()
                        if (tabNewsEnterObserver.value == null) tabNewsEnterObserver.value = true
                    }
                    // Tab 3 holds either the loyalty or the contact page, chosen by the same
                    // userPrefs.loyalty flag that setupViewPager used, so the matching first-visit
                    // flag is set.
                    3 -> {
                        hideFabs()
                        if (userPrefs.loyalty) {
                            if (tabLoyaltyEnterObserver.value == null) tabLoyaltyEnterObserver.value = true
                        }
                        else {
                            if (tabContactEnterObserver.value == null) tabContactEnterObserver.value = true
                        }
                    }
                    else -> hideFabs()
                }
                // Published on every selection, including repeat selections of other tabs, and
                // read by the menu observer in onCreateOptionsMenu.
                tabPositionObserver.value = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Lowercasing with Locale.ROOT makes the match case-insensitive: a class name ending in
        // "DoseActivity" contains "dose" and opens tab 1.
        if (intent.hasExtra(EXTRA_OPEN_ACTIVITY_NAME)) {
            val activityName =
                getIntent().getStringExtra(EXTRA_OPEN_ACTIVITY_NAME)!!.lowercase(Locale.ROOT)
            if (activityName.contains("dose")) viewPager!!.currentItem = 1
        }

        // The view models are created after the tab listeners; neither listener uses them, and
        // only the observers below and later calls do.
        accountViewModel =
            ViewModelProvider(this, AccountViewModelFactory(application))[AccountViewModel::class.java]
        addressViewModel =
            ViewModelProvider(this, AddressViewModelFactory(application))[AddressViewModel::class.java]
        orderViewModel =
            ViewModelProvider(this, OrderViewModelFactory(application))[OrderViewModel::class.java]
        newsViewModel =
            ViewModelProvider(this, NewsViewModelFactory(application))[NewsViewModel::class.java]
        alarmViewModel =
            ViewModelProvider(this, AlarmViewModelFactory(application))[AlarmViewModel::class.java]
        doseViewModel =
            ViewModelProvider(this, DoseViewModelFactory(application))[DoseViewModel::class.java]
        loyaltyViewModel =
            ViewModelProvider(this, LoyaltyViewModelFactory(application))[LoyaltyViewModel::class.java]


        // The news badge flows from the view model into tabNewsBadge and from there into
        // updateTabIcons, which redraws using the current page.
        newsViewModel.getBadge().observe(this) {
            tabNewsBadge.value = it
        }
        tabNewsBadge.observe(this) {
            updateTabIcons(viewPager!!.currentItem)
        }

        orderCountNaoLidos.observe(this) {
            updateTabIcons(viewPager!!.currentItem)
        }

        // Draws the custom tab views once with tab 0 marked as selected.
        updateTabIcons(0)
        // The tour runs only for logged-in users who have not seen it; tour() sets tourOrderViewed
        // when it is dismissed.
        if (UserPrefs(applicationContext).logged && !userPrefs.tourOrderViewed) tour()

        // The extra must hold a decimal index, because toInt throws on any other text. The tab
        // strip and the pager are both moved to that index.
        if (!intent.getStringExtra(EXTRA_OPEN_FRAGMENT_NAME).isNullOrBlank()) {
            tabLayout!!.setScrollPosition(
                getIntent().getStringExtra(EXTRA_OPEN_FRAGMENT_NAME)!!.toInt(), 0f, true
            )
            viewPager!!.currentItem = getIntent().getStringExtra(EXTRA_OPEN_FRAGMENT_NAME)!!.toInt()
        }

        // SOLICITA AVALIAÇÃO DE 3 EM 3 execuções
        val manager = ReviewManagerFactory.create(applicationContext)
        // A review flow is requested on every creation but launched only when openCount is a
        // multiple of 3: counts 3, 6 and 0 launch it, while 4 and 7 do not.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                if ((userPrefs.openCount) % 3 == 0) {
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    // The launch result is ignored; the review flow does not report whether the
                    // user left a review.
                    flow.addOnCompleteListener { }
                }
            }
        }

    }

    override fun onDestroy() {
        // DESREGISTRA NETWORKAVAILABILITY
        networkAvailability?.unregisterNetworkAvailability(this, receiver)
        super.onDestroy()
    }
    // endregion


    // ASK FOR SWITCHING
    fun askForSwitching(action: () -> Unit) {
        // For the lojasmultifiliais zone type, the confirmation waits until the account view model
        // emits a current zone. Every other type asks at once.
        if(ZoneSettings.type == ZoneSettings.Type.lojasmultifiliais) {
            // OBSERVA SE RETORNOU MENSAGEM QUANDO CONSTRUIU ZONAS, SE SIM EXIBE
            accountViewModel.alertMessage.removeObservers(this)
            // Removing earlier observers first keeps repeated calls from stacking duplicate alert
            // observers; empty or null messages are not shown.
            accountViewModel.alertMessage.observe(this) { message ->
                if (!message.isNullOrEmpty())
                    showMessage(message)
            }

            // OBSERVA A ZONA SELECIONADA
            accountViewModel.getCurrentZone().observe(this) {
                // ZONA SELECIONADA, AGORA REALIZA A ACAO
                confirmAskForSwitch(action)
            }
        } else {
            confirmAskForSwitch(action)
        }
    }

    /**
     * Shows a keep-or-change dialog with the selected zone's name. Keep runs the action
     * immediately, and change opens PickZoneActivity and defers the action until it returns.
     */
    fun confirmAskForSwitch(action: () -> Unit) {
        confirm(
            resources.getString(R.string.label_ask_for_switching),
            resources.getString(R.string.label_store_selected, userPrefs.zoneNameSelected),
            R.string.btn_keep, { _, _ ->
                action()
            }, R.string.btn_change, { _, _ ->
                val intent = Intent(this, PickZoneActivity::class.java)
                // Must be assigned before the launch, because onActivityResult invokes it for
                // requestAskForSwitching.
                actionAskForSwitching = action
                startActivityForResult(intent, requestAskForSwitching)
            })
    }

    // region ROTINAS ANDROID MAIN
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code chooses the first branch, and then the result code is checked
        // separately, so one result can match both sections.
        super.onActivityResult(requestCode, resultCode, data)
        // The profile code is compared with requestCode here; when it matches, every
        // ProfileFragment currently held by the fragment manager reloads.
        if (requestCode == ProfileUpdateActivity.resultCodeProfile) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is ProfileFragment) fragment.loadProfile()
            }
        }
        else if (requestCode == getCodeReqStorage()) {
            if (resultCode == RESULT_OK) {
                // A multiple selection arrives in clipData and a single one in data; either case
                // builds the list through galleryGetListUri.
                if (data?.clipData != null || data?.data != null) {
                    val list = galleryGetListUri()
                    val intent = Intent(this, OrderInsertActivity::class.java)
                    intent.putExtra(
                        "EXTRA_LIST_URI_ATTACHMENT",
                        list as Serializable?
                    )
                    startActivityForResult(intent, resultRefreshOrder)
                }
            }
        } else if (requestCode == getCodeReqCamera()) {
            // The camera result carries only the attachment type; OrderInsertActivity is started
            // with resultRefreshOrder, so its return can trigger a refresh.
            if (resultCode == RESULT_OK) {
                val intent = Intent(this, OrderInsertActivity::class.java)
                intent.putExtra(
                    "EXTRA_ATTACHMENT_TYPE",
                    EnumOrderUtil.OrderAttachmentType.camera.orderAttachmentType
                )
                startActivityForResult(intent, resultRefreshOrder)
            }
        } else if (requestCode == requestAskForSwitching) {
            // Runs whether the picker returned OK or was cancelled, so the order action continues
            // either way.
            actionAskForSwitching()
        }

        // Keyed only on the result code, so any activity returning ScanActivity.resultScanActivity
        // opens OrderInsertActivity in barcode mode.
        if (resultCode == ScanActivity.resultScanActivity) {
            val intent = Intent(this, OrderInsertActivity::class.java)
            intent.putExtra(
                "EXTRA_ATTACHMENT_TYPE",
                EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType
            )
            startActivityForResult(intent, resultRefreshOrder)
        } else if (resultCode == resultRefreshOrder) {
            // Child screens signal a full refresh with resultRefreshOrder, or a database-only
            // refresh with resultRefreshOrderOnlyDB.
            orderRefreshObserver.value = true
        } else if (resultCode == resultRefreshOrderOnlyDB) {
            orderRefreshObserverOnlyDB.value = true
        }


    }


    /**
     * All menu observers are attached here, so the LiveData fields affect menu items only after
     * the menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val menuSearchOrder = menu.findItem(R.id.action_search_order)
        val menuFilter = menu.findItem(R.id.action_filter)
        val menuHelp = menu.findItem(R.id.action_help)
        val menuSearchAlarm = menu.findItem(R.id.action_search_alarm)
        // Both search items must declare a SearchView action view in menu_main, or these casts
        // throw.
        val searchViewOrder = menuSearchOrder.actionView as SearchView
        val searchViewAlarm = menuSearchAlarm.actionView as SearchView

        // ORDERS
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Both search views share the activity's searchable info. Submitting returns false, and
        // each text change is handled here by filtering the matching adapter.
        val searchableInfo = searchManager.getSearchableInfo(componentName)
        searchViewOrder.setSearchableInfo(searchableInfo)
        searchViewOrder.queryHint = "${getString(R.string.label_search)}"
        // IME_ACTION_DONE makes the keyboard's action button close the keyboard instead of
        // submitting a search.
        searchViewOrder.imeOptions = EditorInfo.IME_ACTION_DONE
        searchViewOrder.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The query is stored before filtering so other code can read the text currently
                // applied.
                querySearchOrder = newText
                orderAdapter.filter.filter(newText)
                return false
            }
        })
        // ALARMS
        val searchManager2 = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchableInfo2 = searchManager2.getSearchableInfo(componentName)
        searchViewAlarm.setSearchableInfo(searchableInfo2)
        searchViewAlarm.queryHint = "${getString(R.string.label_search)}"
        searchViewAlarm.imeOptions = EditorInfo.IME_ACTION_DONE
        searchViewAlarm.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                querySearchAlarm = newText
                alarmAdapter.filter.filter(newText)
                return false
            }
        })
        // FILTER
        menuFilter.setOnMenuItemClickListener {
            if (!searchViewOrder.isFocusable) {
                // edittext is not focusable
                searchViewOrder.clearFocus()
            }
            // The dialog's own tag is passed as the fragment tag.
            orderFilterDialog.show(supportFragmentManager, orderFilterDialog.tag)
            true
        }
        // HELP
        menuHelp.setOnMenuItemClickListener {
            if (!searchViewOrder.isFocusable) {
                // edittext is not focusable
                searchViewOrder.clearFocus()
            }
            // Returning true marks the click as handled; the only effect here is the focus
            // handling above.
            true
        }
        // Updates the "all" badge, then shows search and filter only when orders exist and the
        // orders tab is current: a count of 3 on tab 0 shows them, while the same count on tab 1
        // hides them.
        orderCountAll.observe(this) {
            orderFilterDialog.setBadgeAll(it)
            if (it > 0 && viewPager!!.currentItem == 0) {
                menuSearchOrder.isVisible = true
                menuFilter.isVisible = true
            } else {
                menuSearchOrder.isVisible = false
                menuFilter.isVisible = false
            }
        }
        orderCountCalculated.observe(this) {
            orderFilterDialog.setBadgeCalculated(it)
        }
        orderCountPaid.observe(this) {
            orderFilterDialog.setBadgePaid(it)
        }
        orderLoading.observe(this) {
            // Only an explicit true disables the filter; false or null leaves it enabled.
            menuFilter.isEnabled = it != true
        }
        alarmCount.observe(this) {
            // Hiding also collapses the search view, so an open alarm search closes when the count
            // drops to 0.
            if (it > 0 && viewPager!!.currentItem == 1) {
                menuSearchAlarm.isVisible = true
            } else {
                menuSearchAlarm.isVisible = false
                menuSearchAlarm.collapseActionView()
            }
        }

        // INIT
        menuSearchOrder.isVisible = false
        // Starts hidden; the count and tab observers reveal the items once data arrives.
        menuFilter.isVisible = false
        menuSearchAlarm.isVisible = false

        // Recomputes visibility on each tab change. Order search and filter appear only on tab 0
        // with a count other than 0, and alarm search only on tab 1; every hidden search view is
        // also collapsed.
        tabPositionObserver.observe(this) {
            when (it) {
                0 -> {
                    menuSearchAlarm.isVisible = false
                    menuSearchAlarm.collapseActionView()
                    if (orderCountAll.value == 0) {
                        menuSearchOrder.isVisible = false
                        menuSearchOrder.collapseActionView()
                        menuFilter.isVisible = false
                    } else {
                        menuSearchOrder.isVisible = true
                        menuFilter.isVisible = true
                    }
                }
                1 -> {
                    menuSearchOrder.isVisible = false
                    menuSearchOrder.collapseActionView()
                    menuFilter.isVisible = false
                    if (alarmCount.value == 0) {
                        menuSearchAlarm.isVisible = false
                        menuSearchAlarm.collapseActionView()
                    } else {
                        menuSearchAlarm.isVisible = true
                    }
                }
                else -> {
                    menuSearchOrder.isVisible = false
                    menuSearchOrder.collapseActionView()
                    menuFilter.isVisible = false
                    menuSearchAlarm.isVisible = false
                    menuSearchAlarm.collapseActionView()
                }
            }
        }
        // Fires on every onStop, so both searches are closed when the screen is shown again.
        collapseAllMenuItem.observe(this) {
            menuSearchOrder.collapseActionView()
            menuSearchAlarm.collapseActionView()
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        // Closes both search views whenever the activity leaves the screen, through the observer
        // set up in onCreateOptionsMenu.
        collapseAllMenuItem.value = true
    }
    // endregion

    inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Three parallel lists indexed by page position; addFragment appends to all three so they
         * always have the same length.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        private val mFragmentIconList = ArrayList<Int>()
        /**
         * Returns the instance built in setupViewPager instead of creating a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String, icon: Int) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
            mFragmentIconList.add(icon)
        }

        /**
         * Index-based; a position outside the added pages throws.
         */
        fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        fun getPageIcon(position: Int): Int {
            return mFragmentIconList[position]
        }
    }

    /**
     * The order of the addFragment calls fixes the tab indexes used elsewhere: 0 orders, 1 alarm,
     * 2 news, 3 loyalty or contact, 4 profile.
     */
    private fun setupViewPager(fragmentActivity: FragmentActivity) {
        val adapter = ViewPagerAdapter(fragmentActivity)
        adapter.addFragment(
            OrderFragment(),
            getString(R.string.tab_orders),
            R.drawable.ic_receipt
        )
        adapter.addFragment(
            AlarmFragment(),
            getString(R.string.tab_alarm),
            R.drawable.ic_alarm
        )
        adapter.addFragment(
            NewsFragment(),
            getString(R.string.tab_news),
            R.drawable.ic_newspaper
        )
        if (userPrefs.loyalty)
        adapter.addFragment(
            LoyaltyFragment(),
            getString(R.string.tab_loyalty),
            R.drawable.ic_loyalty
        )
        else
        adapter.addFragment(
            ContactFragment(true),
            getString(R.string.tab_contact),
            R.drawable.ic_phone
        )
        adapter.addFragment(
            ProfileFragment(),
            getString(R.string.tab_profile),
            R.drawable.ic_account
        )
        viewPager!!.adapter = adapter
        // With five pages, a limit of 4 keeps every page alive from any position.
        viewPager!!.offscreenPageLimit = 4
    }

    /**
     * When no code is given, request code 0 is used.
     */
    fun openActivity(targetActivityForResult: Class<*>?, targetActivityResultCode: Int = 0) {
        val intent = Intent(this, targetActivityForResult)
        startActivityForResult(intent, targetActivityResultCode)
    }

    /**
     * Builds a guided tour: step 0 highlights the add button, and step 1 highlights every option
     * button and label at once.
     */
    fun tour() {
        // Closes the option rows first so the tour starts from the collapsed state that step 0
        // expects.
        if (isRotate) bi.fabAdd.callOnClick()
        val activity = this
        // The 400 ms delay gives the collapse time to finish before the overlay is drawn.
        Handler().postDelayed({
            // Counts overlay clicks so the first click can be handled differently from the rest.
            var lighterCurrentStep = 0
            val lighter = Lighter.with(activity)
                .addHighlight(
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.fabAdd)
                    .setTipLayoutId(R.layout.layout_tour_order_fab_add)
                        .setLighterShape(OvalShape())
                    .setTipViewRelativeDirection(0)
                    .setTipViewRelativeOffset(MarginOffset(0, 50, -24, 0)).build()
                )
                // second step highlights all add options at once
                .addHighlight(
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.fabAddOrderCamera)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(OvalShape()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.textAddOrderCamera)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(getShapeForLabelFab()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.fabAddOrderBarcode)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(OvalShape()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.textAddOrderBarcode)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(getShapeForLabelFab()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.fabAddOrderGallery)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(OvalShape()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.textAddOrderGallery)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(getShapeForLabelFab()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.fabAddOrderText)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(OvalShape()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.textAddOrderText)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(getShapeForLabelFab()).build(),
                    LighterParameter.Builder()
                    .setHighlightedViewId(R.id.layoutFabAdd)
                    .setTipLayoutId(R.layout.layout_tour_null)
                        .setLighterShape(OvalShape()).build()
                )

            lighter.setBackgroundColor(Color.parseColor("#BF000000"))
            // With automatic advance off, steps move only from the click listener below.
            lighter.setAutoNext(false)
            lighter.setOnClickListener {
                // On the first click the add button is pressed to open the rows, then the overlay
                // waits 400 ms so the rows are visible before the next step highlights them.
                when (lighterCurrentStep) {
                    0 -> {
                        activity.bi.fabAdd.callOnClick()
                        Handler().postDelayed({
                            lighter.next()
                        }, 400)
                    }
                    else -> {
                        lighter.next()
                    }
                }
                lighterCurrentStep++
            }
            lighter.setOnLighterListener(
                object : OnLighterListener {
                    override fun onShow(index: Int) {}
                    // Any dismissal marks the tour as viewed and resets the step counter.
                    override fun onDismiss() {
                        activity.userPrefs.tourOrderViewed = true
                        lighterCurrentStep = 0
                    }
                })
            lighter.show()
        }, 400)
    }

    private fun showFabAdd() {
        // Decided only by login state; which tab is current is handled by the tab listener.
        if (userPrefs.logged) bi.fabAdd.show()
        else bi.fabAdd.hide()
    }

    /**
     * Hides both floating buttons and collapses the option rows at once, without the animated path
     * used by the fabAdd click.
     */
    private fun hideFabs() {
        bi.fabAlarm.hide()
        bi.fabAdd.hide()
        bi.layoutFabAddOrderText.visibility = View.GONE
        bi.layoutFabAddOrderGallery.visibility = View.GONE
        bi.layoutFabAddOrderBarcode.visibility = View.GONE
        bi.layoutFabAddOrderCamera.visibility = View.GONE
    }

    /**
     * Returns an OvalShape given a freshly created default Paint; used for the label highlights in
     * the tour.
     */
    private fun getShapeForLabelFab(): OvalShape {
        val shape = OvalShape()
        val paint = Paint()
        shape.setPaint(paint)
        return shape
    }


    // region TABS
    fun updateTabIcons(tabSeletedIndex: Int?) {
        // Rebuilds all five tab views from scratch on every call; the count of 5 matches the pages
        // added in setupViewPager. A null index leaves every tab dimmed.
        for (i in 0 until 5) {
            val customTabBinding = CustomTabBinding.inflate(layoutInflater)
            val tv = customTabBinding.badge
            val tab = customTabBinding.tab
            when (i) {
                0 -> {
                    tab.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_receipt,
                        0,
                        0
                    )
                    // The orders badge shows the count only when it is neither null nor 0.
                    if (orderCountNaoLidos.value == 0 || orderCountNaoLidos.value == null) {
                        tv.visibility = View.GONE
                    } else {
                        tv.visibility = View.VISIBLE
                        tv.text = orderCountNaoLidos.value.toString()
                    }
                }
                1 -> {
                    tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alarm, 0, 0)

                }
                2 -> {
                    tab.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_newspaper,
                        0,
                        0
                    )
                    if (tabNewsBadge.value == 0 || tabNewsBadge.value == null) {
                        tv.visibility = View.GONE
                    } else {
                        tv.visibility = View.VISIBLE
                        tv.text = tabNewsBadge.value.toString()
                    }
                }
                3 -> {
                    if (userPrefs.loyalty) {
                        tab.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_loyalty,
                            0,
                            0
                        )
                    }
                    else {
                        tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_phone, 0, 0)
                    }
                }
                4 -> {
                    tab.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_account,
                        0,
                        0
                    )
                }
            }
            // The selected tab and its badge are drawn at full opacity and all others at half.
            if (tabSeletedIndex != null && tabSeletedIndex == i) {
                tab.alpha = 1f
                tv.alpha = 1f
            } else {
                tab.alpha = 0.5f
                tv.alpha = 0.5f
            }
            // Index 1 is the top compound drawable, the only one set above, and it is tinted
            // white.
            val drawables = tab.compoundDrawables
            drawables[1].setColorFilter(
                getResourceColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN
            )
            // Each tab's old custom view is cleared before the new one is set; tabs that do not
            // exist return null and are skipped.
            val tabAt = bi.tabs.getTabAt(i)
            if (tabAt != null) tabAt.customView = null
            val tabAt1 = bi.tabs.getTabAt(i)
            if (tabAt1 != null) tabAt1.customView = customTabBinding.root
        }
    }
    // endregion

    fun enableLembreteBootReceiver() {
        // ATIVA O LEMBRETE NA REINICIALIZAÇÃO DO APP
        val receiver = ComponentName(applicationContext, BootReceiver::class.java)
        // DONT_KILL_APP keeps the running app alive while the component's enabled state changes.
        applicationContext.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
