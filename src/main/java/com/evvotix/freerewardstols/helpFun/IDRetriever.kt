/*
 * Device helpers: get_ID derives an id from ANDROID_ID and the package name, and
 * isNetworkAvailable checks the active connection.
 */
package com.evvotix.freerewardstols.helpFun

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import java.util.UUID

object IDRetriever {
    /**
     * A stable id for this device and app: the same inputs always give the same id.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun get_ID(context: Context, packageName: String): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Builds a name-based version 3 UUID of androidId:packageName, so two apps on the same
        // device get different ids.
        return UUID.nameUUIDFromBytes("$androidId:$packageName".toByteArray()).toString()
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network the value is null, which counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
