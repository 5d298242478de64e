/*
 * Drives the order-insert stepper: the first time any step is selected, it looks up the activity's
 * views, attaches adapters, text watchers, dialog and button listeners, and starts observing the
 * headquarter and address view models that fill the store, locker and address lists. A
 * Ref.BooleanRef flag, passed in by the caller and shared with it, makes that setup run at most
 * once. On later selections only the per-step work runs: step 2 decides whether the confirmation
 * screen shows its "no attachment" layout. Every selection hides the keyboard. The other stepper
 * callbacks do nothing.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.KeyboardUtil
import br.com.dorlato.mobypharma.core.utils.WebViewUtil
import br.com.dorlato.mobypharma.data.model.HeadquarterModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.LockerModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import com.rey.material.widget.ProgressView
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Holds no state of its own beyond the shared flag and the activity, so every view, list and
 * adapter it touches lives on OrderInsertActivity and stays visible to the activity's other code.
 */
class OrderInsertStepperListener(
    private val firstTimeStep: Ref.BooleanRef,
    private val activity: OrderInsertActivity
) : StepperLayout.StepperListener {
    /**
     * Completion is not handled here, so pressing the stepper's complete button triggers nothing
     * through this listener.
     */
    override fun onCompleted(completeButton: View?) {

    }

    /**
     * Runs one-time setup on the first call, then step-specific work for newStepPosition, then
     * hides the keyboard.
     */
    override fun onStepSelected(newStepPosition: Int) {
        // The flag is set to true before any setup work, so later calls skip the block. If a
        // lookup or cast below throws, the setup is not retried on the next selection.
        if (!firstTimeStep.element) {
            firstTimeStep.element = true

            // All view lookups come before any listener or adapter wiring, because the wiring
            // below dereferences these fields with !! and the observers read them later.
            activity.layoutStep1 = activity.findViewById(R.id.scrollView)
            activity.inputTitle = activity.findViewById(R.id.inputTitle)
            activity.inputObs = activity.findViewById(R.id.inputObs)
            activity.listViewAttachments = activity.findViewById(R.id.listAnexos)
            activity.btnNewAttachment =
                activity.findViewById<View>(R.id.btnNewAttachment) as FrameLayout
            activity.radioGroupDelivery =
                activity.findViewById<View>(R.id.radioGroupDelivery) as RadioGroup
            activity.radioDeliveryLocker =
                activity.findViewById<View>(R.id.radioDeliveryLocker) as RadioButton
            activity.layoutStories = activity.findViewById<View>(R.id.layoutStories) as RelativeLayout
            activity.layoutLockers = activity.findViewById<View>(R.id.layoutLockers) as RelativeLayout
            activity.layoutAddresses =
                activity.findViewById<View>(R.id.layoutAddresses) as LinearLayout
            activity.btnAddAddress =
                activity.findViewById<View>(R.id.btnAddAddress) as FrameLayout
            activity.loadingStories = activity.findViewById<View>(R.id.loadingStories) as ProgressView
            activity.loadingLockers = activity.findViewById<View>(R.id.loadingLockers) as ProgressView
            activity.loadingAddresses =
                activity.findViewById<View>(R.id.loadingAddresses) as ProgressView
            activity.listViewStories = activity.findViewById<View>(R.id.listStories) as RecyclerView
            activity.listViewLockers = activity.findViewById<View>(R.id.listLockers) as RecyclerView
            activity.listViewAddresses =
                activity.findViewById<View>(R.id.listAddresses) as RecyclerView
            activity.textViewOptionLocker =
                activity.findViewById<View>(R.id.textOptionLocker) as TextView
            // Cleared here, and rebuilt from scratch inside the headquarter loading observer
            // whenever lockers are enabled.
            activity.textHtmlOptionLocker = ""
            //Show locker option
            if (!activity.lockersEnabled) {
                // With lockers disabled, the radio option is hidden, and the loading observer
                // below also keeps the locker list and spinner hidden.
                activity.radioDeliveryLocker.visibility = View.GONE
            } else {
                val lockers: JSONObject? = activity.userPrefs.lockers
                // optString gives an empty string when the key is missing. If userPrefs.lockers is
                // null, the safe call yields null for the text.
                activity.radioDeliveryLocker.text = lockers?.optString("optionName")
            }
            //Confirmation step
            activity.listViewAddressesConfirm =
                activity.findViewById<View>(R.id.listAddressesConfirm) as RecyclerView
            activity.listViewAttachmentsConfirm =
                activity.findViewById<View>(R.id.listAnexosConfirm) as RecyclerView
            activity.textDeliveryTypeConfirm =
                activity.findViewById<View>(R.id.text_delivery_type_confirm) as TextView
            activity.confirmTitleText =
                activity.findViewById<View>(R.id.confirm_order_title) as TextView
            activity.confirmObsText =
                activity.findViewById<View>(R.id.confirm_order_obs) as TextView
            activity.layoutConfirmAttachmentNoData =
                activity.findViewById<View>(R.id.layout_attachment_no_data) as LinearLayout

            //Setup listeners
            activity.inputTitle!!.requestFocus()
            // The title field takes focus, but the soft keyboard is kept hidden until the user
            // taps a field.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // Both watchers receive the activity itself, so what they do on each text change acts
            // on the activity's own fields.
            activity.inputTitle!!.addTextChangedListener(ConfirmTitleTextWatcher(activity))
            activity.inputObs!!
                .addTextChangedListener(ConfirmObsTextWatcher(activity))
            activity.listViewAttachments!!
                .adapter = activity.orderAttachmentAdapter
            activity.listViewAttachments!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)
            activity.listViewAttachmentsConfirm!!
                .adapter = activity.orderAttachmentConfirmAdapter
            activity.listViewAttachmentsConfirm!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)
            //Add extra configs
            activity.listViewAttachmentsConfirm!!.setHasFixedSize(false)
            //Add empty placeholder item to list
            activity.listAttachments.add(EmptyModel())
            // The EmptyModel added just before means the attachment list starts with one
            // placeholder entry, and both the editing adapter and the confirmation adapter are
            // given activity.listAttachments.
            activity.listViewAttachments!!.setHasFixedSize(false)
            //Show data on list
            activity.orderAttachmentAdapter!!.swap(activity.listAttachments)
            // Fixed size is turned off around the first swap and switched on afterwards, only for
            // the editing list. The confirmation list stays non-fixed.
            activity.listViewAttachments!!.setHasFixedSize(true)
            activity.orderAttachmentConfirmAdapter!!.swap(activity.listAttachments)
            activity.orderAttachmentAdapter!!
                .setOnClickItem(AttachmentSliderClickListener(activity))
            activity.orderAttachmentConfirmAdapter!!
                .setOnClickItem(AttachmentSliderClickListenerAlt(activity))
            activity.orderAttachmentAdapter!!
                .setOnClickDelete(AttachmentRemoveClickListener(activity))
            //Check if if have data on Intent
            val extraAttachmentType =
                activity.intent.getIntExtra("EXTRA_ATTACHMENT_TYPE", -1)
            // -1 is the default returned when the intent carries no EXTRA_ATTACHMENT_TYPE, so no
            // attachment is added from the intent in that case.
            if (extraAttachmentType != -1) {
                // For the barcode type, a bundled drawable is decoded and written to the file from
                // cameraGalleryGetFile before the attachment is added. A null file makes the !!
                // throw.
                if (extraAttachmentType == EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType) {
                    val bm = BitmapFactory.decodeResource(
                        activity.resources,
                        R.drawable.img_rx_mais
                    )
                    val file = activity.cameraGalleryGetFile()
                    activity.saveBitmap(bm, file!!)
                }
                // Called for every attachment type other than -1, including barcode after its
                // bitmap has been saved.
                activity.addAttachment(extraAttachmentType)
            }
            val listUriAttachments = activity.intent.getStringArrayListExtra(
                "EXTRA_LIST_URI_ATTACHMENT"
            )
            // URI attachments are added only for a non-null, non-empty list. They are added after
            // any single-type attachment from the same intent.
            if (listUriAttachments != null && listUriAttachments.size > 0) {
                activity.addAttachment(listUriAttachments)
            }
            //Dialog listener
            activity.orderAttachmentDialog!!.setOnClickGalleryListener(GalleryAttachmentListener(activity))
            //Dialog listener
            activity.orderAttachmentDialog!!.setOnClickCameraListener(CameraAttachmentListener(activity))
            //Dialog listener
            activity.orderAttachmentDialog!!.setOnClickBarcodeListener(BarcodeAttachmentListener(activity))
            //Button listener
            activity.btnNewAttachment!!.setOnClickListener {
                // The size compared is listAttachments as it stands, which can include the
                // EmptyModel placeholder added above. For example, with maxAttachment 5 the dialog
                // opens while the list holds 4 entries or fewer.
                if (activity.listAttachments.size < activity.maxAttachment) {
                    //Show dialog
                    activity.orderAttachmentDialog.show(
                        activity.supportFragmentManager,
                        activity.orderAttachmentDialog.tag
                    )
                } else {
                    // The limit is formatted into the message as text, for example "5" when
                    // maxAttachment is 5.
                    val msg: String = activity.getString(
                        R.string.error_attachment_max_data,
                        activity.maxAttachment.toString()
                    )
                    activity.showMessage(
                        msg,
                        activity.getString(R.string.label_attention)
                    )
                }
            }
            //Delivery configs
            activity.radioGroupDelivery!!.setOnCheckedChangeListener(DeliveryTypeCheckedListener(activity))
            //Stories
            activity.listViewStories!!
                .adapter = activity.orderDeliveryAdapterStore
            activity.listViewStories!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)
            //Lockers
            activity.listViewLockers!!
                .adapter = activity.orderDeliveryAdapterLocker
            activity.listViewLockers!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)
            //Addresses
            activity.listViewAddresses!!
                .adapter = activity.orderDeliveryAdapterAddress
            activity.listViewAddresses!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)

            //Addresses confirm
            activity.listViewAddressesConfirm!!
                .adapter = activity.orderDeliveryAdapterAddressConfirm
            activity.listViewAddressesConfirm!!
                .layoutManager = LinearLayoutManager(activity.applicationContext)
            //Add extra configs
            activity.listViewAddressesConfirm!!.setHasFixedSize(false)
            //Set loading
            activity.headquarterViewModel.loading.value = true
            //Set headquarter loading observable
            activity.headquarterViewModel.loading.observe(
                activity, Observer { loading: Boolean? ->
                    val isLoading: Boolean = loading == true
                    // Loading was set to true just before this observer is registered, so its
                    // first run shows the store spinner and hides the store list until the view
                    // model reports false. A null value counts as not loading.
                    activity.loadingStories!!.visibility = if (isLoading) View.VISIBLE else View.GONE
                    activity.listViewStories!!.visibility = if (isLoading) View.GONE else View.VISIBLE
                    // Locker widgets only mirror the loading state when lockers are enabled.
                    // Otherwise both are forced to GONE on every emission.
                    if (activity.lockersEnabled) {
                        activity.loadingLockers!!.visibility =
                            if (isLoading) View.VISIBLE else View.GONE
                        activity.listViewLockers!!.visibility =
                            if (isLoading) View.GONE else View.VISIBLE
                        // Reset on each emission, so the HTML does not accumulate text from
                        // earlier loading changes.
                        activity.textHtmlOptionLocker = ""
                        // Each value is null only when userPrefs.lockers is null, and empty when
                        // the key is absent. Both cases add nothing.
                        val openingHours: String? = activity.userPrefs.lockers?.optString("openingHours")
                        if (openingHours != null && openingHours.isNotEmpty()) {
                            // For an openingHours value H, the text becomes "<span>H</span> "
                            // followed by any link part.
                            activity.textHtmlOptionLocker += "<span>$openingHours</span> "
                        }
                        val moreInfo: String? = activity.userPrefs.lockers?.optString("linkMoreInfo")
                        if (moreInfo != null && moreInfo.isNotEmpty()) {
                            val label = activity.getString(R.string.label_now_more)
                            // Builds an anchor from the link and the localized label. A link L
                            // with label T gives <a href="L">T</a> after the span.
                            activity.textHtmlOptionLocker += "<a href=\""
                            activity.textHtmlOptionLocker += moreInfo
                            activity.textHtmlOptionLocker += "\">"
                            activity.textHtmlOptionLocker += label
                            activity.textHtmlOptionLocker += "</a>"
                            // The click opens the link in a WebView through WebViewUtil, using the
                            // moreInfo value captured from this emission.
                            activity.textViewOptionLocker!!.setOnClickListener {
                                val webViewUtil = WebViewUtil()
                                webViewUtil.openWebView(moreInfo, activity)
                            }
                        } else {
                            // Replaces any listener set by an earlier emission with one that does
                            // nothing, so a link that is no longer configured cannot be opened.
                            activity.textViewOptionLocker!!.setOnClickListener {
                            }
                        }
                        // The assembled HTML is rendered with the single-argument Html.fromHtml.
                        activity.textViewOptionLocker.text = Html.fromHtml(activity.textHtmlOptionLocker)
                    } else {
                        activity.loadingLockers!!.visibility = View.GONE
                        activity.listViewLockers!!.visibility = View.GONE
                    }
                })
            //Set headquarter observable
            activity.headquarterViewModel.getUnidades().observe(
                activity, Observer { list: List<IModel> ->
                    var qtdFilial = 0
                    // Both counters cover only the list from this emission. They decide whether
                    // the "no store" and "no locker" placeholders are added.
                    var qtdLocker = 0
                    //Add all data to list
                    if (list.isNotEmpty() && list[0] is HeadquarterModel) {
                        // Items are processed only when the first element is a HeadquarterModel,
                        // and each element is then cast to HeadquarterModel. Each filial is routed
                        // by its runtime class name.
                        for (obj in list) {
                            val model: IModel = obj
                            val headquarterModel = model as HeadquarterModel
                            if (headquarterModel.filiais.isNotEmpty()) {
                                for (item in headquarterModel.filiais) {
                                    try {
                                        // Only items whose runtime class is named exactly
                                        // LockerModel go to the locker list. Every other item is
                                        // cast to StoreModel and counted as a store.
                                        if (item.javaClass.simpleName == "LockerModel") {
                                            activity.listLockers.add(item as LockerModel)
                                            qtdLocker++
                                        } else {
                                            activity.listStories.add(item as StoreModel)
                                            qtdFilial++
                                        }
                                    } catch (e: Exception) {
                                        println("Add in store or locker list error: " + e.message)
                                        activity.listStories.add(item as StoreModel)
                                    }
                                }
                            }
                        }
                    }
                    //Add message if store list is empty
                    val emptyModel = EmptyModel()
                    // When this emission produced no store, a text placeholder is appended to
                    // listStories so the list shows a message instead of nothing.
                    if (qtdFilial == 0) {
                        emptyModel.text = activity.resources.getString(R.string.label_no_store)
                        activity.listStories.add(emptyModel)
                    }
                    //Add message if locker list is empty
                    if (qtdLocker == 0) {
                        // The same rule applies to lockers: with zero lockers counted, a
                        // placeholder with the "no locker" text is appended.
                        val emptyLockerModel = EmptyModel()
                        emptyLockerModel.text = activity.resources.getString(R.string.label_no_locker)
                        activity.listLockers.add(emptyLockerModel)
                    }
                    //Select single store
                    val selectPosition = if (activity.listStories.size == 1) 0 else null
                    // Position 0 is preselected only when listStories holds exactly one entry, for
                    // example a single store. The size also counts an EmptyModel placeholder, so a
                    // list holding only the "no store" message gets position 0 too.
                    activity.orderDeliveryAdapterStore.swap(activity.listStories, selectPosition)
                    // The locker adapter is only filled when lockers are enabled, and it is always
                    // swapped with no preselected position.
                    if (activity.lockersEnabled) {
                        val selectPosition2 = if (activity.listLockers.size == 1) 0 else null
                        activity.orderDeliveryAdapterLocker.swap(
                            activity.listLockers,
                            null
                        )
                    }
                })
            //Addresses
            activity.addressViewModel.loading.value = true
            // Same pattern as the headquarter spinner: loading is set true first, so the address
            // spinner shows and the list hides until loading turns false.
            activity.addressViewModel
                .loading.observe(
                    activity, Observer { loading: Boolean? ->
                        activity.loadingAddresses!!
                            .visibility = if (loading == true) View.VISIBLE else View.GONE
                        activity.listViewAddresses!!
                            .visibility = if (loading == true) View.GONE else View.VISIBLE
                    })
            // The address list observer is registered only after sync emits a response. The list
            // is then rebuilt from scratch on each list emission.
            activity.addressViewModel
                .sync(true, true, false)
                .observe(activity, Observer { response ->
                    //Set addresses list observer
                    activity.addressViewModel.list
                        .observe(activity, Observer { list ->
                            activity.listAddresses.clear()
                            //If have data
                            if (list != null && list[0] !is EmptyModel) {
                                // Data counts as present when the list is non-null and its first
                                // entry is not an EmptyModel. Hiding the add button here is
                                // overridden by the visibility rule at the end of this observer.
                                activity.listAddresses.addAll(list)
                                //Hide add address button
                                activity.btnAddAddress!!.visibility = View.GONE
                            } else {
                                //Add empty message
                                val emptyModel = EmptyModel()
                                emptyModel.text =
                                    activity.resources.getString(R.string.label_no_address)
                                // With no addresses, one placeholder entry carrying the "no
                                // address" text is shown, and the add button is made visible.
                                activity.listAddresses.add(emptyModel)
                                //Show add address button
                                activity.btnAddAddress!!.visibility = View.VISIBLE
                            }
                            // The address adapter is refilled with no preselected position. Any
                            // automatic selection happens only in the block below.
                            activity.orderDeliveryAdapterAddress.swap(
                                activity.listAddresses,
                                null
                            )
                            //After insert auto select the new address
                            if (activity.enabledSelectAddressOnSwap) {
                                // Selects the last entry, because the flag is set only when the
                                // user launched address insertion. The confirmation adapter then
                                // gets a one-item list of that selected model, preselected at 0.
                                // getModelSelected must not be null here because of the !!.
                                activity.orderDeliveryAdapterAddress.selectPosition(
                                    activity.listAddresses.size - 1
                                )
                                activity.orderDeliveryAdapterAddressConfirm.swap(
                                    arrayListOf(
                                        activity.orderDeliveryAdapterAddress.getModelSelected()!!
                                    ),
                                    0
                                )
                                // Cleared right away, so only the first list emission after an
                                // insert auto-selects. Later emissions leave the selection alone.
                                activity.enabledSelectAddressOnSwap = false
                            }
                            // This final rule decides the button: it is visible while the emitted
                            // list has fewer than 9 entries. For example, 8 entries show it and 9
                            // hide it, whatever was set above.
                            activity.btnAddAddress!!.visibility =
                                if (list.size < 9) View.VISIBLE else View.GONE
                        })
                })
            //Set add button listener
            activity.btnAddAddress!!.setOnClickListener {
                // Set before launching the insert screen, so the next address list emission
                // selects the newly added address.
                activity.enabledSelectAddressOnSwap = true
                val i = Intent(activity, AddressInsertActivity::class.java)
                // Started with AddressFieldsActivity.resultCodeAddressFields as the request code,
                // which the activity's result handling must match.
                activity.startActivityForResult(
                    i,
                    AddressFieldsActivity.resultCodeAddressFields
                )
            }
        }

        // Only position 2, the confirmation step, has extra work. The other positions only reach
        // the keyboard hiding below.
        when (newStepPosition) {
            2 -> {
                //Show confirmation data
                val listAttachments: MutableList<IModel> = ArrayList<IModel>()
                // Collects only OrderAttachmentModel entries whose image loaded without error,
                // which skips placeholders and failed images.
                for (model in activity.listAttachments!!) {
                    //Not add data if have error
                    if (model is OrderAttachmentModel && !model.loadImgError) {
                        listAttachments.add(model)
                    }
                }
                // The no-data layout shows when no valid attachment remains and the first entry is
                // not the placeholder. One attachment with loadImgError shows it, while a list
                // holding only the EmptyModel keeps it hidden.
                if (listAttachments.size == 0 && activity.listAttachments!![0] !is EmptyModel) {
                    activity.layoutConfirmAttachmentNoData!!
                        .visibility = View.VISIBLE
                } else {
                    activity.layoutConfirmAttachmentNoData!!
                        .visibility = View.GONE
                }
            }
            else -> {
            }
        }
        //Hide keyboard
        KeyboardUtil.hideKeyboard(activity)
    }

    /**
     * Verification errors reported by the stepper are ignored by this listener.
     */
    override fun onError(verificationError: VerificationError?) {

    }

    /**
     * Going back from the first step is not handled here.
     */
    override fun onReturn() {

    }

}
