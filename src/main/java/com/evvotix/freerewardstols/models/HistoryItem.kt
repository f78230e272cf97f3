/*
 * Plain data holder for one history record, where g_name, network, note and ip may be null.
 */
package com.evvotix.freerewardstols.models

data class HistoryItem(
    val id: String,
    val type: String,
    val userid: String,
    val g_name: String?,
    val points: Int,
    val is_completed: Int,
    val date: Long,
    val network: String?,
    val note: String?,
    val ip: String?
)
