/*
 * Reports an integer status on success or an error string on failure.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface RegCallback {
    fun onSuccess(status: Int)
    fun onFailure(error: String)
}
