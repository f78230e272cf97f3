package com.evvotix.freerewardstols.helpFun

import java.io.File

object RootUtil {
    /**
     * Any one existing path counts as rooted; if none exists, the device is not.
     */
    private val suPaths = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"
    )

    /**
     * Rooted when an su binary or the Superuser app is on the device.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean = suPaths.any { File(it).exists() }
}
