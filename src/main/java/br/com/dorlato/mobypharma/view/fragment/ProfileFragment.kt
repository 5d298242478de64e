/*
 * Shows the signed-in user's photo and name and a menu of navigation items, all built from
 * UserPrefs, ZoneSettings and the hosting MainActivity's account view model. onCreateView ties the
 * fragment to its MainActivity and preferences, and onViewCreated wires the list adapter and its
 * click handling before the first loadProfile. loadNavItens rebuilds the whole menu from current
 * preferences and hands it to the adapter. It runs again in every onResume, so changes made on
 * screens opened from the menu show up on return. The logout item signs out and restarts
 * MainActivity.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.NavItemModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.databinding.FragmentProfileBinding
import br.com.dorlato.mobypharma.view.activity.AddressActivity
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import br.com.dorlato.mobypharma.view.activity.ChangePasswordActivity
import br.com.dorlato.mobypharma.view.activity.ContactActivity
import br.com.dorlato.mobypharma.view.activity.MainActivity
import br.com.dorlato.mobypharma.view.activity.PickZoneActivity
import br.com.dorlato.mobypharma.view.activity.PrivacyListActivity
import br.com.dorlato.mobypharma.view.activity.ProfileUpdateActivity
import br.com.dorlato.mobypharma.view.activity.SignInActivity
import br.com.dorlato.mobypharma.view.activity.TipsActivity
import br.com.dorlato.mobypharma.view.adapter.NavItemAdapter

class ProfileFragment : Fragment() {
    private lateinit var binding: FragmentProfileBinding
    private lateinit var parentAct: MainActivity
    private lateinit var userPrefs: UserPrefs
    private val navList = arrayListOf<NavItemModel>()

    companion object {
        var tag = "ProfileFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any activity other than MainActivity; every
        // later use of parentAct relies on it.
        this.parentAct = activity as MainActivity
        this.userPrefs = UserPrefs(parentAct.applicationContext)
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A one-column grid gives a plain vertical list.
        val layoutManager = GridLayoutManager(context, 1)
        val adapter = NavItemAdapter()
        binding.listViewPagamentoOnline.adapter = adapter
        binding.listViewPagamentoOnline.layoutManager = layoutManager
        binding.listViewPagamentoOnline.setHasFixedSize(true)
        adapter.setOnClickItem(object : NavItemAdapter.OnClickItem {
            override fun onClick(model: NavItemModel) {
                // An activity target wins over an action; an item with neither does nothing on
                // click.
                when {
                    model.targetActivityForResult != null -> {
                        parentAct.openActivity(
                            model.targetActivityForResult,
                            model.targetActivityResultCode
                        )
                    }
                    model.action != null -> model.executeAction()
                }
            }
        })
        this.binding.userName.setOnClickListener {
            this.openMyData()
        }
        this.binding.imgProfile.setOnClickListener {
            this.openMyData()
        }
        // On first display the menu is built here and again in onResume, so it is filled twice;
        // clearing navList first keeps that from duplicating entries.
        this.loadProfile()
    }

    override fun onResume() {
        super.onResume()
        this.loadNavItens()
    }

    /**
     * Needs the view to exist, since binding is lateinit and loadNavItens reads the adapter set in
     * onViewCreated; calling it earlier throws.
     */
    fun loadProfile() {
        this.loadPicture()
        this.loadUserName()
        this.loadNavItens()
    }

    private fun loadPicture() {
        val file = this.parentAct.accountViewModel.fileProfile
        // With no stored profile file, a bundled placeholder picture is shown.
        if (!file.exists()) {
            this.binding.imgProfile.setImageResource(R.drawable.img_anonymous_picture)
        } else {
            // The old bitmap is cleared before the new one is decoded, so the view no longer holds
            // it during decoding.
            this.binding.imgProfile.setImageBitmap(null)
            this.binding.imgProfile.setImageBitmap(
                ImageRotatorUtil.handleBitmapDownsamplingAndRotation(
                    file
                )
            )
        }
    }

    private fun loadUserName() {
        if (this.userPrefs.logged) {
            this.binding.userName.text = userPrefs.name
        } else {
            // Signed-out users see a sign-in prompt in place of a name, and tapping it leads to
            // SignInActivity through openMyData.
            this.binding.userName.text =
                parentAct.getString(R.string.label_do_login)
        }
    }

    private fun loadNavItens() {
        // Clearing first makes each call rebuild the menu from scratch rather than append to the
        // previous one.
        navList.clear()
        // The menu order is zone, my data, change password, addresses, tips, contact, privacy and
        // logout, each entry shown only when its condition holds. For example, with zones
        // disabled, no user signed in, loyalty off and both privacy texts empty, only Tips is
        // listed.
        if (ZoneSettings.enabled) {
            navList.add(
                NavItemModel(
                    getString(R.string.label_zone),
                    R.drawable.ic_pin,
                    PickZoneActivity::class.java,
                    subtitle = "(${userPrefs.zoneNameSelected})",
                )
            )
        }
        if (this.userPrefs.logged) {
            navList.add(
                NavItemModel(
                    getString(R.string.label_my_data),
                    imgResId = R.drawable.ic_my_data,
                    targetActivityForResult = ProfileUpdateActivity::class.java,
                    targetActivityResultCode = ProfileUpdateActivity.resultCodeProfile
                )
            )
            navList.add(
                NavItemModel(
                    getString(R.string.label_change_password),
                    R.drawable.ic_change_password,
                    targetActivityForResult = ChangePasswordActivity::class.java
                )
            )
            navList.add(
                NavItemModel(
                    getString(R.string.label_my_addresses),
                    imgResId = R.drawable.ic_address,
                    targetActivityForResult = AddressActivity::class.java
                )
            )
        }
        navList.add(
            NavItemModel(
                getString(R.string.label_tips),
                R.drawable.ic_tip,
                targetActivityForResult = TipsActivity::class.java
            )
        )
        if (userPrefs.loyalty) {
            navList.add(
                NavItemModel(
                    getString(R.string.label_contact),
                    R.drawable.ic_phone,
                    targetActivityForResult = ContactActivity::class.java
                )
            )
        }
        // Privacy is listed when either privacy text is present, or whenever a user is signed in,
        // even if both texts are empty.
        if (!this.userPrefs.privacyTermHTML.isNullOrEmpty() || !this.userPrefs.privacyTermLgpdHTML.isNullOrEmpty() || userPrefs.logged) {
            navList.add(
                NavItemModel(
                    getString(R.string.title_activity_privacy_list),
                    imgResId = R.drawable.ic_privacy,
                    targetActivityForResult = PrivacyListActivity::class.java
                )
            )
        }
        if (this.userPrefs.logged) {
            navList.add(
                NavItemModel(
                    getString(R.string.label_logout),
                    imgResId = R.drawable.ic_logout,
                    action = {
                        (parentAct as BaseActivity).confirm(
                            null,
                            message = getString(R.string.label_confirm_logout),
                            listenerPositiveButton = { _, _ ->
                                this@ProfileFragment.parentAct.accountViewModel.logout()
                                loadProfile()
                                startActivity(Intent(parentAct, MainActivity::class.java))
                                parentAct.finish()
                            }
                        )
                    }
                )
            )
        }

        // The cast relies on the NavItemAdapter set in onViewCreated.
        val adapter = this.binding.listViewPagamentoOnline.adapter as NavItemAdapter
        adapter.swap(navList)
    }

    fun openMyData() {
        if (this.userPrefs.logged) {
            this.parentAct.openActivity(
                ProfileUpdateActivity::class.java,
                ProfileUpdateActivity.resultCodeProfile
            )
        } else {
            this.parentAct.openActivity(SignInActivity::class.java)
        }
    }
}
