/*
 * Firebase messaging receiver that appends each titled message to a JSON array kept in the stored
 * preferences, where Help.getNotificationList counts it.
 */
package com.evvotix.freerewardstols.helpFun

import com.evvotix.freerewardstols.Apps
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stores each arriving push message in "notificationList", with the keys that PopupNotif reads.
 */
class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // The title comes from the data payload first and the notification second. A message with
        // neither is dropped.
        val title = data["title"] ?: message.notification?.title ?: return
        val spf = Apps.getInstance().spf
        // A missing list starts as an empty array, and the whole array is written back after each
        // append.
        val list = JSONArray(spf.getString("notificationList", "[]"))
        list.put(JSONObject().apply {
            put("title", title)
            put("message", data["message"] ?: message.notification?.body ?: "")
            put("imageUri", data["imageUri"] ?: message.notification?.imageUrl?.toString() ?: "")
            put("link", data["link"] ?: "")
            // d holds the receive time as year-month-day hours:minutes, formatted for the device
            // locale.
            put("d", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date()))
        })
        spf.edit().putString("notificationList", list.toString()).apply()
    }

}
