/*
 * Keeps a first-open flag and an advertising id in the private "hcmb_pref" preferences file.
 * Writes go through one shared editor, and reads go straight to the preferences.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsStore private constructor(context: Context) :
    PreferenceStore {

    companion object SharedPrefsStoreFactory{
        fun create(context: Context):SharedPrefsStore{
            return SharedPrefsStore(context)
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("hcmb_pref", Context.MODE_PRIVATE)
    /**
     * This one editor is reused for every write, and each put is followed by apply, which saves
     * asynchronously.
     */
    private val editor : SharedPreferences.Editor = prefs.edit()

    override fun markFirstOpenDone() {
        editor.putBoolean("FIRST_OPEN", false).apply()
    }

    override fun saveAdvertisingId(value: String) {
        editor.putString("ADV_ID", value).apply()
    }

    override fun getAdvertisingId(): String {
        return prefs.getString("ADV_ID", "")?:""
    }

    override fun isFirstOpen(): Boolean {
        // Returns true until markFirstOpenDone has stored false.
        return prefs.getBoolean("FIRST_OPEN", true)
    }

}
