/*
 * Resolves the device's country code with two chained Volley requests. getCC POSTs to a backend
 * geo endpoint whose "message" field holds a second JSON text giving a lookup url and the field
 * name to read. callCC then GETs that url, reads the named field, lower-cases it, stores it under
 * "cc" in the given preferences and reports it through onSecsess. Network errors and JSON parse
 * errors at either step go to onFiald instead.
 */
package com.quaveno.josefhhanzon.ServerCmethods;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaveno.josefhhanzon.ApiMethods.CallBacksCC;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCC {

    // Fetches the geo lookup URL and response key, then resolves the country code
    public static void getCC(Context context,SharedPreferences sharedPreferences, CallBacksCC callback){
        VolleyRequestManager.getInstance(context);
        StringRequest _CC_UrlReq = new StringRequest(Request.Method.POST,"https://backend.example/api/geo?type=1",
                (response) -> {
                    try {
                        JSONObject cc = new JSONObject(response);
                        String responseString = cc.optString("message", "");
                        // The message is itself JSON text; a missing or non-JSON message makes
                        // this parse throw, which ends in onFiald.
                        JSONObject object=new JSONObject(responseString);
                        String url = object.optString("url", "");
                        // Empty url or key values are passed on without checks, so any failure
                        // surfaces in callCC's error or parse path.
                        String key = object.optString("key", "");
                        callCC(context,sharedPreferences,url,key,callback);
                    } catch (JSONException e) {
                        callback.onFiald();
                    }
                },error -> {
                    callback.onFiald();
                });
        VolleyRequestManager.getInstance(context).addToRequestQueue(_CC_UrlReq, "getCC");
    }


    public static void callCC(Context context,SharedPreferences sharedPreferences,String url,String keyword, CallBacksCC callback){
        VolleyRequestManager.getInstance(context);
        StringRequest _CC_UrlReq = new StringRequest(Request.Method.GET,url,
                (response) -> {
                    try {
                        JSONObject get_cc = new JSONObject(response);
                        // getString throws when the response lacks the named field, so a wrong key
                        // reports onFiald rather than storing nothing.
                        String country_code =get_cc.getString(keyword);
                        // The lower-cased code is saved before the callback runs, so later readers
                        // of "cc" see the same value the callback got.
                        sharedPreferences.edit().putString("cc",country_code.toLowerCase()).apply();
                        callback.onSecsess(country_code.toLowerCase());
                    } catch (JSONException e) {
                        callback.onFiald();
                    }
                },error -> {
                    callback.onFiald();
                });
        VolleyRequestManager.getInstance(context).addToRequestQueue(_CC_UrlReq, "CallCC");
    }
}
