package com.quaveno.josefhhanzon.ApiMethods

/**
 * Result of an account request: the raw response with its code, or an error text with its code.
 */
interface RegCall {
    /**
     * Both callbacks carry a code; onErorr gives an error text in place of the response.
     */
    fun onSuccess(respons: String, code: Int)
    fun onErorr(error: String, errorcode: Int)
}
