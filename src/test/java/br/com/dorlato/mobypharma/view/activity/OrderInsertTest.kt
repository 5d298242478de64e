package br.com.dorlato.mobypharma.view.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.OrderAttachmentModel
import br.com.dorlato.mobypharma.view.activity.OrderTestSupport.waitUntil
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrderInsertTest {
    /** Stands in for the gallery's MediaStore: each picked uri's DATA column is a file path. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf(uri.path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var main: MainActivity

    @Before fun setUp() {
        OrderTestSupport.startStandIns()
        val prefs = OrderTestSupport.signIn()
        prefs.lockers = JSONObject("""{"enabled":true,"optionName":"Retirar no armário inteligente","openingHours":"24 horas","linkMoreInfo":"http://localhost:18080/site/armarios"}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After fun tearDown() = OrderTestSupport.stopStandIns()

    private fun photo(file: File) {
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutGroup).performClick()
    }

    /**
     * Runs the three steps of the started OrderInsertActivity and returns the stand-in's new order.
     * Pictures picked beyond the attachments kept are removed with the second row's remove button.
     * A recreated screen is first recreated, as on rotation.
     */
    private fun createOrder(title: String, delivery: Int, attachments: Int, picked: Int = attachments, recreated: Boolean = false): JsonObject {
        val insert = OrderTestSupport.next(main, OrderInsertActivity::class.java).apply { if (recreated) recreate() }.get()
        val before = OrderTestSupport.standInOrders().size()
        // every attachment uploads before step 1 lets the user on
        waitUntil { insert.listAttachments.count { it is OrderAttachmentModel && it.loadImgComplete && !it.loadImgError } == picked }
        repeat(picked - attachments) { clickAttachment(insert.listViewAttachments, 1, R.id.delAttachment) }
        insert.inputTitle.setText(title)
        insert.findViewById<View>(R.id.ms_stepNextButton).performClick()
        insert.findViewById<RadioButton>(delivery).performClick()
        val list = when (delivery) {
            R.id.radioDeliveryHome -> insert.listViewAddresses
            R.id.radioDeliveryStore -> insert.listViewStories
            else -> insert.listViewLockers
        }
        waitUntil { list.adapter!!.itemCount > 0 && insert.listAddresses.isNotEmpty() }
        clickRow(list, 0)
        insert.findViewById<View>(R.id.ms_stepNextButton).performClick()
        insert.findViewById<View>(R.id.ms_stepCompleteButton).performClick()
        waitUntil { insert.isFinishing }
        assertEquals(310, shadowOf(insert).resultCode)
        val orders = OrderTestSupport.standInOrders()
        assertEquals(before + 1, orders.size())
        val order = orders.last().asJsonObject
        assertEquals(title, order["TituloPedido"].asString)
        // each attachment reached the stand-in once, with its content
        assertEquals(order.toString(), List(attachments) { true }, order.getAsJsonArray("_Anexos").map { it.asJsonObject.has("TipoAnexoId") })
        return order
    }

    /** A camera photo, delivered to the home address. */
    @Test fun cameraToHome() {
        main.bi.fabAddOrderCamera.performClick()
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        photo(File(main.filesDir, "new_order_file.jpg"))
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val order = createOrder("Receita da câmera", R.id.radioDeliveryHome, 1)
        assertEquals("Avenida Paulista", order["Endereco"].asString) // the seed account's address
    }

    private fun pickFromGallery(count: Int) {
        Robolectric.buildContentProvider(Gallery::class.java).create("test.gallery")
        main.bi.fabAddOrderGallery.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val paths = (1..count).map { File(main.cacheDir, "pic$it.jpg").also(::photo).path }
        val clip = ClipData.newRawUri("", Uri.parse("content://test.gallery" + paths[0]))
        paths.drop(1).forEach { clip.addItem(ClipData.Item(Uri.parse("content://test.gallery" + it))) }
        // a gallery may answer a single picture as the result's data, without a clip
        val result = if (count == 1) Intent().setData(clip.getItemAt(0).uri) else Intent().apply { clipData = clip }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result)
    }

    /** One gallery picture, handed back as the result's data, still starts the order. */
    @Test fun onePictureFromGallery() {
        pickFromGallery(1)
        createOrder("Uma foto da galeria", R.id.radioDeliveryStore, 1)
    }

    /** Recreated as on rotation, the screen gets its steps back in their places and still sends. */
    @Test fun recreatedScreenStillSends() {
        pickFromGallery(1)
        createOrder("Receita depois de girar a tela", R.id.radioDeliveryStore, 1, recreated = true)
    }

    /**
     * Three gallery pictures, the second removed before sending, picked up at a store;
     * the detail shows the order priced for the two kept, at the store's address.
     */
    @Test fun galleryToStore() {
        pickFromGallery(3)
        val order = createOrder("Receita da galeria", R.id.radioDeliveryStore, 2, picked = 3)
        assertEquals(10, order["FilialId"].asInt)
        order.addProperty("_criadoEm", 0L) // as if sent a while ago: the stand-in prices it when next read
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(main, OrderDetailActivity::class.java).putExtra(OrderDetailActivity.EXTRA_API_ID, order["PedidoId"].asInt)).setup().get()
        waitUntil { detail.binding.listViewItens.adapter!!.itemCount > 0 }
        assertEquals(2, detail.binding.listViewItens.adapter!!.itemCount)
        assertEquals("Avenida Paulista, 1500", detail.binding.labelAddress1.text.toString()) // the store's
    }

    /** Tapping the second attachment opens the slider on it, with a page per picture. */
    @Test fun attachmentOpensSlider() {
        pickFromGallery(2)
        val insert = OrderTestSupport.next(main, OrderInsertActivity::class.java).get()
        waitUntil { insert.listAttachments.count { it is OrderAttachmentModel && it.loadImgComplete } == 2 }
        clickAttachment(insert.listViewAttachments, 1)
        val slider = OrderTestSupport.next(insert, ImageSliderActivity::class.java).get()
        val pager = slider.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }

    private fun clickAttachment(list: RecyclerView, position: Int, view: Int = R.id.layoutItem) {
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(view).performClick()
    }

    /** A prescription barcode from ScanActivity, picked up at a locker. */
    @Test fun barcodeToLocker() {
        main.bi.fabAddOrderBarcode.performClick()
        val scanIntent = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scanIntent.intent.component!!.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanIntent.intent).create().get()
        scan.handleResult(com.google.zxing.Result("RX-123456", null, null, com.google.zxing.BarcodeFormat.QR_CODE))
        shadowOf(main).receiveResult(scanIntent.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val order = createOrder("Receita do código", R.id.radioDeliveryLocker, 1)
        assertEquals(1, order.getAsJsonArray("_Anexos").count { it.asJsonObject["TipoAnexoId"]?.asInt == 1 })
    }
}
