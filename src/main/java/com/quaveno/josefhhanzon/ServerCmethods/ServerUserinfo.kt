/*
 * Sends two kinds of POST request that identify the user from stored preferences, and passes the
 * server's reply to a UserInfoCallback. Both methods share one Volley queue created from the
 * context. Each reads cc, userid and token from SharedPreferences, sends the token as the
 * Authorization header, and returns as soon as the request is queued. connectuserinf posts to a
 * url the caller supplies, with cc in both the cc and f fields. connectUpdateUcf posts to a fixed
 * endpoint with the given fud_token in f. Results arrive later, as the raw JSON text on success or
 * as an error message otherwise.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

class ServerUserinfo (context: Context){
    /**
     * There is one queue per instance, shared by both methods, so each new ServerUserinfo creates
     * another queue.
     */
    private val requestQueue = Volley.newRequestQueue(context)

       /**
        * Posts to the caller-supplied url, identifying the user through the headers and a JSON body
        * that holds the same values as getParams, which a JSON request never reads.
        */
       fun connectuserinf (spf:SharedPreferences,userinfo: UserInfoCallback,url:String){
           val cc= spf.getString("cc","")
           val userid=spf.getString("userid","")
           val token=spf.getString("token","")
           val jsonObject = JSONObject()
           jsonObject.put("user", userid)
           jsonObject.put("cc", cc)
           // Here f repeats cc, whereas connectUpdateUcf puts the caller's fud_token under f.
           jsonObject.put("f", cc)
           val jsonRequest = object : JsonObjectRequest(Method.POST, url, jsonObject,
               Response.Listener { response ->
                   if (response != null) {
                       userinfo?.onSuccess(response.toString())
                   } else {
                       // The userid and url are appended directly to the message with no
                       // separator, so a caller reading this text sees them run together.
                       userinfo?.onFailure("No response at this moment its null$userid$url")
                   }
               },
               Response.ErrorListener { error ->
                   userinfo?.onFailure("No response at this moment the erorr :${error.message}$userid$url$token")
               }) {
               override fun getHeaders(): Map<String, String> {
                   val params = HashMap<String, String>()
                   params ["Authorization"]= token.toString()
                   params ["Content-Type"]= "application/json"
                   return params
               }

               override fun getParams(): Map<String, String> {
                   val params = HashMap<String, String>()
                   params["user"] = userid!!
                   params["cc"] = cc!!
                   params["f"] = cc!!

                   return params
               }

           }

           // Add the request to the RequestQueue.
           requestQueue.add(jsonRequest)
       }
    /**
     * Sends fud_token to the fixed api/me/fid endpoint under the key f, with the stored user and
     * cc, and passes the reply text to userinfo.
     */
    fun connectUpdateUcf (spf:SharedPreferences,userinfo: UserInfoCallback,fud_token:String
    ){
        val cc= spf.getString("cc","")
        val userid=spf.getString("userid","")
        val token=spf.getString("token","")
        val url = "https://app-server.example/api/me/fid"
        val jsonObject = JSONObject()
        jsonObject.put("user", userid)
        jsonObject.put("cc", cc)
        jsonObject.put("f", fud_token)
        val jsonRequest = object : JsonObjectRequest(Method.POST, url, jsonObject,
            Response.Listener { response ->
                if (response != null) {
                    userinfo?.onSuccess(response.toString())
                } else {
                    userinfo?.onFailure("No response at this moment its null")
                }
            },
            Response.ErrorListener { error ->
                userinfo?.onFailure("No response at this moment the erorr :${error.message}")
            }) {
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params ["Authorization"]= token.toString()
                params ["Content-Type"]= "application/json"
                return params
            }

            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["user"] = userid!!
                params["cc"] = cc!!
                params["fud_token"] = fud_token

                return params
            }
        }
        // Add the request to the RequestQueue.
        requestQueue.add(jsonRequest)
    }



}
