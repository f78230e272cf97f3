/*
 * Uses ConnectivityManager to check whether the transports of the active network include a VPN.
 */
package com.evvotix.freerewardstols.helpFun

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class VpnDetector(private val context: Context) {
    /**
     * True when the active network runs over a VPN.
     */
    fun isVpnActive(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as no VPN.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
