/*
 * Contract for a sender that ships stored events and reports a SendResult.
 */
package com.alvarel.caterpillar.analytics

interface EventSender {
    suspend fun sendEvents(): SendResult
}
