/*
 * Posts a connect request and turns its reply into a status-based callback. The body carries the
 * caller's cc and the stored mid value, and the caller's token goes in the Authorization header.
 * The reply's size field goes to Verbs.decKey, then its data field goes through Verbs.dec, and
 * parseJSONToMap parses the resulting text. Status 1 or -1 calls onSuccess; -2 fails with code -2,
 * any other status with 0, a JSON error with 8 and a Volley error with 0.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.quaveno.josefhhanzon.Helper.Verbs
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ServerConnection(context: Context) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)

    fun connectToServer(spf: SharedPreferences,token:String?,  cc: String?, callback: ServerCallback) {
        // The stored mid value fills both the mid and fid keys, and nothing else is read from spf.
        val json = jsonObject(cc,spf.getString("mid",""),spf.getString("mid",""))
        val url = "https://backend.example/api/connect"

        val jsonObjectRequest = object : JsonObjectRequest(Method.POST, url, json,
            Response.Listener { response ->
                if (response != null) {
                    try {
                        // optString yields an empty string for a missing size or data key rather
                        // than throwing.
                        val json = JSONObject(response.toString())
                        val size = json.optString("size")
                        // Its return value is ignored, and it runs before data is passed to
                        // Verbs.dec.
                        Verbs.decKey(size)
                        val resdata = json.optString("data")
                        val res = Verbs.dec(resdata)
                        val map = parseJSONToMap(res)
                        // The status is matched by equality with Int constants, so a parsed number
                        // 1 matches, but a string "1" falls into the else branch and fails with
                        // code 0.
                        val status = map["status"]
                        Log.d("MASAS Kor",Verbs.dec(resdata))
                        when (status) {
                            1, -1 -> {
                                // onSuccess gets the parsed map together with the data and size
                                // strings exactly as received.
                                callback.onSuccess(map,resdata,size)
                            }
                            -2 -> {
                                // A missing message key makes this the text "null".
                                callback.onFailure(
                                    map["message"].toString(),
                                    -2
                                )
                            }
                            else -> {
                                callback.onFailure(
                                    map["message"].toString(),
                                    0
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        // Code 8 marks a parse failure, and a null exception message becomes the
                        // text "null".
                        callback.onFailure("" + e.message,8)
                    }
                } else {
                    callback.onFailure("Er : Connection error, try again now",0)
                }
            },
            Response.ErrorListener { error ->
                // A Volley error without a message, such as a timeout, gets the connection error text.
                callback.onFailure(error.message ?: "Er : Connection error, try again now",0)
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                    // A null token is sent as the text "null" because toString is used.
                    headers["Authorization"] =token.toString()
                headers["Content-Type"] = "application/json"
                return headers
            }
        }

         requestQueue.add(jsonObjectRequest)
    }

    /**
     * A null argument drops its key, because org.json's put removes the mapping for a null value.
     */
    fun jsonObject(cc:String?,mid: String?, fid: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cc", cc)
            jsonObject.put("mid", mid)
            jsonObject.put("fid", fid)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Copies only one level deep: a nested object, or an object inside an array, becomes a
     * HashMap, other array items are kept as they are, and anything deeper stays a JSONObject or
     * JSONArray. For example, {"status":1,"list":[{"a":{"b":2}}]} gives status=1 and
     * list=[{a=JSONObject {"b":2}}].
     */
    @Throws(JSONException::class)
    fun parseJSONToMap(jsonResponse: String): Map<String, Any> {
        // Throws JSONException when the text is not a JSON object, and connectToServer reports
        // that as code 8.
        val jsonObject = JSONObject(jsonResponse)
        val map = HashMap<String, Any>()
        val keys = jsonObject.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.get(key)

            when (value) {
                is JSONArray -> {
                    val list = mutableListOf<Any>()
                    for (i in 0 until value.length()) {
                        val item = value.get(i)
                        when (item) {
                            is JSONObject -> {
                                val innerMap = HashMap<String, Any>()
                                val innerKeys = item.keys()
                                while (innerKeys.hasNext()) {
                                    val innerKey = innerKeys.next()
                                    val innerValue = item.get(innerKey)
                                    innerMap[innerKey] = innerValue
                                }
                                list.add(innerMap)
                            }

                            else -> list.add(item)
                        }
                    }
                    map[key] = list
                }

                is JSONObject -> {
                    val innerMap = HashMap<String, Any>()
                    val innerKeys = value.keys()
                    while (innerKeys.hasNext()) {
                        val innerKey = innerKeys.next()
                        val innerValue = value.get(innerKey)
                        innerMap[innerKey] = innerValue
                    }
                    map[key] = innerMap
                }

                else -> map[key] = value
            }
        }

        return map
    }

}
