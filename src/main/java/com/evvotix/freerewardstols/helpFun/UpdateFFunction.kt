/*
 * updateF asks Firebase for the current push token. Once it arrives, the token is stored and
 * reported through the ServerUserinfo created in the constructor.
 */
package com.evvotix.freerewardstols.helpFun

import android.app.Activity
import com.evvotix.freerewardstols.Apps
import com.google.firebase.messaging.FirebaseMessaging
import com.quaveno.josefhhanzon.ServerCmethods.ServerUserinfo
import com.quaveno.josefhhanzon.ServerCmethods.UserInfoCallback

/**
 * Keeps the push token: stored as "mid", which the connect call sends, and sent to the server.
 */
class UpdateFFunction(activity: Activity) {
    private val serverUserinfo = ServerUserinfo(activity)

    fun updateF(activity: Activity) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(activity) { task ->
            if (task.isSuccessful && task.result != null) {
                val spf = Apps.getInstance().spf
                spf.edit().putString("mid", task.result).apply()
                serverUserinfo.connectUpdateUcf(spf, object : UserInfoCallback {
                    // Both outcomes are ignored, so a failed upload is not retried here.
                    override fun onSuccess(response: String) {}
                    override fun onFailure(error: String) {}
                }, task.result)
            }
        }
    }
}
