/*
 * Holds one shared instance that registers and unregisters a caller's BroadcastReceiver for
 * connectivity changes on a given Context. Callers must unregister the same receiver on the same
 * context they registered it with.
 */
package br.com.dorlato.mobypharma.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Registers a receiver for connectivity changes; it gets the "noConnectivity" extra of
 * ConnectivityManager.CONNECTIVITY_ACTION.
 */
class NetworkAvailability private constructor() {

    @Suppress("DEPRECATION")
    fun registerNetworkAvailability(context: Context, receiver: BroadcastReceiver) {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregisterNetworkAvailability(context: Context, receiver: BroadcastReceiver) {
        // Throws IllegalArgumentException if the receiver is not registered on this context.
        context.unregisterReceiver(receiver)
    }

    companion object {
        private val instance = NetworkAvailability()

        fun getInstance(): NetworkAvailability = instance
    }
}
