/*
 * Sends a support message, together with the stored user id and "cc", to the support endpoint. Any
 * non-null reply is treated as success, and its raw text is handed to
 * UserSupportCallback.onSuccess. A network error goes to onFailure with Volley's message. Both
 * outcomes are logged under the tag "MASAS RES".
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class ServerSupport(context: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)


    /**
     * msg, user and cc go into the JSON body; a JSON request never reads getParams.
     */
    fun sendSupport(msg:String,spf: SharedPreferences,userinfo: UserSupportCallback){
        // Each value falls back to an empty string when its key is absent.
        val cc = spf.getString("cc", "")
        val userid = spf.getString("userid", "")
        val token = spf.getString("token", "")
        val jsonBody = JSONObject().apply {
          put("msg", msg)
          put("user", userid)
          put("cc", cc)

        }

        val request = object : JsonObjectRequest(
            Method.POST, "https://backend.example/api/support/post", jsonBody,
            Response.Listener {
                Log.d("MASAS RES",it.toString())
                // No status field is checked, so an error reported inside a successful HTTP reply
                // still reaches onSuccess.
                if (it != null) {
                    userinfo.onSuccess(it.toString())

                } else {
                    // Handle null response
                    userinfo.onFailure("No response at this moment its null")
                }
            },
            Response.ErrorListener {
                Log.d("MASAS RES it",it.toString())
                // Handle errors
                userinfo.onFailure("No response at this moment the erorr :${it.message}")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val head = HashMap<String, String>()
                // The stored token is sent bare, with no scheme prefix.
                head["Authorization"] = "${token}"
                head["Content-Type"] = "application/json"
                return head
            }

            override fun getParams(): MutableMap<String, String> {

                val params = HashMap<String, String>()

                // getString was given a non-null default, so these !! cannot throw when a key is
                // simply missing.
                params["user"] = userid!!
                params["cc"] = cc!!

                return params
            }
        }
        // Add the request to the request queue
        requestQueue.add(request)
    }

}
