/*
 * Sends account requests to the backend. Both methods copy every SharedPreferences entry into a
 * JSON body and POST it to the api path named by type, with the stored token as the Authorization
 * header. They map the reply onto RegCall: status 1 calls onSuccess with the raw body and code 1;
 * any other status, a parse error or a network error calls onErorr with a message and code 0.
 * Get_Redeem_Game also adds a game_balance field.
 */
package com.quaveno.josefhhanzon.ServerCmethods;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaveno.josefhhanzon.ApiMethods.RegCall;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAccount {


    // Posts all stored preferences to the given API endpoint
    public static void GET_FEED(Context context, String type, SharedPreferences sharedPreferences, RegCall callback){
        Map<String, ?> allEntries = sharedPreferences.getAll();
        // A missing token becomes an empty string; it is read once here, so the header uses the
        // token as it was when the method was called.
        String token=sharedPreferences.getString("token","");
        JSONObject postData = new JSONObject();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // The token entry is copied into the body as well. An entry that put rejects is only
            // printed and left out, and the other entries are still sent.
            try {postData.put(entry.getKey(), entry.getValue()); } catch (JSONException e) { e.printStackTrace(); }
        }
        // type is appended without escaping, so callers must pass a ready path segment.
        String URL="https://backend.example/api/"+type;
        JsonObjectRequest AccountRequests = new JsonObjectRequest(Request.Method.POST, URL, postData, response -> {
            if(response!=null){
                try {
                    JSONObject json = new JSONObject(response.toString());
                    Log.d("MASAS",json.toString());
                    // getInt throws when status is missing or not numeric, which lands in the
                    // catch below and reports the exception text.
                    if(json.getInt("status")==1){
                        callback.onSuccess(response.toString(),1);
                    }else {
                        // optString gives an empty string when the reply has no message field.
                        callback.onErorr(json.optString("message"),0);
                    }
                } catch (JSONException e) {
                    callback.onErorr(e.getMessage(),0);
                }
            }else {
                callback.onErorr("The response in null , please try agine",0);
            }
        }, error -> {
            callback.onErorr("Error :"+error.getMessage(),0);
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Both methods tag requests "account_" plus type, so requests of the same type share one
        // tag.
        VolleyRequestManager.getInstance(context).addToRequestQueue(AccountRequests, "account_"+type);
    }



    /**
     * The declared JSONException can only come from the first put below.
     */
    public static void Get_Redeem_Game(Context context, String type, int game_balance, SharedPreferences sharedPreferences, RegCall callback) throws JSONException {
        Map<String, ?> allEntries = sharedPreferences.getAll();
        String token=sharedPreferences.getString("token","");
        JSONObject postData = new JSONObject();
        // This is written before the preference loop, so a stored preference named game_balance
        // would replace this value in the body.
        postData.put("game_balance",game_balance);
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            try {postData.put(entry.getKey(), entry.getValue()); } catch (JSONException e) { e.printStackTrace(); }
        }
        String URL="https://backend.example/api/"+type;
        JsonObjectRequest AccountRequests = new JsonObjectRequest(Request.Method.POST, URL, postData, response -> {
            if(response!=null){
                try {
                    JSONObject json = new JSONObject(response.toString());
                    Log.d("MASAS",json.toString());
                    // Same status handling as GET_FEED: status 1 is success, any other value
                    // reports the server's message with code 0.
                    if(json.getInt("status")==1){
                        callback.onSuccess(response.toString(),1);
                    }else {
                        callback.onErorr(json.optString("message"),0);
                    }
                } catch (JSONException e) {
                    callback.onErorr(e.getMessage(),0);
                }
            }else {
                callback.onErorr("The response in null , please try agine",0);
            }
        }, error -> {
            callback.onErorr("Error :"+error.getMessage(),0);
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        VolleyRequestManager.getInstance(context).addToRequestQueue(AccountRequests, "account_"+type);
    }


}
