/*
 * Outcome of a send, where the Success case carries a string id.
 */
package com.alvarel.caterpillar.analytics

sealed class SendResult {
    data class Success(val id: String) : SendResult()
}
