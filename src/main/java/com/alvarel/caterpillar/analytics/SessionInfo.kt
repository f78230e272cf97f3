/*
 * Describes one session as a session id plus module, device, geo and app details, all under Gson
 * keys. Instances can be built only through SessionInfoFactory.create, which stamps each new
 * session with a random UUID.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Private, so callers cannot supply their own session id.
 */
data class SessionInfo private constructor(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("module") val module: String,
    @SerializedName("device") val deviceLog: DeviceInfo,
    @SerializedName("geo") val geoLog: GeoInfo,
    @SerializedName("app") val appInfo: AppInfo,
) {
    object SessionInfoFactory {
        fun create(
            module: String,
            deviceLog: DeviceInfo,
            geoLog: GeoInfo,
            appInfo: AppInfo,
        ): SessionInfo {
            return SessionInfo(
                sessionId = UUID.randomUUID().toString(),
                module = module,
                deviceLog = deviceLog,
                geoLog = geoLog,
                appInfo = appInfo
            )
        }
    }

}
