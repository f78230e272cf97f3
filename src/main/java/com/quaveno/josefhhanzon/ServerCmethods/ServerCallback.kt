/*
 * Receives the parsed map plus the raw data and size strings, or a message with a numeric code
 * (-2, 0 or 8).
 */
package com.quaveno.josefhhanzon.ServerCmethods

interface ServerCallback {
    fun onSuccess(dataMap: Map<String, Any>,data:String,size:String)
    fun onFailure(error: String, code: Int)
}
