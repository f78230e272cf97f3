/*
 * Base activity whose lifecycle overrides only call the AppCompatActivity versions; its companion
 * holds one map shared process-wide.
 */
package com.evvotix.freerewardstols.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Changed only by assigning a new map, since the Map type is read-only.
         */
        var dataMap2: Map<String, Any> = emptyMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

}
