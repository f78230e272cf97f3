/*
 * Pairs a numeric status with a list of HistoryItem records.
 */
package com.evvotix.freerewardstols.models

data class Response(
    val status: Int,
    val message: List<HistoryItem>
)
