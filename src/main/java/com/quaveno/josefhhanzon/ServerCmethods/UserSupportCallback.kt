/*
 * Callback pair that carries a response string on success or an error string on failure.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface UserSupportCallback {
    fun onSuccess(response: String)
    fun onFailure(error: String)
}
