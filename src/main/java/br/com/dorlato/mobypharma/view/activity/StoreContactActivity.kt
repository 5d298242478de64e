/*
 * Shows one store's contact details, taken from the launching intent, and a tappable list that
 * holds an optional email entry, the store's phone numbers loaded through ContactViewModel, and an
 * opening-hours entry. Each tap is routed by the item's type: WhatsApp numbers open a browser URL,
 * phone numbers start a call at once or after a permission request, and the email entry opens an
 * email chooser. The map button and the map image both open the store's maps URL. A number waiting
 * on the call permission is kept in lastCallRequested between the tap and
 * onRequestPermissionsResult.
 */
package br.com.dorlato.mobypharma.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.factory.ContactViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.core.utils.SocialStrings
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.viewmodel.ContactViewModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel
import br.com.dorlato.mobypharma.view.adapter.StoreContactAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.json.JSONObject

class StoreContactActivity : BaseActivity() {

    companion object {
        const val EXTRA_STORE = "EXTRA_STORE"
    }

    private lateinit var store: StoreContactModel
    private lateinit var viewModel: ContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_store_contact)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val storeName = findViewById<TextView>(R.id.storeName)
        val storeAddress = findViewById<TextView>(R.id.storeAddress)
        val storeCity = findViewById<TextView>(R.id.storeCity)
        val storeNeighborhood = findViewById<TextView>(R.id.storeNeighborhood)
        val listView = findViewById<RecyclerView>(R.id.listView)
        val mapBtn = findViewById<FloatingActionButton>(R.id.mapBtn)
        val mapImage = findViewById<ImageView>(R.id.mapImage)

        // The launching intent has to carry a StoreContactModel under EXTRA_STORE; if the extra is
        // missing or of another type, this cast throws and the screen fails to open.
        store = intent.getSerializableExtra(EXTRA_STORE) as StoreContactModel
        viewModel = ViewModelProvider(
            this,
            ContactViewModelFactory(application)
        ).get(ContactViewModel::class.java)
        storeName.text = store.name
        storeAddress.text = store.address
        storeNeighborhood.text = store.neighbor
        // With city X, uf Y and zipCode Z the line reads "X/Y - Z".
        storeCity.text = "${store.city}/${store.uf} - ${store.zipCode}"

        val adapter = StoreContactAdapter()
        listView.adapter = adapter
        listView.layoutManager = GridLayoutManager(applicationContext, 1)
        // Each emission replaces store.phones with the fresh list and rebuilds the whole adapter
        // list in a fixed order: the email entry first (if present), then the phones, then the
        // opening-hours entry last. For example, a store with an email and two phones shows four
        // rows.
        viewModel.getStoreContactPhoneList(store).observe(this) {
            store.phones.clear()
            store.phones.addAll(it)
            val list = ArrayList<Any>()
            if (!store.email.isNullOrEmpty()) {
                // Non-phone rows are JSONObjects with "type" and "value" keys, and the click
                // handler below reads those same keys with getString.
                list.add(JSONObject().apply {
                    put("type", EnumSocial.Social.EMAIL.string)
                    put("value", store.email)
                })
            }
            list.addAll(it)
            list.add(JSONObject().apply {
                put("type", EnumSocial.Social.INFO.string)
                put("value", store.openingHours)
            })
            adapter.swap(list)
        }

        mapBtn.setOnClickListener {
            callMap()
        }

        mapImage.setOnClickListener {
            callMap()
        }

        adapter.setOnClickItem(object : StoreContactAdapter.OnClickItem {
            override fun onClick(model: Any) {
                // Only the WHATSAPP and PHONE phone types and the EMAIL JSON type react to a tap;
                // the INFO row and any other type do nothing.
                if (model is StoreContactPhoneModel) {
                    when (model.phoneType) {
                        EnumSocial.Social.WHATSAPP.string -> {
                            // Prefix with the Brazilian country code
                            val num = "55" + StringUtil().onlyNumbers(model.ddd + model.phone)
                            val url = SocialStrings.whatsappBrowserURL + num
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            startActivity(i)
                        }
                        EnumSocial.Social.PHONE.string -> {
                            // Unlike the WhatsApp branch, this keeps ddd + phone as typed and only
                            // trims the ends before building the tel: URI.
                            val phone = "tel:${(model.ddd + model.phone).trim()}"

                            if (checkCallPermission()) {
                                startActivity(Intent(Intent.ACTION_CALL, Uri.parse(phone)))
                            } else {
                                // The number is saved so that onRequestPermissionsResult can place
                                // this same call once the permission is granted.
                                lastCallRequested = phone
                                requestCallPermission()
                            }
                        }
                    }
                } else if (model is JSONObject) {
                    when (model.getString("type")) {
                        EnumSocial.Social.EMAIL.string -> {
                            // The "message/rfc822" type narrows the chooser to apps that handle
                            // email messages.
                            ShareCompat.IntentBuilder.from(this@StoreContactActivity)
                                .setType("message/rfc822")
                                .addEmailTo(model.getString("value"))
                                .startChooser()
                        }
                    }
                }
            }

        })
    }

    /**
     * Holds the tel: URI of the last call that had to wait for the permission; it stays null until
     * a call is deferred.
     */
    private var lastCallRequested: String? = null

    /**
     * Shared by the map button and the map image, so both open the same store.urlMaps link.
     */
    private fun callMap() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(store.urlMaps)
        startActivity(i)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow closes this screen and returns to the previous one instead of going
                // to a declared parent.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked; if the user denies the permission, no call is
        // made and nothing else happens.
        if (requestCode == reqCall) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse(lastCallRequested)))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
