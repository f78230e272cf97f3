/*
 * Result callback: a response string on success or an error string on failure.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface FroudCallBackk {
    fun onSuccess(response:String)
    fun onFailure(error:String)
}
