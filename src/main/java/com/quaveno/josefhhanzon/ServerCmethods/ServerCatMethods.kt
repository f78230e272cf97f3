/*
 * Sends the two gift requests as JSON POSTs through one Volley queue and hands the results to
 * callbacks. Each call rereads cc, userid and token from the given SharedPreferences, puts them in
 * the body, and sends the token as the Authorization header. connectCatMethod parses the reply
 * twice with Gson into Data: once for the category list and once for history rows flattened into
 * string maps. redeem builds its body with jsonRdeem and passes the reply text on unparsed.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.quaveno.josefhhanzon.Helper.Category
import com.quaveno.josefhhanzon.Helper.Data
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance starts its own Volley queue, so build one and reuse it rather than creating one
 * per call.
 */
class ServerCatMethods(context: Context) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)

    fun connectCatMethod(spf: SharedPreferences, catCallback: CatCallback) {
        // Missing preferences fall back to empty strings, so the request still goes out with an
        // empty user, cc or token.
        val cc = spf.getString("cc", "")
        val fid = spf.getString("userid", "")
        val token = spf.getString("token", "")

        val url = "https://backend.example/api/gift/get"
        // A JSON request sends its body and never reads getParams, so user and cc go in the body.
        val json = JSONObject()
        json.put("user", fid)
        json.put("cc", cc)
        val jsonObjectRequest = object : JsonObjectRequest(Method.POST, url, json, Response.Listener { response ->
            if (response != null) {
                try {

                    Log.d("MASAS", response.toString())
                    // Categories are parsed first and history second, and onSuccess runs only if
                    // both parses succeed.
                    val cat = parseCategories(response.toString())
                    val hits = parseHistory(response.toString())

                    catCallback.onSuccess(cat,hits)
                } catch (e: JSONException) {
                }
            } else {
                // A null reply and a Volley error give the caller the same text, so the caller
                // cannot tell them apart.
                catCallback.onFailure("No response at this moment")
            }
        }, Response.ErrorListener { error ->
            catCallback.onFailure("No response at this moment")
        }) {

            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                // The stored token is sent as it is, with no scheme prefix.
                headers["Authorization"] = token.toString()
                headers["Content-Type"] = "application/json"
                return headers
            }


            override fun getParams(): MutableMap<String, String>? {
                val params = HashMap<String, String>()
                params["user"] = fid!!
                params["cc"] = cc!!
                return params
            }
        }
         // Enqueuing returns at once, and the listeners above deliver the result later.
         requestQueue.add(jsonObjectRequest)
    }



    /**
     * Deserializes the whole reply into Data and keeps only its cat list.
     */
    private fun parseCategories(jsonData: String): List<Category> {
        val gson = Gson()
        val type = object : TypeToken<Data>() {}.type
        val result: Data = gson.fromJson(jsonData, type)
        return result.cat

    }

     /**
      * Flattens each hist row into a string map, and is_completed becomes its toString text. For
      * example, a row with g_name "Gold" and message "sent" gives name=Gold and message=sent. An
      * empty hist gives an empty list, and the rows keep their order.
      */
     private fun parseHistory(jsonData: String): ArrayList<HashMap<String, String>> {
         val gson = Gson()
         val type = object : TypeToken<Data>() {}.type
         val result: Data = gson.fromJson(jsonData, type)

         val arrayList: ArrayList<HashMap<String, String>> = ArrayList()
         for (rw in result.hist) {
             val name = rw.g_name
             val message = rw.message
             val isCompleted = rw.is_completed.toString()
             val map: HashMap<String, String> =HashMap()
             map["name"] = name
             map["message"] = message
             map["isCompleted"] = isCompleted
             //**add map to array
             arrayList.add(map)
         }
         return arrayList
    }


    /**
     * Accepts to as any CharSequence and converts it to a String before it goes into the body, and
     * the stored userid is sent as user.
     */
    fun redeem(spf: SharedPreferences,to:CharSequence,itemId:String,redeemlback:Redeemlback ) {
        val cc = spf.getString("cc", "")
        val fid = spf.getString("userid", "")
        val token = spf.getString("token", "")


        val url = "https://backend.example/api/gift/post"
        // In the body, the device id is sent as "did", the target account becomes "acc" and the
        // item id becomes "wid"; cc is read from preferences again here.
        val json = jsonRdeem(
            spf.getString("cc", ""),
            spf.getString("did",""),
            to.toString(),
            itemId,
            fid
        )

        val jsonObjectRequest = object : JsonObjectRequest(
            Method.POST, url, json,
            Response.Listener { response ->
                if (response != null) {
                    try {
                        // The caller receives the whole reply object as JSON text and must read
                        // any status from it itself.
                        redeemlback.onSuccess(response.toString())
                    } catch (e: JSONException) {
                    }
                } else {
                    redeemlback.onFailure("No response at this moment")
                }
            },
            Response.ErrorListener { error ->
                redeemlback.onFailure("No response at this moment")
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = token.toString()
                headers["Content-Type"] = "application/json"
                return headers
            }
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["user"] = fid!!
                params["cc"] = cc!!
                return params
            }
        }
         requestQueue.add(jsonObjectRequest)
    }

    /**
     * With Android's org.json, put with a null value removes the key, so a null argument leaves
     * that field out of the body instead of sending null.
     */
    fun jsonRdeem(cc: String?, did: String?,to:String?,wid:String?,user:String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cc", cc)
            jsonObject.put("did", did)
            jsonObject.put("acc", to)
            jsonObject.put("wid", wid)

            jsonObject.put("user", user)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

}
