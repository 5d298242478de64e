/*
 * Runs a multi-step order creation screen: the user adds image or barcode attachments, picks a
 * delivery destination (home address, store or locker), and confirms. Attachments live in
 * listAttachments, which both attachment adapters display. A two-second timer posts
 * SyncAttachmentsRunnable to the UI thread, and pending attachments upload one at a time under
 * pedidoIdTemp. The stepper checks step 0 (attachments or observation) and step 1 (a chosen
 * destination) before the complete action runs. That action chains LiveData signals: orderSaved,
 * then the API save, an order sync and the attachment copy, and finally finished, which opens the
 * received screen or hides the loading mask.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.data.model.EmptyModel
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.AddressViewModelFactory
import br.com.dorlato.mobypharma.core.factory.HeadquarterViewModelFactory
import br.com.dorlato.mobypharma.core.factory.OrderViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil.OrderAttachmentType
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.core.viewmodel.AddressViewModel
import br.com.dorlato.mobypharma.core.viewmodel.HeadquarterViewModel
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.StoreModel
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.adapter.MyStepperAdapter
import br.com.dorlato.mobypharma.view.adapter.OrderAttachmentAdapter
import br.com.dorlato.mobypharma.view.adapter.OrderDeliveryAdapter
import br.com.dorlato.mobypharma.view.fragment.NewAttachmentDialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.rey.material.widget.ProgressView
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Timer
import java.util.UUID

import kotlin.concurrent.timer
import kotlin.jvm.internal.Ref


class OrderInsertActivity : BaseActivity() {

   /**
    * Appended to NEW_ATTACHMENT_TEMP_FILE_PREFIX so each processed attachment is saved to its own
    * file, e.g. new_order_file_0.jpg, new_order_file_1.jpg; it only ever increments.
    */
   private var numberAttachment = 0
   lateinit var layoutAddresses: LinearLayout
   lateinit var btnAddAddress: FrameLayout
   lateinit var layoutStories: RelativeLayout
   lateinit var layoutLockers: RelativeLayout
   lateinit var listViewAddresses: RecyclerView
   lateinit var loadingLockers: ProgressView
   lateinit var loadingStories: ProgressView
   lateinit var loadingAddresses: ProgressView
   lateinit var listViewStories: RecyclerView
   lateinit var listViewLockers: RecyclerView
   lateinit var orderDeliveryAdapterStore: OrderDeliveryAdapter
   lateinit var orderDeliveryAdapterLocker: OrderDeliveryAdapter
   lateinit var orderDeliveryAdapterAddress: OrderDeliveryAdapter
   private lateinit var orderViewModel: OrderViewModel
   lateinit var headquarterViewModel: HeadquarterViewModel
   lateinit var addressViewModel: AddressViewModel
   lateinit var textViewOptionLocker: TextView
   lateinit var btnNewAttachment: FrameLayout
   lateinit var inputTitle: TextInputEditText
   lateinit var inputObs: TextInputEditText
   lateinit var textHtmlOptionLocker: String
   lateinit var radioDeliveryLocker: RadioButton
   /**
    * The first element may be an EmptyModel placeholder, which addAttachment removes before adding
    * the first real attachment; syncAttachments writes entries back by adapter position, so the
    * adapters must keep the same order as this list.
    */
   val listAttachments = ArrayList<IModel>()
   val listStories = ArrayList<IModel>()
   val listLockers = ArrayList<IModel>()
   val listAddresses = ArrayList<IModel>()
   /**
    * Set true in onCreate only when userPrefs.lockers is non-null and has at least one entry.
    */
   var lockersEnabled = false
   var enabledSelectAddressOnSwap = false
   lateinit var layoutStep1: NestedScrollView
   lateinit var listViewAddressesConfirm: RecyclerView
   lateinit var orderDeliveryAdapterAddressConfirm: OrderDeliveryAdapter
   lateinit var textDeliveryTypeConfirm: TextView
   lateinit var orderAttachmentAdapter: OrderAttachmentAdapter
   lateinit var listViewAttachmentsConfirm: RecyclerView
   lateinit var orderAttachmentConfirmAdapter: OrderAttachmentAdapter
   lateinit var listViewAttachments: RecyclerView
   lateinit var layoutConfirmAttachmentNoData: LinearLayout
   lateinit var confirmTitleText: TextView
   lateinit var confirmObsText: TextView
   lateinit var radioGroupDelivery: RadioGroup
   private lateinit var viewLoadingMask: View
   private lateinit var viewLoadingProgress: View
   /**
    * Makes sure the attachment copy-and-save for the saved order runs once even if the local order
    * LiveData emits again; set on the first emission and never cleared here.
    */
   private var saveAttachmentApiInProgress = false
   /**
    * Step 0 validation refuses to advance while this is true; syncAttachments sets it false once
    * no attachment is left pending.
    */
   var syncAttachmentInProgress = false
   lateinit var userPrefs: UserPrefs
   /**
    * Caps how many attachments addAttachment(listUri) accepts in total from the gallery.
    */
   var maxAttachment = 10
   /**
    * Cleared after the order API save succeeds, so later alertMessage values are no longer shown
    * as dialogs during the follow-up sync.
    */
   private var showMessages = true
   var orderAttachmentDialog = NewAttachmentDialogFragment()
   /**
    * Kept so onDestroy can cancel it; the timer keeps firing every two seconds until cancelled.
    */
   private var syncAttachmentTimer: Timer? = null


   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_order_insert)
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)

      userPrefs = UserPrefs(applicationContext)
      if (userPrefs.lockers != null && userPrefs.lockers!!.length() > 0)
         lockersEnabled = true

      viewLoadingMask = findViewById(R.id.viewLoading_mask)
      // The mask is drawn at 80% opacity and is clickable, so while visible it takes the touches
      // meant for the screen below; elevation 10 for the mask and 11 for the progress keep the
      // spinner above the mask.
      viewLoadingMask.setAlpha(0.8F)
      viewLoadingMask.setElevation(10F)
      viewLoadingMask.setClickable(true)
      viewLoadingProgress = findViewById(R.id.viewLoading_progress)
      viewLoadingProgress.setElevation(11F)

      orderViewModel =
         ViewModelProvider(this, OrderViewModelFactory(application)).get(OrderViewModel::class.java)
      headquarterViewModel =
         ViewModelProvider(
            this,
            HeadquarterViewModelFactory(application)
         ).get(HeadquarterViewModel::class.java)
      addressViewModel =
         ViewModelProvider(this, AddressViewModelFactory(application)).get(AddressViewModel::class.java)

      orderAttachmentAdapter = OrderAttachmentAdapter(applicationContext)
      orderDeliveryAdapterStore = OrderDeliveryAdapter(applicationContext)
      orderDeliveryAdapterLocker = OrderDeliveryAdapter(applicationContext)
      orderDeliveryAdapterAddress = OrderDeliveryAdapter(applicationContext)

      orderAttachmentConfirmAdapter = OrderAttachmentAdapter(applicationContext, true, true)
      orderDeliveryAdapterAddressConfirm = OrderDeliveryAdapter(applicationContext, true)

      // Each of the three delivery adapters marks the tapped item selected in its own list and
      // replaces the confirmation list with that single model, so the confirm step shows the last
      // destination tapped in any list.
      orderDeliveryAdapterStore.setOnClickItem(object : OrderDeliveryAdapter.OnClickItem {
         override fun onClick(model: IModel) {
            orderDeliveryAdapterStore.selectPosition(orderDeliveryAdapterStore.getPosition(model))
            orderDeliveryAdapterAddressConfirm.swap(arrayListOf(model), 0)
         }
      })
      orderDeliveryAdapterLocker.setOnClickItem(object : OrderDeliveryAdapter.OnClickItem {
         override fun onClick(model: IModel) {
            orderDeliveryAdapterLocker.selectPosition(orderDeliveryAdapterLocker.getPosition(model))
            orderDeliveryAdapterAddressConfirm.swap(arrayListOf(model), 0)
         }
      })
      orderDeliveryAdapterAddress.setOnClickItem(object : OrderDeliveryAdapter.OnClickItem {
         override fun onClick(model: IModel) {
            orderDeliveryAdapterAddress.selectPosition(orderDeliveryAdapterAddress.getPosition(model))
            orderDeliveryAdapterAddressConfirm.swap(arrayListOf(model), 0)
         }
      })

      // Registers the temp directory and fixed capture file name; addAttachment reads images from
      // cameraGalleryGetFile, and the gallery path copies picked files into it first.
      cameraGallerySetOptions(DIR_TEMP_FILES(applicationContext), NEW_ATTACHMENT_TEMP_FILE)

      // Stepper Layout
      val stepperLayout = findViewById<StepperLayout>(R.id.stepperLayout)
      val adapter =
         MyStepperAdapter(
            supportFragmentManager,
            this.lifecycle,
            this@OrderInsertActivity
         )

      // Runs when the user completes the last step; the loading mask stays up until finished emits
      // false, or until the activity finishes on success.
      adapter.setCompleteAction {
         viewLoadingMask.visibility = View.VISIBLE
         viewLoadingProgress.visibility = View.VISIBLE

         //TITULO PEDIDO
         val model = OrderModel()
         // An empty title field falls back to the default order title string.
         model.tituloPedido = if (!inputTitle.text.isNullOrEmpty()) inputTitle.text.toString()
         else getString(R.string.label_order_default_title)

         //OBSERVAÇÕES
         model.observacoesAdicionais = inputObs.text.toString()

         // These LiveData objects act as one-shot signals that chain the async steps: orderSaved
         // says the destination was resolved, finished says the whole flow ended and whether it
         // succeeded.
         val attachmentFileNames = ArrayList<String>()
         val orderSaved = MutableLiveData<Boolean>()
         val finished = MutableLiveData<Boolean?>()
         if (radioGroupDelivery.checkedRadioButtonId == R.id.radioDeliveryHome) {//ENTREGA EM CASA//
            val addressResolved = MutableLiveData<Boolean>()
            // Step 1 validation requires a selected address for the home option, which this cast
            // depends on.
            val addressSelected =
               orderDeliveryAdapterAddress.getModelSelected() as AddressModel
            // An address that already has an API id is used directly; otherwise addresses are
            // synced and the refreshed list is searched for the entry with the same local id to
            // read its apiid.
            if (addressSelected.apiid != null) {
               model.enderecoId = addressSelected.apiid!!.toLong()
               addressResolved.value = true
            } else {
               addressViewModel.sync(true, true, false).observe(this) {
                  addressViewModel.list.observe(this) { list ->
                     val addr: IModel? = try {
                        list!!.filter { it is AddressModel && it.id == addressSelected.id }
                           .first()
                     } catch (e: Exception) {
                        e.printStackTrace()
                        null
                     }
                     if (addr != null) model.enderecoId = (addr as AddressModel).apiid?.toLong()
                     addressResolved.setValue(true)
                  }
               }
            }

            // Runs once the address is resolved either way; a still-null enderecoId shows the send
            // error and signals false, otherwise the order proceeds.
            addressResolved.observe(this) { resolved ->
               if (model.enderecoId == null) {
                  orderViewModel.alertMessage.value =
                     getString(R.string.error_send_order)
                  orderSaved.value = false
               } else orderSaved.value = true
            }
         } else {
            // A locker is sent like a store, from the locker list when that option is checked.
            val store =
               (if (radioGroupDelivery.checkedRadioButtonId == R.id.radioDeliveryLocker) orderDeliveryAdapterLocker else orderDeliveryAdapterStore).getModelSelected()
                  .let { it as StoreModel }
            // A store or locker without an API id can't be referenced by the order, so the send
            // error is shown and the flow stops with orderSaved false.
            if (store.apiid != null) {
               model.filialId = store.apiid
               orderSaved.value = true
            } else {
               orderViewModel.alertMessage.value =
                  getString(R.string.error_send_order)
               orderSaved.value = false
            }
         }
         orderSaved.observe(this) { saved ->
            if (saved) {
               // Only attachments whose upload finished without error and that have a file are
               // sent. Non-barcode attachments contribute their file name; barcode ones contribute
               // conteudoArquivo, which holds the barcode result, and only when it is non-empty.
               val attachments =
                  listAttachments.filter {
                     it is OrderAttachmentModel && !it.loadImgError && it.file != null
                  }
               for (attach in attachments) {
                  attach as OrderAttachmentModel

                  if(attach.orderAttachmentType != EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType) {
                     attachmentFileNames.add(attach.file!!.name)
                  }
                  else if(!attach.conteudoArquivo.isNullOrEmpty()) {
                     attachmentFileNames.add(attach.conteudoArquivo!!)
                  }
               }
               // pedidoIdTemp is the same id syncAttachments used for the uploads, which is how
               // the server call can link those uploads to this order.
               orderViewModel.saveOrderApi(model,pedidoIdTemp,attachmentFileNames, this).observe(this) { resultOrderApi ->

                  if (resultOrderApi != null && resultOrderApi.success) {
                     val bundle = Bundle()
                     bundle.putInt("id", resultOrderApi.pedidoId)
                     // Logs a purchase analytics event carrying the order id returned by the API.
                     App.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
                     showMessages = false
                     // With no attachments the flow ends right away; otherwise orders are synced
                     // so the local record for the new API id exists, then that record is loaded
                     // to get its local id.
                     if (attachments.isNotEmpty())
                        orderViewModel.sync().observe(this) {
                           val orderDataBase =
                              orderViewModel.getByApiID(resultOrderApi.pedidoId)
                           if (orderDataBase != null) orderDataBase.observe(this) { order ->
                              if (!saveAttachmentApiInProgress) {
                                 saveAttachmentApiInProgress = true
                                 // A local id of 0 is treated as not stored yet, so the copy is
                                 // skipped and the flow still ends as a success.
                                 if (order.id != 0L) {
                                    val listUpdate =
                                       ArrayList<OrderAttachmentModel>()
                                    for ((fileIndex, it) in attachments.withIndex()) {
                                       it as OrderAttachmentModel
                                       it.pedidoId = order.id
                                       try {
                                          if(it.orderAttachmentType != EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType){
                                             // Example: local order id 42, third attachment, a jpg
                                             // file: the copy is named pedido_42_2.jpg in the temp
                                             // directory and conteudoArquivo then names the copy.
                                             // copyTo throws if the target exists, and any failure
                                             // leaves conteudoArquivo null, but the attachment is
                                             // still saved. Barcode attachments keep their barcode
                                             // result.
                                             val newName = "pedido_" + it.pedidoId + "_" + fileIndex + "." + it.file?.extension
                                             val newFile = File(DIR_TEMP_FILES(applicationContext), newName)
                                             it.file?.copyTo(newFile)
                                             it.conteudoArquivo = newFile.name
                                          }
                                       } catch (e: Exception) {
                                          it.conteudoArquivo=null
                                       }
                                       listUpdate.add(it)
                                    }
                                    orderViewModel.saveOrderAttachmentDB(listUpdate).observe(this) {
                                       finished.value = true
                                    }
                                 } else finished.value = true
                              }
                           }
                        }
                     else finished.value = true
                  } else {
                     orderViewModel.alertMessage.value =
                        getString(R.string.error_send_order)
                     finished.value = false
                  }
               }
            } else finished.value = false
         }
         // On success opens the received screen, returns MainActivity.resultRefreshOrder to the
         // caller and closes; on failure only hides the loading views so the user can retry.
         finished.observe(this) {
            if(it == true) {
               startActivity(Intent(this, OrderReceivedActivity::class.java))
               setResult(MainActivity.resultRefreshOrder)
               finish()
            } else {
               viewLoadingMask.visibility = View.GONE
               viewLoadingProgress.visibility = View.GONE
            }
         }
      }

      // Step 0 passes only when no sync is running and every attachment has finished loading. It
      // then needs a non-blank observation or at least one attachment without a load error; the
      // `!= false` test counts null text as blank, and EmptyModel entries count as no attachment.
      adapter.setValidateStep(0) {
         return@setValidateStep if(!syncAttachmentInProgress && listAttachments.filter { it is OrderAttachmentModel && !it.loadImgComplete }.isEmpty()) {
            val hasAttachmentOk = listAttachments.filter { it is OrderAttachmentModel && !it.loadImgError }
            if(inputObs.text?.trim()?.isEmpty() != false && hasAttachmentOk.isEmpty()) {
               showMessage(getString(R.string.error_required_attachment_or_obs), getString(R.string.label_attention))
               false
            } else true
         } else {
            showMessage(getString(R.string.label_wait_validation_attachment), getString(R.string.label_attention))
            false
         }
      }
      // Step 1 checks that the adapter for the checked delivery option has a selection, with -1
      // meaning none; if no option is checked, all three checks are skipped and the step passes.
      adapter.setValidateStep(1) {
         if (radioGroupDelivery.checkedRadioButtonId == R.id.radioDeliveryHome) {
            if (orderDeliveryAdapterAddress.positionSelected == -1) {
               showMessage(getString(R.string.error_required_delivery_home), getString(R.string.label_attention))
               return@setValidateStep false
            }
         }
         if (radioGroupDelivery.checkedRadioButtonId == R.id.radioDeliveryStore) {
            if (orderDeliveryAdapterStore.positionSelected == -1) {
               showMessage(getString(R.string.error_required_delivery_store), getString(R.string.label_attention))
               return@setValidateStep false
            }
         }
         if (radioGroupDelivery.checkedRadioButtonId == R.id.radioDeliveryLocker) {
            if (orderDeliveryAdapterLocker.positionSelected == -1) {
               showMessage(getString(R.string.error_required_delivery_locker), getString(R.string.label_attention))
               return@setValidateStep false
            }
         }
         return@setValidateStep true
      }

      stepperLayout.apply {
         setAdapter(adapter)
         setOffscreenPageLimit(2)
         setListener(OrderInsertStepperListener(Ref.BooleanRef(), this@OrderInsertActivity))
      }

      // Toasts show any non-empty message; alert dialogs also need showMessages still true.
      orderViewModel.toastMessage.observe(this) {
         if (it != null && it.isNotEmpty())
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
      }
      orderViewModel.alertMessage.observe(this) {
         if(it != null) {
            if (it.isNotEmpty() && showMessages)
               showMessage(it)
         }
      }
      // The timer thread starts at once and fires every 2000 ms; the work is posted to the UI
      // thread because syncAttachments observes LiveData and notifies adapters, which must happen
      // on the main thread.
      syncAttachmentTimer = timer("syncAttachment", false, 0, 2000) {
         runOnUiThread(SyncAttachmentsRunnable(this@OrderInsertActivity))
      }

   }

   override fun onDestroy() {
      // Cancelled before super so no further runnables are posted to a destroyed activity.
      syncAttachmentTimer?.cancel()
      super.onDestroy()
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      when (item.itemId) {
         android.R.id.home -> {
            onBackPressed()
            return true
         }

      }
      return super.onOptionsItemSelected(item)

   }

   /**
    * Uploads pending attachments one at a time: the first one still loading is sent, and when the
    * result arrives it is marked complete, flagged as an error if the upload failed, and both
    * adapters refresh its row. The method then calls itself for the next one. Example: three
    * pending attachments give three uploads in sequence, then syncAttachmentInProgress becomes
    * false.
    */
   internal fun syncAttachments() {
      val listPendentToSync = listAttachments.filter { it is OrderAttachmentModel && !it.loadImgComplete }
      if(listPendentToSync.isNotEmpty()) {
         val attach = listPendentToSync[0] as OrderAttachmentModel
         orderViewModel.syncAttachment(attach, pedidoIdTemp).observe(this) { uploaded ->
            val position = orderAttachmentAdapter.getPosition(attach)
            attach.loadImgError = !uploaded
            attach.loadImgComplete = true
            listAttachments[position] = attach
            orderAttachmentAdapter.notifyItemChanged(position)
            orderAttachmentConfirmAdapter.notifyItemChanged(position)

            syncAttachments()
         }
      } else syncAttachmentInProgress = false
   }

   /**
    * Any type other than camera or gallery, not just barcode, gets the barcode label.
    */
   fun getStringAttachmentType(attachmentType: Int): String
   = if(attachmentType == OrderAttachmentType.camera.orderAttachmentType)
         getString(R.string.label_attachment_type_camera)
      else if(attachmentType == OrderAttachmentType.gallery.orderAttachmentType)
         getString(R.string.label_attachment_type_gallery)
      else
         getString(R.string.label_attachment_type_barcode)

   /**
    * Leaving the screen needs confirmation; only the OK button runs the default back behavior.
    */
   override fun onBackPressed() {
      confirm(
         getString(R.string.label_attention),
         getString(R.string.label_confirm_finish_activity),
         R.string.btn_ok,
         { _, _ ->
            super.onBackPressed()

         }
      )
   }
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Gallery results carry clipData for several pictures and data for one.
      if(requestCode == getCodeReqStorage()){
         // An OK gallery result with either clipData or data is turned into a list of paths by
         // galleryGetListUri.
         if(resultCode == Activity.RESULT_OK && (data?.clipData != null || data?.data != null)){
            addAttachment(galleryGetListUri())
         }
      } else if(requestCode == getCodeReqCamera()){
         if(resultCode == Activity.RESULT_OK) {
            addAttachment(OrderAttachmentType.camera.orderAttachmentType)
         }
      }

      // Checked apart from the request code, so any result carrying the scan result code adds a
      // barcode attachment.
      if(resultCode == ScanActivity.resultScanActivity) {
         addAttachment(OrderAttachmentType.barcode.orderAttachmentType)
      }
   }
   /**
    * Example: maxAttachment 10, eight attachments present and four picked gives take(2) plus a
    * warning; with only the EmptyModel placeholder the current count is 0. Each kept path is
    * copied into the capture file and then processed as a gallery attachment.
    */
   fun addAttachment(listUri: ArrayList<String>) {
      if(listUri.size > 0) {
         var currentAttachNumber = if (listAttachments[0] is EmptyModel) 0 else listAttachments.size
         var subListFull = listUri
         if(listUri.size + currentAttachNumber > maxAttachment) {
            subListFull = listUri.take(Math.max(0, maxAttachment-currentAttachNumber)).toCollection(ArrayList<String>())
            val message = getString(R.string.error_attachment_max_data, maxAttachment.toString())
            showMessage(message, getString(R.string.label_attention))
         }
         for (path in subListFull) {
            val file = File(path)
            cameraGalleryGetFile()!!.let { file.copyTo(it) }
            addAttachment(OrderAttachmentType.gallery.orderAttachmentType)
         }
      }

   }
   fun addAttachment(attachmentType: Int) {
      // A list holding only the placeholder means this is the first real attachment: the
      // placeholder is removed and the adapters get a full swap instead of an insert notification.
      val showRecycler = listAttachments.size == 1 && listAttachments[0] is EmptyModel
      if (showRecycler) listAttachments.removeAt(0)
      // The capture file is the source for every type; for barcodes the placeholder bitmap is
      // written into it first, so the shared pipeline below treats it like a photo.
      val file = cameraGalleryGetFile()!!

      if(attachmentType == OrderAttachmentType.barcode.orderAttachmentType) {
         // barcode attachments use a fixed placeholder image
         val barcodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_rx_mais)
         saveBitmap(barcodeBitmap, file)
      }

         // Every attachment is downsampled and rotated, resized with a limit of 1720, compressed
         // to JPEG at quality 35 in memory and decoded back, then saved under a unique name.
         // Example: when numberAttachment is 2 the result is new_order_file_2.jpg.
         val nameNewFile = NEW_ATTACHMENT_TEMP_FILE_PREFIX + numberAttachment + ".jpg"
         val newFile = File(DIR_TEMP_FILES(applicationContext), nameNewFile)
         val bitmap = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(file)!!
         val scaledBitmap: Bitmap = Bitmap.createBitmap(ImageUtil.getResizedBitmap(bitmap, 1720))
         var stream = ByteArrayOutputStream()
         scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 35, stream)
         val byteArray = stream.toByteArray()
         val bitmapReduced = BitmapFactory.decodeStream(ByteArrayInputStream(byteArray))!!
       saveBitmap(bitmapReduced, newFile)
         numberAttachment++

         val model = OrderAttachmentModel(
            newFile,
            getString(R.string.label_order_attachment_title_default),
            getStringAttachmentType(attachmentType),
            attachmentType,
            false,
            false,
           if(attachmentType == OrderAttachmentType.barcode.orderAttachmentType) getBarcodeResult() else newFile.name)

         listAttachments.add(model)
         //Atualiza adapter
         if(showRecycler) {
            // Both adapters get listAttachments itself, so later appends only need insert
            // notifications like the else branch.
            orderAttachmentAdapter.swap(listAttachments)
            orderAttachmentConfirmAdapter.swap(listAttachments)
         }
         else {
            listViewAttachments.setHasFixedSize(false)
            orderAttachmentAdapter.notifyItemInserted(listAttachments.size - 1)
            listViewAttachments.setHasFixedSize(true)
            orderAttachmentConfirmAdapter.notifyItemInserted(listAttachments.size - 1)
         }

   }
   companion object {
       /**
        * Prefixes the per-attachment files built in addAttachment with numberAttachment.
        */
       const val NEW_ATTACHMENT_TEMP_FILE_PREFIX = "new_order_file_"
       /**
        * The fixed capture file registered with cameraGallerySetOptions, reused for every new
        * attachment.
        */
       const val NEW_ATTACHMENT_TEMP_FILE = "new_order_file.jpg"
       const val EXTRA_ATTACHMENT_TYPE = "EXTRA_ATTACHMENT_TYPE"
       const val EXTRA_LIST_URI_ATTACHMENT = "EXTRA_LIST_URI_ATTACHMENT"
   }
   /**
    * A random id made once per activity instance; attachment uploads and saveOrderApi both receive
    * it, and a recreated activity gets a new one.
    */
   var pedidoIdTemp = UUID.randomUUID()
}
