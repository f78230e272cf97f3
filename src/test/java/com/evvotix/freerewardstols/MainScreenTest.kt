/*
 * Drives MainActivity end to end through the launcher start-up from AppTest: balance display and
 * refresh, bottom-bar navigation, back handling, server popups, VPN checks, push notifications and
 * the crash screen. Most checks read the request bodies, reports and support messages the backend
 * recorded, or Robolectric's shadows of dialogs, toasts and started activities. Expectations that
 * depend on network answers go through waitFor, which keeps advancing the main looper's clock;
 * assertions made right after a synchronous click or back press need no wait.
 */
package com.evvotix.freerewardstols

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.evvotix.freerewardstols.activities.CustomErrorActivity
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.PopupNotif
import com.evvotix.freerewardstols.helpFun.PushService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

class MainScreenTest : AppTest() {

    /**
     * Reads the navigation controller's current destination id and throws if there is none, so
     * tests can compare screens by their nav graph ids.
     */
    private fun MainActivity.destination() =
        Navigation.findNavController(this, R.id.nav_host_fragment_activity_main).currentDestination!!.id

    @Test
    fun balanceAndBottomBar() {
        val user = signIn()
        backend.credit(user.id, 120, "tapjoy")
        val main = startMain()
        // The balance view changes to the credited 120 only once the balance call answers; the
        // game balance view then shows the same value.
        waitFor("the balance") { main.tv_balance.text.toString() == "120" }
        assertEquals("120", main.tv_balance_game.text.toString())
        assertEquals(user.id, backend.bodies["/api/me/balance"]!!.get("user").asString)
        // Credits 30 more to the user id stored in preferences; tapping the balance card fetches
        // again, so 120 + 30 shows as 150.
        backend.credit(app.spf.getString("userid", ""), 30, "tapjoy")
        main.balance_card_view.performClick()
        waitFor("the refreshed balance") { main.tv_balance.text.toString() == "150" }

        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_alloffers, main.destination())
        // Each bar item must lead to the destination with the same id, except the home item, which
        // maps to the all-offers screen that is also the start destination.
        for ((item, screen) in listOf(R.id.navigation_redeem to R.id.navigation_redeem, R.id.navigation_refer to R.id.navigation_refer,
                R.id.navigation_setting to R.id.navigation_setting, R.id.navigation_home to R.id.navigation_alloffers)) {
            bar.selectedItemId = item
            waitFor("screen $item") { main.destination() == screen }
        }
    }

    @Test
    fun backReturnsFromHitsThenTwoBacksExit() {
        signIn()
        val main = startMain()
        // Opening hits and pressing back must return to all offers without finishing the activity.
        main.go_hits()
        assertEquals(R.id.navigation_hits, main.destination())
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.navigation_alloffers, main.destination())
        assertFalse(main.isFinishing)
        // The first back press on the start screen sets the double-back flag; waiting until it
        // clears shows the flag resets after a delay, so the next press only sets it again and
        // does not finish.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the exit window to close") { !main.doubleBackToExitPressedOnce }
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        // A second press while the flag is still set finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun serverMessageShowsOncePerMid() {
        // The message with mid m1 is set before start-up so the main screen receives it when it
        // asks the backend.
        backend.globalMessage = JsonObject().apply { addProperty("mid", "m1"); addProperty("title", "Hello"); addProperty("desc", "Bonus week") }
        signIn()
        startMain()
        waitFor("the message") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.invite_welcome_title)?.text?.toString() == "Hello" }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.invite_welcome_btn_ok).performClick()
        // Confirming with OK stores the mid in preferences under check_mid.
        assertEquals("m1", app.spf.getString("check_mid", ""))

        // Counts the dialogs shown so far, so the second start can be checked for adding none.
        val shown = ShadowDialog.getShownDialogs().size
        val main = startMain()
        // Waits until the balance has loaded, then advances three more seconds so a delayed popup
        // would have had time to appear; the count must not change because m1 is already stored.
        waitFor("the popup delay") { main.tv_balance.text.toString() != "..." }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun vpnIsOnlyCheckedAndReportedWhenFlagged() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network a VPN transport so any VPN check on the device side would
        // detect it.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        })
        signIn()
        startMain()
        // With the backend flags unset, no dialog appears and nothing is reported even though a
        // VPN is active.
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(backend.reports.isEmpty())

        // With both flags set to "1", the next start must show an alert dialog and send reports
        // beginning with both "/vm" and "vm ".
        backend.vpnCheck = "1"
        backend.vpnReport = "1"
        startMain()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        waitFor("the reports") { backend.reports.any { it.startsWith("/vm") } && backend.reports.any { it.startsWith("vm ") } }
    }

    /**
     * Reads the stored notification list from preferences, defaulting to an empty JSON array.
     */
    private fun stored() = JSONArray(app.spf.getString("notificationList", "[]"))

    @Test
    fun badgeAndNotificationsList() {
        signIn()
        val main = startMain()
        // With nothing received yet, the badge is hidden.
        assertFalse(main.home_notif_count.visible())

        val service = Robolectric.setupService(PushService::class.java)
        // Three pushes, each with a title, message and image URI numbered 1 to 3, go through the
        // service as if delivered by FCM.
        for (n in 1..3) {
            service.onMessageReceived(RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .addData("title", "T$n").addData("message", "M$n").addData("imageUri", "https://img/$n.png").build())
        }
        // A newly built MainActivity reads the stored count when created, so the badge shows 3
        // there.
        Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get().let {
            assertTrue(it.home_notif_count.visible())
            assertEquals("3", it.home_notif_count.text.toString())
        }

        val popup = Robolectric.buildActivity(PopupNotif::class.java).setup().get()
        val list = popup.findViewById<RecyclerView>(R.id.popup_list_recyclerView)
        // Measures and lays out the list so view holders exist; without layout
        // findViewHolderForAdapterPosition returns null and the !! would throw.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Tapping the first row opens a dialog titled T1 and removes that entry from storage,
        // leaving two entries whose first is number 2.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.zz_click).performClick()
        assertEquals("T1", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertEquals(2, stored().length())
        assertEquals("https://img/2.png", stored().getJSONObject(0).getString("imageUri"))

        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        // ItemTouchHelper keeps its callback in a private field, read here by reflection so a
        // swipe can be triggered directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Lays out again so the holders match the list after the removal.
        list.layout(0, 0, 1000, 2000)
        // Swiping the first remaining row, T2, to the left removes it, leaving only T3.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals(1, stored().length())
        assertEquals("T3", stored().getJSONObject(0).getString("title"))
    }

    @Test
    fun crashScreenSendsTheTrace() {
        signIn()
        val config = CustomActivityOnCrash.getConfig()
        // The crash library must be configured with CustomErrorActivity as its error screen.
        assertEquals(CustomErrorActivity::class.java, config.errorActivityClass)
        // The intent carries the stack trace and the config under the library's extra keys, as the
        // crash library would deliver them.
        val crash = Intent(app, CustomErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
        val screen = Robolectric.buildActivity(CustomErrorActivity::class.java, crash).setup().get()
        // The crash screen sends the trace to support, so a recorded message must end with the
        // trace text.
        waitFor("the trace at support") { backend.supportMessages.any { it.endsWith("java.lang.IllegalStateException: boom") } }
        // The restart button is labelled with the close-app string rather than a restart text.
        assertEquals(app.getString(R.string.close_app), screen.findViewById<TextView>(R.id.restart_button).text.toString())
    }
}
