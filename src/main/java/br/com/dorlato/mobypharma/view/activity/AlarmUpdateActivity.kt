package br.com.dorlato.mobypharma.view.activity

import android.os.Bundle

class AlarmUpdateActivity : AlarmFieldsActivity() {

    companion object {
        const val EXTRA_ID = "EXTRA_ID"
    }

    private var initComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Absent EXTRA_ID yields 0.
        val paramId = intent.getLongExtra(EXTRA_ID, 0)
    }
}
