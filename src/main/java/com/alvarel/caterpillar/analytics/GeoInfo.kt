/*
 * Holds a country code, which Gson reads and writes under the key cc.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class GeoInfo(
    @SerializedName("cc") val countryCode: String,
)
