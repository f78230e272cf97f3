/*
 * Stores session strings (email, token, user id, display name and balance) in the given
 * SharedPreferences, under one key each. Setters write with apply(), which saves asynchronously.
 * Getters return null when a key is unset, except balance, which returns "0".
 */
package com.quaveno.josefhhanzon.Helper

import android.content.SharedPreferences

class Auth(private val spf: SharedPreferences) {

    /**
     * Writes only the non-null arguments in a single edit, so passing null keeps that key's stored
     * value.
     */
    fun save_data(email:String? = null, token:String? = null, userid: String? =null,dname: String? =null) {
        val editor = spf.edit()
        email?.let { editor.putString("email", it) }
        token?.let { editor.putString("token", it) }
        userid?.let { editor.putString("userid", it) }
        dname?.let { editor.putString("dname", it) }

        editor.apply()
    }

    fun setUserId(value: String) {
        spf.edit().putString("userid", value).apply()
    }

    fun getUserId(): String? {
        return spf.getString("userid", null)
    }

    fun setBalance(value: String) {
        spf.edit().putString("balance", value).apply()
    }

    fun getBalance(): String? {
        return spf.getString("balance", "0")
    }

    fun setEmail(value: String) {
        spf.edit().putString("email", value).apply()
    }

    fun getEmail(): String? {
        return spf.getString("email", null)
    }

    fun setToken(value: String) {
        spf.edit().putString("token", value).apply()
    }

    fun getToken(): String? {
        return spf.getString("token", null)
    }

    fun setDisplayName(value: String) {
        spf.edit().putString("dname", value).apply()
    }

    fun getDisplayName(): String? {
        return spf.getString("dname", null)
    }

    /**
     * Clears every key of the SharedPreferences passed in as the argument, which shadows the
     * constructor field.
     */
    fun clearAllData(spf: SharedPreferences) {
        val editor = spf.edit()
        editor.clear()
        editor.apply()
    }
}
