/*
 * Callback through which ServerUserinfo hands back the raw response text or a failure message.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface UserInfoCallback {
    fun onSuccess(response: String)
    fun onFailure(error: String)
}
