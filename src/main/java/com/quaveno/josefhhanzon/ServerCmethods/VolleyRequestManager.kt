/*
 * Lazily created holder of one Volley RequestQueue for the whole process; callers add requests to
 * it with a tag.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley queue for the whole process, built on the application context at the first call.
 */
class VolleyRequestManager private constructor(context: Context) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        // The tag lets all requests that share it be cancelled together through the queue.
        request.tag = tag
        requestQueue.add(request)
    }

    companion object {
        @Volatile
        private var instance: VolleyRequestManager? = null

        @JvmStatic
        fun getInstance(context: Context): VolleyRequestManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from both
                // building a queue. Volatile makes the stored instance visible to every thread.
                instance ?: VolleyRequestManager(context).also { instance = it }
            }
    }
}
