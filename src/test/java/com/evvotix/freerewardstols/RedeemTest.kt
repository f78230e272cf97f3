/*
 * Follows gift redemption: loading categories on the redeem tab, choosing a gift in Selection,
 * entering an account and reading the server's answer, then the hits list and the referral screen.
 * Helpers lay out lists, fill the account dialog by searching its views for an EditText, and read
 * the message of the latest alert so tests can wait for the reply text. Balances and history rows
 * are checked on the backend's user object after each redemption.
 */
package com.evvotix.freerewardstols

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.Selection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quaveno.josefhhanzon.ApiMethods.RegCall
import com.quaveno.josefhhanzon.Helper.Variables
import com.quaveno.josefhhanzon.ServerCmethods.InfoAccount
import com.quaveno.josefhhanzon.ServerCmethods.Redeemlback
import com.quaveno.josefhhanzon.ServerCmethods.ServerCatMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RedeemTest : AppTest() {

    /**
     * Lays out the list before asking for the holder, since unbound positions return null and the
     * !! would throw.
     */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun openRedeem(main: MainActivity): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_redeem
        val cats = { main.findViewById<RecyclerView>(R.id.redeemCat) }
        // Waits until the category list has its three entries loaded.
        waitFor("the gift categories") { cats()?.adapter?.itemCount == 3 }
        return cats()
    }

    /**
     * Clicks the gift at the position, types the account into the dialog, confirms, and idles the
     * main looper so the click's immediate work, such as a toast, has run.
     */
    private fun pick(selection: Selection, position: Int, account: String) {
        selection.findViewById<RecyclerView>(R.id.selection_recyclerView).holder(position).itemView.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        editText(ask.window!!.decorView)!!.setText(account)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search for the first EditText, returning null if the tree has none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /**
     * Null when the latest dialog is not an AlertDialog or has no message view.
     */
    private fun answer() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun redeemThroughSelection() {
        val user = signIn()
        backend.credit(user.id, 1500, "tapjoy")
        val main = startMain()
        // The first category is PayPal; clicking it starts Selection with the category name, and
        // the gift request carried the user id.
        openRedeem(main).holder(0).itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("PayPal", opened.getStringExtra("category_name"))
        assertEquals(user.id, backend.bodies["/api/gift/get"]!!.get("user").asString)
        val selection = Robolectric.buildActivity(Selection::class.java, opened).setup().get()
        assertEquals("PayPal", selection.findViewById<TextView>(R.id.title).text.toString())

        // An empty account is refused on the device with a toast asking for the PayPal email.
        pick(selection, 0, "")
        assertEquals("Your PayPal email", ShadowToast.getTextOfLatestToast())
        // The second gift costs more than the 1500 credited, so the server refuses it.
        pick(selection, 1, "ana@pay.example")
        waitFor("the refusal") { answer() == "You do not have enough points" }
        pick(selection, 0, "ana@pay.example")
        waitFor("the answer") { answer() == "Your request has been received and is pending" }
        // 1500 minus the first gift's price leaves 500, so that gift costs 1000; its history row
        // is a pending redemption of PayPal $1.
        assertEquals(500, user.balance)
        val row = user.history.last()
        assertEquals(listOf("redeem", "PayPal $1", "0"), listOf("type", "g_name", "is_completed").map { row.get(it).asString })
    }

    @Test
    fun categoriesThatArriveAfterTheScreenIsGoneAreKept() {
        signIn()
        // MainActivity is built from the start-up intent and kept as a controller so it can be
        // destroyed later.
        val screen = Robolectric.buildActivity(MainActivity::class.java, startUpTo()).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_redeem
        // Runs pending fragment transactions so the redeem fragment is created and sends its
        // category request before the activity is torn down.
        screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.executePendingTransactions()
        screen.pause().stop().destroy()
        // The categories must still reach the shared Variables store after the activity is
        // destroyed.
        waitFor("the categories") { Variables.getCategories().isNotEmpty() }
    }

    @Test
    fun hitsShowTheRedemptionsOrTheEmptyView() {
        val user = signIn()
        var main = startMain()
        openRedeem(main)
        main.findViewById<View>(R.id.aervan_history).performClick()
        // Before any redemption the history shows its empty view.
        waitFor("the empty view") { main.findViewById<View>(R.id.empty_data)?.visible() == true }

        backend.credit(user.id, 1200, "tapjoy")
        // Redeems gift pp1 directly through the server method; the callbacks are ignored and the
        // test waits on the balance instead, 1200 minus 1000 leaving 200.
        ServerCatMethods(app).redeem(app.spf, "ana@pay.example", "pp1", object : Redeemlback {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        })
        waitFor("the redemption") { user.balance == 200 }
        // Clears the cached categories so the new main screen fetches them again.
        Variables.setCategories(ArrayList())
        main = startMain()
        openRedeem(main)
        main.go_hits()
        val hits = { main.findViewById<RecyclerView>(R.id.hits_rV) }
        // The one redemption appears as one row titled PayPal $1 with the status Pending.
        waitFor("the hits") { hits()?.adapter?.itemCount == 1 }
        val row = hits().holder(0).itemView
        assertEquals("PayPal $1", row.findViewById<TextView>(R.id.get_title).text.toString())
        assertEquals("Pending", row.findViewById<TextView>(R.id.verified).text.toString())
    }

    @Test
    fun referralShowsLinkTotalsAndCopies() {
        val user = signIn()
        val friend = backend.userByToken(backend.addUser("fr@example.com", "password1", "Fr"))
        // Marking the friend as referred by the user gives one referral, shown with its coin
        // total.
        friend.referrer = user.id
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_refer
        // The link is the referral host with the user id as refcode.
        val link = "https://referral-host.example/ref/?refcode=${user.id}"
        // Both totals carry a leading space, so the expected texts include it.
        waitFor("the totals") { main.findViewById<TextView>(R.id.get_titals_rafer)?.text?.toString() == " 1" }
        assertEquals(" 50 coins", main.findViewById<TextView>(R.id.get_titals_coins).text.toString())
        val linkView = main.findViewById<TextView>(R.id.balanceTextView2)
        assertEquals(link, linkView.text.toString())
        // Tapping the link copies it to the clipboard.
        linkView.performClick()
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        val errors = mutableListOf<String>()
        val call = object : RegCall {
            override fun onSuccess(respons: String, code: Int) {}
            override fun onErorr(error: String, errorcode: Int) { errors += error }
        }
        // Both feed calls must fail; the second uses a preferences file whose token the backend
        // does not know, committed so it is written before the call reads it, and one of the
        // errors is Unknown session.
        InfoAccount.GET_FEED(main, "geo/lookup", app.spf, call)
        InfoAccount.GET_FEED(main, "ref_cont", app.getSharedPreferences("gone", 0).apply { edit().putString("token", "gone").commit() }, call)
        waitFor("both refusals") { errors.size == 2 }
        assertTrue(errors.contains("Unknown session"))
        // The share button opens a chooser whose wrapped intent has text ending with the referral
        // link.
        main.findViewById<View>(R.id.image_exite2).performClick()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
    }
}
