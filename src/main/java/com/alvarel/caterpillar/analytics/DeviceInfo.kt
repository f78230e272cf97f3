/*
 * Device description that Gson maps under the short keys os and md.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("os") val osVersion: String,
    @SerializedName("md") val model: String,
)
