/*
 * Plain data holder for one event's level, name, message and status.
 */
package com.evvotix.freerewardstols.models

data class EventItem(
    val level: String,
    val event: String,
    val message: String,
    val status: String
)
