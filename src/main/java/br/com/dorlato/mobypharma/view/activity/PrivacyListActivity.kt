/*
 * Builds a one-column menu of privacy screens from UserPrefs. Terms and LGPD entries appear only
 * when their stored HTML is non-empty, and a remove-account entry appears only while the user is
 * logged in. Tapping an entry starts its target screen for a result, or runs its action. When a
 * started screen returns RESULT_OK and the user is no longer logged in, the activity opens
 * MainActivity and closes itself.
 */
package br.com.dorlato.mobypharma.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.NavItemModel
import br.com.dorlato.mobypharma.view.adapter.NavItemAdapter

class PrivacyListActivity : BaseActivity() {
    /**
     * Kept as a field so that onActivityResult can check logged after a child screen returns.
     */
    private lateinit var userPrefs: UserPrefs
    private val navList = ArrayList<NavItemModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_list)

        // The non-null assertion throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val listViewPrivacyList = findViewById<RecyclerView>(R.id.listViewPrivacyList)

        userPrefs = UserPrefs(applicationContext)
        // The adapter starts empty, and the entries built below reach it through swap at the end
        // of onCreate.
        listViewPrivacyList.adapter =
            NavItemAdapter(
                null,
                true
            ).apply {
                setOnClickItem(object :
                    NavItemAdapter.OnClickItem {
                    override fun onClick(model: NavItemModel) {
                        // A target activity takes priority over an action, and an entry with
                        // neither does nothing when tapped.
                        if (model.targetActivityForResult != null) {
                            startActivityForResult(
                                Intent(this@PrivacyListActivity, model.targetActivityForResult),
                                model.targetActivityResultCode
                            )
                        } else if (model.action != null) {
                            model.executeAction()
                        }
                    }
                })
            }

        // A grid with one span works as a plain vertical list.
        listViewPrivacyList.layoutManager = GridLayoutManager(applicationContext, 1)
        listViewPrivacyList.setHasFixedSize(true)

        // Null and empty HTML both skip the entry, so a logged-in user with no stored terms sees
        // only the remove-account entry.
        if (!userPrefs.privacyTermHTML.isNullOrEmpty()) {
            navList.add(
                NavItemModel(
                    getString(R.string.title_activity_privacy_term),
                    null,
                    PrivacyTermsActivity::class.java
                )
            )
        }
        if (!userPrefs.privacyTermLgpdHTML.isNullOrEmpty()) {
            navList.add(
                NavItemModel(
                    getString(R.string.title_activity_lgpd),
                    null,
                    LGPDActivity::class.java
                )
            )
        }

        if (userPrefs.logged) {
            navList.add(
                NavItemModel(
                    getString(R.string.title_activity_remove_account),
                    null,
                    RemoveAccountActivity::class.java
                )
            )
        }

        (listViewPrivacyList.adapter as NavItemAdapter).swap(navList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen instead of going to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so any child screen returning RESULT_OK counts. For
        // example, a successful account removal that clears logged sends the user to MainActivity,
        // while RESULT_OK with the user still logged in leaves the list open.
        if (resultCode == Activity.RESULT_OK && !userPrefs.logged) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
