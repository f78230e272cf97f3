package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import com.quaveno.josefhhanzon.Models.RankResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches the leaderboard rank for the stored country code. Each instance owns its own Volley
 * queue.
 */
class ServerRangUsers(context: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)


    fun connectTogetRang(spf:SharedPreferences,lederBordCallbocks: LederBordCallbocks) {
        val cc = spf.getString("cc", "")
        val userid = spf.getString("userid", "")
        // "userid" is read but never sent. Only "cc" and the token go out.
        val token = spf.getString("token", "")
        // A JSON request sends its body and never reads getParams, so cc goes in the body.
        val json = JSONObject()
        json.put("cc", cc)
        // Create a JsonObjectRequest to send a POST request to the server
        val request = object : JsonObjectRequest(
            Request.Method.POST, "https://backend.example/api/rank", json,
            Response.Listener<JSONObject> {
                // The response is mapped onto RankResponse with Gson. Only status 1 counts as
                // success, and then the rank field is handed to the callback.
                if (it != null) {
                    try {
                        // Parse the JSON string into a RankResponse object
                        val gson = Gson()
                        val responseData = gson.fromJson<RankResponse>(it.toString(), RankResponse::class.java)
                        // Handle the response based on the status
                        if (responseData.status == 1) {
                            lederBordCallbocks.onSuccess("Success",responseData.rank)
                        } else {
                            lederBordCallbocks.onFailure("Status is not 1")
                        }
                    } catch (e: JSONException) {
                        // Only JSONException is caught here. Failures while Gson maps the response
                        // are not handled by this block.
                        lederBordCallbocks.onFailure("Error parsing JSON")
                    }
                } else {
                    // Handle null response
                    lederBordCallbocks.onFailure("No response at this moment")
                }
            },
            Response.ErrorListener {
                // Handle errors
                lederBordCallbocks.onFailure("No response at this moment")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val head = HashMap<String, String>()
                // The stored token is sent verbatim. If it is missing, the header value is an
                // empty string.
                head["Authorization"] = "${token}"
                head["Content-Type"] = "application/json"
                return head
            }
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                // "cc" is read with a default of "", so the assertion only throws if the stored
                // value itself is null.
                params["cc"] = cc!!
                return params
            }
        }
        // Add the request to the request queue
        requestQueue.add(request)
    }

}
