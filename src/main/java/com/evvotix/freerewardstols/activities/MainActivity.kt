/*
 * Runs the app's main screen. At creation it reads server-supplied flags from dataMap2 and checks
 * for a VPN and for root access. Depending on those flags it shows a message, reports to
 * ServerFroud, or both. It can also show a one-off popup after a delay. It then wires the bottom
 * navigation bar to the NavController, loads the balance through ServerUserinfo into two text
 * views and installs a back handler. go_hits, go_home and the back handler share the is_gohits
 * flag, so pressing back from the hits screen returns home instead of starting the exit sequence.
 */
package com.evvotix.freerewardstols.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation

import com.quaveno.josefhhanzon.Helper.Auth
import com.quaveno.josefhhanzon.ServerCmethods.FroudCallBackk
import com.quaveno.josefhhanzon.ServerCmethods.ServerFroud
import com.quaveno.josefhhanzon.ServerCmethods.ServerRangUsers
import com.quaveno.josefhhanzon.ServerCmethods.ServerTrackActivity
import com.quaveno.josefhhanzon.ServerCmethods.ServerUserinfo
import com.quaveno.josefhhanzon.ServerCmethods.UserInfoCallback
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.helpFun.Help
import com.evvotix.freerewardstols.helpFun.InviteDialogUtil
import com.evvotix.freerewardstols.helpFun.RootUtil
import com.evvotix.freerewardstols.helpFun.UpdateFFunction
import com.evvotix.freerewardstols.helpFun.VpnDetector
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.json.JSONObject

class MainActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var drawer_layout: DrawerLayout
    private lateinit var serverFroud: ServerFroud
    private lateinit var serveruserinfo: ServerUserinfo
    lateinit var auth: Auth
    lateinit var vpnDetector : VpnDetector
    private lateinit var serverRangUsers: ServerRangUsers
    /**
     * Set by the first back press and cleared 1500 ms later; a second press while it is true
     * finishes the activity.
     */
    var doubleBackToExitPressedOnce: Boolean = false
    private lateinit var serverTrackActivity: ServerTrackActivity
    private lateinit var updateFFunction: UpdateFFunction
    lateinit var balance_card_view: LinearLayoutCompat
    lateinit var tvcardGame: LinearLayoutCompat
    lateinit var vpn_check : String
    lateinit var vpn_atuban : String
    lateinit var app_version: String
    lateinit var app_force_update: String
    /**
     * True only between go_hits and go_home; it decides whether back navigates home or counts
     * toward exiting.
     */
    var is_gohits: Boolean = false
    lateinit var tv_balance: AppCompatTextView
    lateinit var tv_balance_game: AppCompatTextView
    lateinit var rings88: RelativeLayout
    lateinit var dot_net_w: FrameLayout
    lateinit var home_notif_count: TextView
    lateinit var menu: Menu
    /**
     * Set from dataMap2 in onCreate.
     */
    var adjoe_active = false

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        val spf = Apps.getInstance().spf
        auth = Auth(spf)
        vpnDetector = VpnDetector(this)
        // The "adjoe_active" entry must hold a Boolean, because the hard cast throws on a missing
        // key or on any other type; the same holds for "notefcation" below.
        adjoe_active = dataMap2["adjoe_active"] as Boolean
        app_version = dataMap2["vc"].toString()
        app_force_update = dataMap2["ut"].toString()
        val notefcation = dataMap2["notefcation"] as Boolean
        // Writes the flag to preferences on every start, so the stored value always follows the
        // latest dataMap2. The same flag also gates the delayed popup, updateF and the first
        // notification fetch.
        if (notefcation){
            Apps.getInstance().spf.edit().putBoolean("notefcation", true).apply()
        }else{
            Apps.getInstance().spf.edit().putBoolean("notefcation", false).apply()
        }
        serverFroud = ServerFroud(this)


        // The VPN state is read once here and reused by the checks below, so they all see the same
        // answer.
        val isVpnActive = vpnDetector.isVpnActive()

        // The == compares the stored object itself, so this matches only the String "1". An Int 1
        // would not match here, unlike the toString check near the end of onCreate.
        if (dataMap2["v"] == "1" && isVpnActive) {
            Help.showMessage(
                this@MainActivity,
                "We do not allow the use of VPN ",
                true
            )
        }

        if (dataMap2["r"] == "1" && RootUtil.isDeviceRooted()){
             Help.showMessage(this@MainActivity, "We do not allow the use of rooted devices ", true)
        }

        if (dataMap2["v_m"] == "1" && isVpnActive){
            // auth.getUserId() is force-unwrapped, so reaching this branch without a stored user
            // id throws.
            val id = auth.getUserId()!!
            // Both callbacks are empty, so the report's result is ignored and a failed send has no
            // visible effect.
            serverFroud.send_froud_info(id, "vm", spf,object : FroudCallBackk {
                override fun onFailure(errorMessage: String) {
                }
                override fun onSuccess(response: String) {
                }
            })
        }

        if (dataMap2["a_r"] == "1" && RootUtil.isDeviceRooted()){
            val id = auth.getUserId()!!
            serverFroud.send_froud_info(id, "abnr", spf,object : FroudCallBackk {
                override fun onFailure(errorMessage: String) {
                }
                override fun onSuccess(response: String) {
                }
            })
        }


        val mainLooper = Looper.getMainLooper()
        val activity = this // safe reference
        // Posted to the main looper with a 2000 ms delay, so the popup appears on the UI thread
        // after the screen is built.
        if ((dataMap2["g_msg"] != null)) {
            if (notefcation) {
                Handler(mainLooper).postDelayed({
                    try {
                        // The safe casts turn a wrong type into null. A g_msg missing mid, title
                        // or desc, or holding them as non-strings, is skipped silently.
                        val msgMap = dataMap2["g_msg"] as? Map<*, *>
                        val mid = msgMap?.get("mid") as? String
                        val title = msgMap?.get("title") as? String
                        val message = msgMap?.get("desc") as? String
                        if (mid != null && title != null && message != null) {
                            val lastMid = Apps.getInstance().spf.getString("check_mid", "")
                            // The popup is shown only when this mid differs from the one saved
                            // under check_mid. The mid is saved only when the lambda passed to the
                            // popup runs, so after that the same message is not shown again.
                            if (mid != lastMid) {
                                InviteDialogUtil.showSignUpNowToCollectPopup(title, message,"", {
                                    Apps.getInstance().spf.edit().putString("check_mid", mid).apply()
                                }, activity)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("ANR Fix", "Exception occurred: ${e.message}")
                    }
                }, 2000)
            }
        }


        serverRangUsers = ServerRangUsers(this@MainActivity)
        serverTrackActivity = ServerTrackActivity(this@MainActivity)


        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitleTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        menu = navView.menu
        // Marks the home item as selected in the bar when the screen starts.
        menu.findItem(R.id.navigation_home).isChecked = true
        dot_net_w = findViewById(R.id.dot_net_w)
        drawer_layout = findViewById(R.id.drawer_layout)
        tv_balance = findViewById(R.id.tv_balance)
        tv_balance_game = findViewById(R.id.tv_balance_game)
        balance_card_view = findViewById(R.id.tvcard)
        rings88 = findViewById(R.id.rings88)
        home_notif_count = findViewById(R.id.home_notif_count)
        tvcardGame =  findViewById(R.id.tvcardGame)


        // The home item opens the navigation_alloffers destination, while every other item
        // navigates to the destination with its own id. Returning true keeps the tapped item shown
        // as selected.
        navView.setOnItemSelectedListener {
            when (it.itemId) {

                R.id.navigation_refer -> {
                    val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
                    navController.navigate(R.id.navigation_refer)
                }
                R.id.navigation_home -> {
                    val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
                    navController.navigate(R.id.navigation_alloffers)
                }

                R.id.navigation_redeem -> {
                    val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
                    navController.navigate(R.id.navigation_redeem)
                }

                R.id.navigation_setting -> {
                    val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
                    navController.navigate(R.id.navigation_setting)
                }
            }
            true
        }

        // Tapping either balance card fetches the balance again.
        balance_card_view.setOnClickListener {
            get_blance_inf()
        }

        tvcardGame.setOnClickListener {
            get_blance_inf()
        }
        // This first call also assigns serveruserinfo, which the last VPN branch in onCreate uses.
        // That branch has to stay after this call, or the lateinit read throws.
        get_blance_inf()

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                if (is_gohits) {
                    go_home()

                } else {
                    // Worked case: a first press at 0 ms sets the flag and shows the toast. A
                    // second press at 900 ms finishes the activity, but one at 1600 ms finds the
                    // flag already cleared and starts over.
                    if (doubleBackToExitPressedOnce) {
                        finish()
                        return
                    }
                    doubleBackToExitPressedOnce = true
                    Toast.makeText(this@MainActivity, "Please click again to exit", Toast.LENGTH_SHORT).show()
                    Handler().postDelayed({
                        doubleBackToExitPressedOnce = false
                    }, 1500)
                }
            }
        }
        // Passing the activity as owner ties the callback to its lifecycle, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        if (notefcation) {
            updateFFunction = UpdateFFunction(this)
            updateFFunction.updateF(this@MainActivity)
            Help.getNotificationList(this, home_notif_count, rings88)
        }

        rings88.setOnClickListener { view: View ->
            startActivity(Intent(this@MainActivity, PopupNotif::class.java))
        }
        // toString turns a missing key into "null" and an Int 1 into "1", so this check passes for
        // a String or a number 1. isVpnActive is queried again here instead of reusing the value
        // read earlier.
        vpn_check = dataMap2["v"].toString()
        if (vpn_check == "1" && vpnDetector.isVpnActive()) {
            Help.showMessage(
                this@MainActivity,
                "you are use vpn",
                true
            )
        }
        vpn_atuban = dataMap2["v_m"].toString()


        // Uses the ServerUserinfo instance created by the latest get_blance_inf call, and ignores
        // both callbacks.
        if (vpn_atuban == "1" && vpnDetector.isVpnActive()) {
            serveruserinfo.connectuserinf(Apps.getInstance().spf, object : UserInfoCallback {
                override fun onSuccess(response: String) {
                }
                override fun onFailure(error: String) {
                }
            },  "https://rewards-api.example/api/vm")
        }

    }


    /**
     * Shows "..." in both balance views, then requests the balance with a new ServerUserinfo that
     * replaces the field each time. On failure the placeholders stay.
     */
    @SuppressLint("SuspiciousIndentation")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun get_blance_inf() {
                tv_balance.text = "..."
                tv_balance_game.text = "..."
                    serveruserinfo = ServerUserinfo(this)
                serveruserinfo.connectuserinf(Apps.getInstance().spf, object : UserInfoCallback {
                    @SuppressLint("SuspiciousIndentation")
                    override fun onSuccess(response: String) {
                            // A non-JSON response makes this constructor throw inside the
                            // callback, and nothing here catches it.
                            val json = JSONObject(response)
                                // optInt returns 0 when status is missing, so only an explicit
                                // status of 1 updates anything.
                                if (json.optInt("status")==1) {
                                    val balnce: String = json.optString("b")
                                    val userName: String = json.optString("u")
                                    // The name and dname preferences both receive the same "u"
                                    // value.
                                    Apps.getInstance().spf.edit().putString("name", userName).apply()
                                    Apps.getInstance().spf.edit().putString("dname", userName).apply()
                                    tv_balance.text = balnce
                                    tv_balance_game.text = balnce
                                    // Auth keeps the same balance string that the two views show.
                                    auth.setBalance(balnce)
                                }


                    }

                    override fun onFailure(error: String) {
                    }

                }, "https://rewards-api.example/api/me/balance")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground. On first start, when notefcation is true, the
        // notification list is therefore fetched twice, once in onCreate and once here.
        Help.getNotificationList(this, home_notif_count, rings88)
    }


    /**
     * Sets the flag before navigating, so a back press on the hits screen calls go_home.
     */
    fun go_hits() {
        is_gohits = true
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
        navController.navigate(R.id.navigation_hits)
    }

    fun go_home() {
        is_gohits = false
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
        navController.navigate(R.id.navigation_alloffers)
        // The bar's selection is set by hand here, because this navigation bypasses the bottom
        // bar's listener.
        menu.findItem(R.id.navigation_home).isChecked = true
    }

}
