package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/**
 * One analytics event; a batch of them is stored as one JSON payload.
 */
data class Event(
    @SerializedName("n") val name: String,
    @SerializedName("ts") val timestamp: Long,
)
