/*
 * Contract for keeping the first-open flag and the advertising id.
 */
package com.alvarel.caterpillar.analytics

interface PreferenceStore {
    fun markFirstOpenDone()
    fun saveAdvertisingId(value: String)
    fun getAdvertisingId(): String
    fun isFirstOpen(): Boolean
}
