/*
 * Shows a vertical list of store contacts and a horizontal row of contact and social entries, both
 * fed by LiveData from ContactViewModel, and turns a tap into the matching Intent: a call, an
 * email, a web page, an app with a browser fallback, or an in-app screen. Inside MainActivity it
 * loads only while the host's tabContactEnterObserver is true; elsewhere it loads on view creation
 * and on every resume. loadContacts shows the loading mask, handles location for the store list,
 * and subscribes to both lists. A call blocked by a missing permission is kept in
 * lastCallRequested and placed once the permission result arrives.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.mobypharma.core.factory.ContactViewModelFactory
import br.com.dorlato.mobypharma.core.utils.EnumSocial
import br.com.dorlato.mobypharma.core.utils.SocialStrings
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.core.viewmodel.ContactViewModel
import br.com.dorlato.mobypharma.data.model.IModel
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.databinding.FragmentContactBinding
import br.com.dorlato.mobypharma.view.App
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.InstitutionalActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.StoreContactActivity
import br.com.dorlato.mobypharma.view.adapter.ContactAdapter
import br.com.dorlato.mobypharma.view.adapter.SocialContactAdapter

/**
 * The default for isOnMainActivity gives the no-argument constructor that the fragment manager
 * uses when it recreates the fragment, and on that path the flag is false.
 */
open class ContactFragment (var isOnMainActivity: Boolean = false) : Fragment() {
    /**
     * This field is set only when isOnMainActivity is true, and every read of it is guarded by
     * that same flag.
     */
    private lateinit var parentAct: MainActivity
    private lateinit var contactAdapter: ContactAdapter
    private lateinit var socialContactAdapter: SocialContactAdapter
    /**
     * This field is lateinit and has a value only after a call was refused for lack of permission,
     * so onSaveInstanceState checks isInitialized before it writes it.
     */
    private lateinit var lastCallRequested: String
    private lateinit var viewModel: ContactViewModel
    lateinit var binding: FragmentContactBinding
    /**
     * loadContacts runs on every resume and tab entry, and this flag keeps the location permission
     * prompt to once per fragment instance.
     */
    private var locationPermissionRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isOnMainActivity) {
            // The cast throws ClassCastException if the host is not a MainActivity.
            parentAct = activity as MainActivity
        }
        binding = FragmentContactBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field is assigned only when the key was saved, so it otherwise stays uninitialized.
        savedInstanceState?.getString("lastCallRequested")?.let { lastCallRequested = it }
        // The ViewModel is scoped to this fragment, and the factory supplies the Application it
        // needs.
        viewModel = ViewModelProvider(this, ContactViewModelFactory(requireActivity().application)).get(ContactViewModel::class.java)
        // A true value shows both the mask and the spinner, and false or null hides both.
        viewModel.loading.observe(viewLifecycleOwner, {
            binding.viewLoading.viewLoadingMask.visibility = if (it == true) View.VISIBLE else View.GONE
            binding.viewLoading.viewLoadingProgress.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        this.contactAdapter = ContactAdapter()
        binding.listView.adapter = contactAdapter
        // A grid with a span count of 1 lays the items out as a single vertical column.
        binding.listView.layoutManager = GridLayoutManager(activity?.applicationContext, 1)
        binding.listView.setHasFixedSize(true)

        socialContactAdapter = SocialContactAdapter()
        val linearLayoutManager = LinearLayoutManager(activity?.applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.contactListView.layoutManager = linearLayoutManager
        binding.contactListView.itemAnimator = DefaultItemAnimator()
        binding.contactListView.adapter = socialContactAdapter

        //region TabContactEnterObserver
        if (isOnMainActivity) {
            // The observer is bound to the view lifecycle and reloads each time the flag turns
            // true; onResume checks the same flag, so a resume while the tab is active reloads as
            // well.
            parentAct.tabContactEnterObserver.observe(viewLifecycleOwner, {
                if (it == true) {
                    loadContacts()
                }
            })
        }
        else {
            loadContacts()
        }
        //endregion

        //region Contact Adapter
        socialContactAdapter.setOnClickItem(object : SocialContactAdapter.OnClickItem{
            override fun onClick(model: IModel) {
                // The cast holds because loadContacts fills this adapter only with SocialModel
                // items.
                val socialModel = model as SocialModel
                // The trimmed value is used by the phone and email branches, while the social
                // branches read the untrimmed socialModel.valor.
                val valor = socialModel.valor?.trim()

                // The dispatch goes by type: INFO, PHONE and EMAIL are matched through EnumSocial,
                // and the literal "social" is then split by nome.
                if (socialModel.type == EnumSocial.Social.INFO.getString()) {
                    val intent = Intent(activity, InstitutionalActivity::class.java)
                    intent.putExtra("EXTRA_INSTITUTIONAL", socialModel)
                    startActivity(intent)
                }
                else if (socialModel.type == EnumSocial.Social.PHONE.getString()) {
                    // The social list observer keeps only items with a non-empty valor, so the !!
                    // holds for every entry that is shown.
                    val uri = "tel:${valor!!}"
                    // ACTION_CALL dials without user confirmation and needs the CALL_PHONE
                    // permission.
                    if ((activity as BaseActivity).checkCallPermission()) {
                        val callNumber = Intent(Intent.ACTION_CALL, Uri.parse(uri))
                        startActivity(callNumber)
                    }
                    else {
                        // The tel: URI is kept so the call can be placed once the permission
                        // request returns. The fragment asks, so the result comes back to it.
                        lastCallRequested = uri
                        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), BaseActivity.reqCall)
                    }
                }
                else if (socialModel.type == EnumSocial.Social.EMAIL.getString()) {
                    // The message/rfc822 type limits the chooser to apps that handle email, and
                    // valor becomes the recipient.
                    ShareCompat.IntentBuilder.from(activity as Activity)
                            .setType("message/rfc822")
                            .addEmailTo(valor!!)
                            .startChooser()
                }
                else if (socialModel.type == "social") {
                    val nome = socialModel.nome

                    if (nome == EnumSocial.Social.WEBSITE.getString()) {
                        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(socialModel.valor))
                        startActivity(webIntent)
                    }
                    else if (nome == EnumSocial.Social.INSTAGRAM.getString()) {
                        // The Intent is first bound to the Instagram package; if that app is
                        // absent, ActivityNotFoundException switches to the browser URL with the
                        // same valor.
                        val uri: Uri = Uri.parse(SocialStrings.instagramPackageURL + socialModel.valor)
                        val likeInsta = Intent(Intent.ACTION_VIEW, uri)
                        likeInsta.setPackage(SocialStrings.instagramPackage)
                        try {
                            startActivity(likeInsta)
                        } catch (e: ActivityNotFoundException) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(SocialStrings.instagramBrowserURL + socialModel.valor))
                            startActivity(browserIntent)
                        }
                    }
                    else if (nome == EnumSocial.Social.TWITTER.getString()) {
                        // Every "@" is removed before the handle goes into either URL, so "@loja"
                        // becomes "loja"; no package is set, so the fallback runs only if nothing
                        // handles the app URI.
                        val link = socialModel.valor!!.replace("@", "")
                        try {
                            val tweetNow = Intent(Intent.ACTION_VIEW, Uri.parse(SocialStrings.twitterPackageURL + link))
                            startActivity(tweetNow)
                        } catch (e: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SocialStrings.twitterBrowserURL + link)))
                        }
                    }
                    else if (nome == EnumSocial.Social.GOOGLEPLUS.getString()) {
                        // This branch ignores valor and always opens the same fixed URL.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SocialStrings.googlePlusBrowserURL)))
                    }
                    else if (nome == EnumSocial.Social.YOUTUBE.getString()) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The YouTube package is tried first, and the same valor URI is then
                            // opened by any handler.
                            intent.setPackage(SocialStrings.youtubePackage)
                            intent.data = Uri.parse(socialModel.valor)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(socialModel.valor)
                            startActivity(intent)
                        }
                    }
                    else if (nome == EnumSocial.Social.FACEBOOK.getString()) {
                        // The same id is appended to the app URL first and to the browser URL on
                        // fallback.
                        val id = socialModel.valor.toString()
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setPackage(SocialStrings.facebookPackage)
                            intent.data = Uri.parse(SocialStrings.facebookPackageURL + id)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(SocialStrings.facebookBrowserURL + id)
                            startActivity(intent)
                        }
                    } else if (nome == EnumSocial.Social.WHATSAPP.getString()) {
                        // The digits returned by onlyNumbers are appended after the literal prefix
                        // "55", and the result is added to the WhatsApp browser URL.
                        val numero = "55" + StringUtil().onlyNumbers(socialModel.valor)
                        val url = SocialStrings.whatsappBrowserURL + numero
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                    }
                }
            }
        })

        // A tap on a store opens StoreContactActivity with the tapped model passed as EXTRA_STORE.
        contactAdapter.setOnClickItem(object : ContactAdapter.OnClickItem {
            override fun onClick(model: StoreContactModel) {
                val intent = Intent(activity, StoreContactActivity::class.java)
                intent.putExtra("EXTRA_STORE", model)
                startActivity(intent)
            }
        })
        //endregion
    }

    /**
     * This repeats the view-creation rule so that data is refreshed when the user returns to the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (isOnMainActivity) {
            if (parentAct.tabContactEnterObserver.getValue() == true)
                loadContacts()
        }
        else {
            loadContacts()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::lastCallRequested.isInitialized) outState.putString("lastCallRequested", lastCallRequested)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant array is empty when the request is cancelled, and only index 0 is read because
        // CALL_PHONE is the only permission requested.
        if (requestCode == BaseActivity.reqCall && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse(lastCallRequested)))
        }
    }

    fun loadContacts() {
        // Each list observer sets loading to false, so the first list to arrive hides the mask.
        viewModel.loading.value = true
        App.firebaseAnalytics.logEvent("contacts_show", null)

        // On the first call without permission, the request is made and no location is set; later
        // calls that have permission fetch the last location, which the success listener may
        // deliver as null.
        if (!(activity as BaseActivity).checkLocationPermission()) {
            if (!locationPermissionRequested) {
                locationPermissionRequested = true
                (activity as BaseActivity).requestLocationPermission()
            }
        }
        else {
            val lastLocation = (activity as BaseActivity).getLastLocation()
            lastLocation!!.addOnSuccessListener { location: Location? ->
                setLocation(location)
            }
        }

        // Removing the old observers first keeps repeated calls from stacking observers that would
        // each swap the adapter again.
        viewModel.getList().removeObservers(viewLifecycleOwner)
        viewModel.getList().observe(viewLifecycleOwner, {
            val items = arrayListOf<IModel>()
            items.addAll(it)
            contactAdapter.swap(models = items)
            viewModel.loading.value = false
        })

        viewModel.getSocialList().removeObservers(viewLifecycleOwner)
        viewModel.getSocialList().observe(viewLifecycleOwner, {
            val items = arrayListOf<IModel>()
            // Entries whose valor is null or empty are dropped, so none of them reaches the click
            // handler.
            it.forEach {
                val item = it as SocialModel
                if (!item.valor.isNullOrEmpty())
                    items.add(item)
            }
            socialContactAdapter.swap(models = items)
            viewModel.loading.value = false
        })
    }

    /**
     * Sets the location on the adapter taken from listView and redraws every row; it is called
     * from the last-location success listener.
     */
    fun setLocation(location: Location?) {
        (binding.listView.adapter as ContactAdapter).location = location

        (binding.listView.adapter as ContactAdapter).notifyDataSetChanged()
    }
}
