/*
 * Hosts ContactFragment in the contactView container and closes when the action bar up arrow is
 * pressed.
 */
package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle
import android.view.MenuItem
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.viewmodel.ContactViewModel
import br.com.dorlato.mobypharma.view.fragment.ContactFragment

class ContactActivity : BaseActivity() {

    private lateinit var viewModel: ContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val contactFragment = ContactFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.contactView, contactFragment)
                commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ID do botão de voltar.
        if (item.itemId == android.R.id.home) {
            finish()
            // Returning true marks the up press as handled, so the superclass does not process it
            // as well.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
