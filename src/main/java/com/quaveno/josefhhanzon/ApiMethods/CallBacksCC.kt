package com.quaveno.josefhhanzon.ApiMethods

/**
 * Result of the country lookup: the country code on success, nothing on failure.
 */
interface CallBacksCC {
    /**
     * cc may be null even on success.
     */
    fun onSecsess(cc: String?)
    fun onFiald()
}
