/*
 * Receives the redeem reply as JSON text, or a fixed failure message.
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface Redeemlback {
    fun onSuccess(response:String)
    fun onFailure(error:String)
}
