/*
 * Sends a user's id and balance, with the stored refcode and cc, as a JSON POST to a fixed
 * tracking endpoint and reports the result through a UserEventCallback. Each instance builds its
 * own Volley request queue from the given context. connectTrackMethod reads the stored values,
 * builds the body, queues the request and returns before any reply arrives. A reply counts as
 * success only when its JSON has success set to true; anything else, including a network error,
 * reaches onFailure with a message.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class ServerTrackActivity(context: Context) {

    private val requestQueue = Volley.newRequestQueue(context)
    fun connectTrackMethod(
        userid: String,
        balance: String,
        spf: SharedPreferences,
        userEventCallback: UserEventCallback
    ) {
        val cc = spf.getString("cc", "")
        val refcode = spf.getString("refcode", "")
        val token = spf.getString("token", "")



        val jsonObject = JSONObject()
        jsonObject.put("userid", userid)
        jsonObject.put("balance", balance)
        jsonObject.put("ref", refcode)
        jsonObject.put("cc", cc)

        val jsonRequest = object : JsonObjectRequest(
            Method.POST, "https://app-server.example/mytrack/index.php", jsonObject,
            Response.Listener { response ->
                if (response != null) {
                    val trac:JSONObject = JSONObject(response.toString())
                    // optBoolean gives false when the key is absent or not a boolean, so a reply
                    // such as {"ok":true} is reported through onFailure.
                    val status = trac.optBoolean("success")
                    if(status){
                        Log.d("MASAS","MORHAN")
                        userEventCallback?.onSuccess(response.toString())
                    }else{
                        userEventCallback?.onFailure("No response at this moment its null")
                    }

                } else {
                    userEventCallback?.onFailure("No response at this moment its null")
                }
            },
            Response.ErrorListener { error ->
                userEventCallback?.onFailure("No response at this moment the erorr :${error.message}")
            }) {
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                // If the stored token is null, toString turns it into the four-letter text null,
                // and that text is sent as the header value.
                params["Authorization"] = token.toString()
                params["Content-Type"] = "application/json"
                return params
            }

            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["userid"] = userid
                return params
            }
        }

        // Add the request to the RequestQueue.
        requestQueue.add(jsonRequest)
    }
}
