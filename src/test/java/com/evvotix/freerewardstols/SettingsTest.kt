/*
 * Drives the main screen's settings tab under Robolectric, checking the settings rows, the support
 * sheet, account deletion and the history list. Each settings test goes through settings(), which
 * waits for the balance and the six rows before row() clicks one by its title. next() then reads
 * the intents those clicks start, in order, and confirm() presses the button of whichever dialog
 * opened last. History tests build History_Activity directly, either through history(), which
 * waits for the list or its empty view, or by binding HistoryAdapter by hand.
 */
package com.evvotix.freerewardstols

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotix.freerewardstols.Adpters.HistoryAdapter
import com.evvotix.freerewardstols.activities.History_Activity
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.Splash
import com.evvotix.freerewardstols.activities.WebSurf
import com.evvotix.freerewardstols.models.HistoryItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quaveno.josefhhanzon.ServerCmethods.Redeemlback
import com.quaveno.josefhhanzon.ServerCmethods.ServerCatMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {

    private fun settings(main: MainActivity = startMain()): MainActivity {
        // The balance view shows "..." until its call answers, so this wait makes the tab switch
        // below happen on a loaded screen.
        waitFor("the balance call") { main.tv_balance.text.toString() != "..." }
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_setting
        // The list counts as ready only when its adapter holds all six rows that row() looks
        // through; a missing list or adapter counts as not ready.
        waitFor("the settings rows") { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 6 }
        return main
    }

    private fun MainActivity.row(title: String) {
        val rows = findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring the list and laying it out at 1000 by 3000 pixels creates holders for the
        // rows, since findViewHolderForAdapterPosition gives null for any row not laid out;
        // single() then fails unless exactly one of the six has the title.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        (0 until 6).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.li_profile_title).text.toString() == title }.performClick()
    }

    /**
     * Acts on the most recent dialog, so it must come after the click that opened the
     * confirmation.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.pubsdk_alert_dialog_layout_confirm).performClick()

    /**
     * nextStartedActivity removes the intent it returns from Robolectric's queue, so successive
     * calls give the started activities in the order they were started.
     */
    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun settingsRows() {
        val user = signIn()
        val main = settings()
        assertEquals("Ana", main.findViewById<TextView>(R.id.textView28).text.toString())
        assertEquals(user.id, main.findViewById<TextView>(R.id.textView29).text.toString())
        // Clicking this image must put the user id into the clipboard's first item.
        main.findViewById<View>(R.id.imageView78).performClick()
        assertEquals(user.id, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        main.row("My Rewards")
        assertEquals(History_Activity::class.java.name, main.next().component!!.className)
        main.row("Terms & Conditions")
        assertEquals("https://portal.example/terms", main.next().also { assertEquals(WebSurf::class.java.name, it.component!!.className) }.getStringExtra("url"))

        main.row("Get support")
        sendSupport(main, "Where are my coins?")
        // The backend's list must hold exactly this one message, prefixed with the user id, and
        // the request body's "user" field must carry that same id.
        waitFor("the message at support") { backend.supportMessages == listOf("${user.id}: Where are my coins?") }
        assertEquals(user.id, backend.bodies["/api/support/post"]!!.get("user").asString)

        main.row("Logout")
        confirm()
        // Logout leaves the stored token as an empty string; deleteAccountRemovesTheUser expects
        // no token at all instead.
        assertEquals("", app.spf.getString("token", null))
        val splash = main.next()
        assertEquals(Splash::class.java.name, splash.component!!.className)
        // Splash must be started with FLAG_ACTIVITY_CLEAR_TASK and MainActivity must be finishing,
        // so no earlier screen stays in the task.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
    }

    private fun sendSupport(main: MainActivity, text: String) {
        // A lambda, so each call looks up the nav host's child fragment manager again and sees its
        // current fragments, including those of a recreated activity.
        val screens = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager }
        // The sheet's view may not exist yet right after the row click, so the lookup is polled
        // until the fragment has one.
        waitFor("the support sheet") { screens().findFragmentByTag("bottom_sheet")?.view != null }
        val sheet = screens().findFragmentByTag("bottom_sheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.editText).setText(text)
        sheet.findViewById<View>(R.id.confirmButton).performClick()
    }

    @Test
    fun supportSheetOutlivesRecreation() {
        val user = signIn()
        // Built through Robolectric's controller so that recreate() below is available, starting
        // from the intent that startUpTo() gives.
        val screen = Robolectric.buildActivity(MainActivity::class.java, startUpTo()).setup()
        settings(screen.get()).row("Get support")
        waitFor("the support sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editText) != null }
        // recreate() replaces the activity as a configuration change does; screen.get() then
        // returns the new one, and the sheet found there must still send exactly one message.
        screen.recreate()
        sendSupport(screen.get(), "Hello again")
        waitFor("the message at support") { backend.supportMessages == listOf("${user.id}: Hello again") }
    }

    @Test
    fun deleteAccountRemovesTheUser() {
        val user = signIn()
        val main = settings()
        main.row("Delete Account")
        confirm()
        waitFor("the deletion") { !backend.users.containsKey(user.id) }
        // peekNextStartedActivity leaves the queue unchanged, so polling it cannot discard the
        // Splash intent between tries.
        waitFor("Splash") { shadowOf(main).peekNextStartedActivity()?.component?.className == Splash::class.java.name }
        // Unlike logout, deletion leaves no token at all, so the lookup gives null.
        assertNull(app.spf.getString("token", null))
    }

    private fun history(): RecyclerView {
        val screen = Robolectric.buildActivity(History_Activity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.historey_recyclerView)
        // History_Activity ends in one of two states, an adapter set on the list or the empty view
        // made visible, and either one ends the wait.
        waitFor("the history") { list.adapter != null || screen.findViewById<View>(R.id.empty_datas).visible() }
        return list
    }

    @Test
    fun historyShowsEarningsAndRedemptions() {
        val user = signIn()
        backend.credit(user.id, 1200, "tapjoy")
        // The callbacks do nothing, so the redemption's completion is judged by the balance below.
        ServerCatMethods(app).redeem(app.spf, "ana@pay.example", "pp1", object : Redeemlback {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        })
        // 1200 points credited minus the cost of "pp1" must leave 200, so the redemption took 1000
        // points.
        waitFor("the redemption") { user.balance == 200 }
        val list = history()
        // Laying the list out creates holders for both rows: first the earning, showing its
        // network name and "+1200", then the redemption, showing the gift name and "Pending".
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("tapjoy", "+1200"), listOf(text(rows[0], R.id.get_title), text(rows[0], R.id.get_coins)))
        assertEquals(listOf("PayPal $1", "Pending"), listOf(text(rows[1], R.id.get_title), text(rows[1], R.id.verified)))
    }

    @Test
    fun reusedHistoryRowsShowOnlyTheirOwnStatus() {
        signIn()
        val screen = Robolectric.buildActivity(History_Activity::class.java).setup().get()
        // The items differ only in type and the sixth argument, which the test treats as the
        // completion state.
        val row = { type: String, done: Int -> HistoryItem("1", type, "1", "PayPal $1", 10, done, 0, "tapjoy", null, null) }
        // All three items are bound in turn into one holder: a redeem row with state 2, a redeem
        // row with state 1, then an earning.
        val adapter = HistoryAdapter(screen, listOf(row("redeem", 2), row("redeem", 1), row("earn", 1)))
        val holder = adapter.createViewHolder(FrameLayout(screen), 0)
        adapter.bindViewHolder(holder, 0)
        // The first row's status view opens a dialog when clicked, so that binding left a click
        // listener on the shared view.
        holder.verified.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        adapter.bindViewHolder(holder, 1)
        adapter.bindViewHolder(holder, 2)
        // After rebinding to the earning row, the reused status view must keep no text, left
        // drawable or click listener from the redeem rows.
        assertEquals("", holder.verified.text.toString())
        assertNull(holder.verified.compoundDrawables[0])
        assertFalse(holder.verified.hasOnClickListeners())
    }

    @Test
    fun emptyHistoryShowsTheEmptyView() {
        signIn()
        val list = history()
        // Signed in with an empty history, the list stays hidden.
        assertFalse(list.visible())
        // With a token that has no session, the history call fails, and the list must still stay
        // hidden.
        app.spf.edit().putString("token", "gone").apply()
        assertFalse(history().visible())
        // A reply that holds only status 1, with no rows, must also leave the list hidden.
        answerAll("api-host.example", 200, "{\"status\":1}")
        assertFalse(history().visible())
    }
}
