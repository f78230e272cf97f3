/*
 * Posts the user id and the stored "cc" value as JSON to a backend path chosen by the caller, then
 * reports through FroudCallBackk. A reply counts as success only when its "success" field is true,
 * and then the raw reply text goes to onSuccess. A false or missing flag, a null reply, or a
 * network error goes to onFailure with fixed text, with Volley's error message appended in the
 * error case.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class ServerFroud(context: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)


    fun send_froud_info(
        userid: String,
        utl: String,
        spf: SharedPreferences,
        froudCallBackk: FroudCallBackk
    ) {
        // Both values fall back to an empty string when the key is absent.
        val cc = spf.getString("cc", "")
        val token = spf.getString("token", "")
        val jsonBody = JSONObject().apply {
            put("userid", userid)
            put("cc", cc)
        }

        val url = "https://backend.example/$utl"
        val request = object : JsonObjectRequest(
            Method.POST, url, jsonBody,
            Response.Listener {
                if (it != null) {
                    val responseObject = JSONObject(it.toString())

                    // optBoolean gives false for a missing or non-boolean field, so such replies
                    // fail.
                    if (responseObject.optBoolean("success")) {
                        froudCallBackk.onSuccess(it.toString())
                    } else {
                        froudCallBackk.onFailure("No response at this moment its null")
                    }

                } else {
                    froudCallBackk.onFailure("No response at this moment its null")
                }
            },
            Response.ErrorListener {
                froudCallBackk.onFailure("No response at this moment the erorr :${it.message}")
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val head = HashMap<String, String>()
                // The token is sent bare, with no scheme prefix.
                head["Authorization"] = "${token}"
                head["Content-Type"] = "application/json"
                return head
            }

            override fun getParams(): MutableMap<String, String> {

                val params = HashMap<String, String>()

                params["user"] = userid

                return params
            }
        }
        requestQueue.add(request)
    }

}
