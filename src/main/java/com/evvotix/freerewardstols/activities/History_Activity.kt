/*
 * Shows a history list. On create it builds Auth and ServerUserinfo from the app's shared
 * preferences, then has connectuserinf fetch the history endpoint. The callback parses the
 * response as JSON, decodes its message field with Gson into a list of HistoryItem, and binds that
 * list to the RecyclerView through HistoryAdapter. A failure, an empty list or a message that is
 * not a list hides the RecyclerView and shows the empty placeholder instead.
 */
package com.evvotix.freerewardstols.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaveno.josefhhanzon.Helper.Auth
import com.quaveno.josefhhanzon.ServerCmethods.ServerUserinfo
import com.quaveno.josefhhanzon.ServerCmethods.UserInfoCallback
import com.evvotix.freerewardstols.Adpters.HistoryAdapter
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.models.HistoryItem
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class History_Activity : AppCompatActivity() {

    var recyclerView: RecyclerView? = null
    var emptyView: LinearLayout? = null
    lateinit var auth: Auth

    private lateinit var serveruserinfo: ServerUserinfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_actvivty)
        // The same preferences instance feeds both Auth and the request, so both read one store.
        val spf: SharedPreferences = Apps.getInstance().getSpf()
        auth = Auth(spf)

        serveruserinfo = ServerUserinfo(this)

        // The views are looked up before the request starts, so both callback paths can reach
        // them.
        recyclerView = findViewById(R.id.historey_recyclerView)
        emptyView = findViewById(R.id.empty_datas)

        serveruserinfo.connectuserinf(spf, object : UserInfoCallback {
            override fun onSuccess(response: String) {
                val json = JSONObject(response)

                val messageJson = json.optString("message")
                val historyType = object : TypeToken<List<HistoryItem>>() {}.type
                // Gson returns null for empty input, and a refusal carries its reason as text, not
                // a list: both show the empty placeholder.
                val dataList: List<HistoryItem>? = try {
                    Gson().fromJson<List<HistoryItem>>(messageJson, historyType)
                } catch (e: JsonSyntaxException) { null }
                // The layout manager is set only on this path, because the empty path never shows
                // the list.
                if (!dataList.isNullOrEmpty()) {
                    recyclerView?.layoutManager = LinearLayoutManager(this@History_Activity)
                    recyclerView?.adapter = HistoryAdapter(this@History_Activity, dataList)
                } else {
                    // No history entries: show the empty placeholder instead of the list
                    recyclerView?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }
            }

            // A request failure leads to the same placeholder as an empty history, and the error
            // text is not shown.
            override fun onFailure(error: String) {
                recyclerView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }, "https://api-host.example/api/history/myhistory" )

    }
}
