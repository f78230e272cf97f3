/*
 * Callback that ServerTrackActivity uses to return a tracking reply or a failure message.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface UserEventCallback {
    fun onSuccess(event: String)
    fun onFailure(error: String)
}
