/*
 * Holds three backend sign-in flows: Google login, email registration and email login. Each flow
 * builds its JSON body with a helper and posts it through the instance's Volley queue. It then
 * reads the reply's "data" string, decodes it with Verbs.dec and parses the result as JSON. On
 * status 1 it stores the email, the "message" value and the "u" value through Auth.save_data
 * before calling onSuccess(status). Any other status, and any parse error, goes to onFailure with
 * text.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.quaveno.josefhhanzon.Helper.Auth
import com.quaveno.josefhhanzon.Helper.Verbs
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import org.json.JSONObject

class ServerRegUser(context: Context) {

    /**
     * Each instance creates its own queue from the given context.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context)


    /**
     * The token travels twice, as the Authorization header and as body field "t". When the reply
     * has status 1, email and dname must be non-null, because the !! at the save step throws
     * NullPointerException inside the listener.
     */
    fun connectToRegUser(context: Context, spf: SharedPreferences, token: String?, did: String?, email: String?, dname: String?, callback: RegCallback) {
        val cc = spf.getString("cc", "")
        // "rb" falls back to an empty string when it was never stored.
        val rb = spf.getString("rb", "")
        val body = googleLoginBody(cc, did, token, rb)
        val request = object : JsonObjectRequest(
            Method.POST, "https://backend.example/api/glogin", body,
            { response ->
                if (response != null) {
                    try {
                        // The reply wraps its payload. The outer object's "data" string is
                        // decoded, and the decoded text must itself be JSON, or a JSONException
                        // sends the flow to onFailure.
                        val decoded = Verbs.dec(JSONObject(response.toString()).optString("data"))

                        Log.d("MASAS","sss"+decoded)
                        val responseObject = JSONObject(decoded)

                        // Access properties from responseObject as needed
                        val status = responseObject.optInt("status")
                        // optInt yields 0 for a missing or non-numeric status, so such replies
                        // count as failure.
                        if (status == 1) {
                            // Access data object
                            val tx = responseObject.optString("message")
                            // The "message" value is stored as the second argument of save_data
                            // rather than shown, and "u" is stored as the third.
                            val uid = responseObject.optString("u")

                            // Save data using auth
                            val auth = Auth(spf)
                            auth.save_data(email!!, tx, uid, dname!!)

                            // Callback for success
                            callback.onSuccess(status)
                        } else {
                            // Callback for failure
                            callback.onFailure(" ${responseObject.optString("message")}")
                        }
                    } catch (e: JSONException) {
                        // Handle JSON parsing error
                        callback.onFailure("error: ${e.message}")
                    }
                }
            },
            { error ->
                // A network error without a message, such as a timeout, gets the connection error text.
                callback.onFailure(error.message ?: "Er : Connection error, try again now")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val head = HashMap<String, String>()
                // The Google token goes out as is, with no scheme prefix.
                head["Authorization"] = "${token}"
                head["Content-Type"] = "application/json"
                return head
            }
        }
        requestQueue.add(request)
    }

/**
 * Android's JSONObject.put with a null value removes the key, so a null did or t simply leaves
 * that field out of the body.
 */
fun googleLoginBody(cc:String?,did:String?,t:String?,rb:String?) : JSONObject{
    val jsonBody = JSONObject()
    try {
        jsonBody.put("cc", cc)
        jsonBody.put("did", did)
        jsonBody.put("t", t)
        jsonBody.put("rb", rb)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonBody
}

/**
 * Posts to the register endpoint. Unlike the Google flow, the token goes only in the header and
 * the body carries name, email and password.
 */
fun connectToRegUserbyEmail(
    context: Context,
    spf: SharedPreferences,
    token: String?,
    did: String?,
    name: String?,
    email: String?,
    pass: String?,
    callback: RegCallback
) {
    val cc = spf.getString("cc", "")
    val rb = spf.getString("rb", "")
    // The referral code typed at registration is stored as "rb" and sent with the body.
    val body = registerBody(cc, did,name,email,pass, rb)
    val request = object : JsonObjectRequest(
        Method.POST, "https://backend.example/api/register", body,
        { response ->
            if (response != null) {
                try {
                    val decoded = Verbs.dec(JSONObject(response.toString()).optString("data"))
                    val responseObject = JSONObject(decoded)

                    // Access properties from responseObject as needed
                    val status = responseObject.optInt("status")
                    // On failure the server's message reaches the callback with a leading space,
                    // the same as in the Google flow.
                    if (status == 1) {
                        // Access data object
                        val tx = responseObject.optString("message")
                        val uid = responseObject.optString("u")

                        // Save data using auth
                        val auth = Auth(spf)
                        // The fourth argument is null here, where the Google flow passes the
                        // display name.
                        auth.save_data(email!!, tx, uid,null)

                        // Callback for success
                        callback.onSuccess(status)
                    } else {
                        // Callback for failure
                        callback.onFailure(" ${responseObject.optString("message")}")
                    }
                } catch (e: JSONException) {
                    // Handle JSON parsing error
                    callback.onFailure("error: ${e.message}")
                }
            }
        },
        { error ->
            // Handle network errors
            callback.onFailure(error.message ?: "Er : Connection error, try again now")
        }
    ) {
        override fun getHeaders(): MutableMap<String, String> {
            val head = HashMap<String, String>()
            head["Authorization"] = "${token}"
            head["Content-Type"] = "application/json"
            return head
        }
    }

    requestQueue.add(request)
}

fun registerBody(cc: String?, did: String?, name: String?, email: String?, pass: String?, rb: String?): JSONObject {
    val jsonBody = JSONObject()
    try {
        jsonBody.put("did", did)
        jsonBody.put("cc", cc)
        jsonBody.put("name", name)
        jsonBody.put("email", email)
        jsonBody.put("password", pass)
        jsonBody.put("rb", rb)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonBody
}


 /**
  * Logs in with email and password. There is no token parameter, and the reply is decoded the same
  * way as in the other two flows.
  */
 fun connectToLogUser(
    context: Context,
    spf: SharedPreferences,
    did: String?,
    email: String?,
    pass: String?,
    callback: RegCallback
) {
    val cc = spf.getString("cc", "")
    val body = loginBody(cc, did,email,pass)
    val request = object : JsonObjectRequest(
        Method.POST, "https://backend.example/api/login", body,
        { response ->
            if (response != null) {
                try {
                    val decoded = Verbs.dec(JSONObject(response.toString()).optString("data"))
                    val responseObject = JSONObject(decoded)
                    // Access properties from responseObject as needed
                    val status = responseObject.optInt("status")
                    // The message is read before the status check because it serves both branches:
                    // it is stored on success and becomes the failure text on any other status,
                    // without a leading space.
                    val tx = responseObject.optString("message")

                    if (status == 1) {
                        // Access data object
                        val uid = responseObject.optString("u")
                        // Save data using auth
                        val auth = Auth(spf)
                        auth.save_data(email!!, tx, uid,null)
                        // Callback for success
                        callback.onSuccess(status)
                    } else {
                        // Callback for failure
                        callback.onFailure(tx)
                    }
                } catch (e: JSONException) {
                    // Handle JSON parsing error
                    callback.onFailure("error: ${e.message}")
                }
            }
        },
        { error ->
            callback.onFailure(error.message ?: "Er : Connection error, try again now")
        }
    ) {
        override fun getHeaders(): MutableMap<String, String> {
            val head = HashMap<String, String>()
            // The header is an empty string, so the login call carries no credential.
            head["Authorization"] = ""
            head["Content-Type"] = "application/json"
            return head
        }
    }
    requestQueue.add(request)
}

 /**
  * Unlike the other two body builders, this one has no "rb" field, and it omits null values the
  * same way.
  */
 fun loginBody(cc:String?,did:String?,email:String?,pass:String?) : JSONObject{
    val jsonBody = JSONObject()
    try {
        jsonBody.put("did", did)
        jsonBody.put("cc", cc)
        jsonBody.put("email", email)
        jsonBody.put("password", pass)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return jsonBody
}

}
