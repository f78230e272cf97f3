/*
 * Checks the offers grid and the offerwall screens it opens. The tap helper lays out a list, finds
 * a row by its visible title, clicks it and returns the intent the activity started; tests then
 * compare the target class, URL and extras against the backend's base address and the signed-in
 * user. Other tests rebuild the offers screen to confirm its row count stays at 8, feed the
 * adapter hand-made offers, and open each offerwall screen directly to follow its no-fill or
 * missing-extras path.
 */
package com.evvotix.freerewardstols

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.evvotix.freerewardstols.Adpters.OWAdapter
import com.evvotix.freerewardstols.Sdk.adjoe
import com.evvotix.freerewardstols.Sdk.fyber
import com.evvotix.freerewardstols.Sdk.ironsrc_v
import com.evvotix.freerewardstols.Sdk.pollfish
import com.evvotix.freerewardstols.Sdk.tapjoy
import com.evvotix.freerewardstols.activities.BaseActivity
import com.evvotix.freerewardstols.activities.WebSurf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quaveno.josefhhanzon.Helper.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OffersTest : AppTest() {

    /**
     * Lays out the list tall enough that every row is bound, then clicks the click target of the
     * first row whose name matches, throwing if none does; returns the next started activity from
     * the shadow, which takes it off the queue.
     */
    private fun tap(list: RecyclerView, activity: Activity, title: String): Intent {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val adapter = list.adapter!!
        val holder = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
            .first { it.itemView.findViewById<TextView>(R.id.offers_name).text.toString() == title }
        holder.itemView.findViewById<android.view.View>(R.id.z_click).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun offersGridDropsTitlesAndOpensEachKind() {
        val user = signIn()
        val main = startMain()
        val grid = main.findViewById<RecyclerView>(R.id.ow_wall_all)
        grid.measure(0, 0); grid.layout(0, 0, 1000, 4000)
        val titles = (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.offers_name).text.toString()
        }
        // Order and count are fixed here; the rebuild test relies on the same count of 8.
        assertEquals(listOf("Pollfish surveys", "adjoe playtime", "Fyber offers", "Tapjoy offers", "Alvarel wall",
            "Daily tasks", "Partner site", "Watch and earn"), titles)

        // Daily tasks opens WebSurf inside the app with a URL carrying the user id, while Partner
        // site opens the same URL outside the app through ACTION_VIEW.
        val web = tap(grid, main, "Daily tasks")
        assertEquals(WebSurf::class.java.name, web.component!!.className)
        assertEquals("${backend.base()}/offer?uid=${user.id}", web.getStringExtra("url"))
        val alt = tap(grid, main, "Partner site")
        assertEquals(Intent.ACTION_VIEW, alt.action)
        assertEquals("${backend.base()}/offer?uid=${user.id}", alt.dataString)
        // Watch and earn also passes its URL in the url extra, pointing at the video path.
        assertEquals("${backend.base()}/video?uid=${user.id}", tap(grid, main, "Watch and earn").getStringExtra("url"))

        // Each SDK offer opens its own activity with its keys as extras: pf-key for Pollfish, the
        // user id, app id and token for Fyber, and the Tapjoy key with its placement name.
        val pf = tap(grid, main, "Pollfish surveys")
        assertEquals(pollfish::class.java.name, pf.component!!.className)
        assertEquals("pf-key", pf.getStringExtra("app_id"))
        val fy = tap(grid, main, "Fyber offers")
        assertEquals(fyber::class.java.name, fy.component!!.className)
        assertEquals(listOf(user.id, "fyber-app", "fyber-token"), listOf("user", "app_id", "security_token").map { fy.getStringExtra(it) })
        assertEquals(adjoe::class.java.name, tap(grid, main, "adjoe playtime").component!!.className)
        val tj = tap(grid, main, "Tapjoy offers")
        assertEquals(listOf("tj-key", "AppOfferwall"), listOf("data", "p_name").map { tj.getStringExtra(it) })
    }

    @Test
    fun offersShowOnceWhenTheScreenIsMadeAgain() {
        signIn()
        val main = startMain()
        // Returns null while the grid is not in the current view hierarchy, so the waits can tell
        // when the screen is back.
        val count = { main.findViewById<RecyclerView?>(R.id.ow_wall_all)?.adapter?.itemCount }
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_redeem
        waitFor("the redeem screen") { main.findViewById<RecyclerView>(R.id.redeemCat) != null }
        // Going to redeem and popping back recreates the offers screen, which must again show 8
        // rows.
        nav.popBackStack()
        waitFor("the offers again") { count() != null }
        assertEquals(8, count())

        // Removes the offers entry from the shared cache before navigating again; the screen must
        // still end up with 8 rows.
        BaseActivity.dataMap2 = BaseActivity.dataMap2 - "offers"
        nav.navigate(R.id.navigation_alloffers)
        // Runs pending main-thread work so the navigation completes before polling.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the offers kept") { count() != null }
        assertEquals(8, count())
    }

    @Test
    fun sdk2AndSeparatorEndedOffers() {
        signIn()
        val main = startMain()
        // A separate list fed directly by OWAdapter lets offers of chosen types be tested without
        // the backend's list.
        val list = RecyclerView(main)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(main)
        // The first offer has type sdk2 with the name tapjoy; the second has a URL ending in the
        // @@@ separator.
        list.adapter = OWAdapter(main, listOf(Offer("", "tapjoy", "sdk2", "Bonus", "", "${backend.base()}/img/tapjoy.png"),
            Offer("${backend.base()}/offer@@@", "web", "web", "Link", "", "${backend.base()}/img/web.png")))
        assertEquals(tapjoy::class.java.name, tap(list, main, "Bonus").component!!.className)
        // The separator and anything after it are cut off, so the url extra is the bare offer URL.
        assertEquals("${backend.base()}/offer", tap(list, main, "Link").getStringExtra("url"))
    }

    /**
     * Builds the activity with the given string extras and runs setup, returning the controller so
     * callers can drive later lifecycle steps.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): ActivityController<T> {
        val intent = Intent(app, type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The screen shows its loading dialog, then closes with the toast, its dialog gone once it is destroyed. */
    private fun finishesWithToast(toast: String, open: () -> ActivityController<out Activity>) {
        // Dialogs shown before opening are skipped so only this screen's loading dialog is found;
        // single fails if none or more than one has the loading image.
        val before = ShadowDialog.getShownDialogs().size
        val screen = open()
        val loading = ShadowDialog.getShownDialogs().drop(before).single { it.findViewById<android.view.View>(R.id.dialog_loading_imageView) != null }
        // Each screen finishes on its own once its SDK reports that nothing is available.
        waitFor("the no-fill path") { screen.get().isFinishing }
        // Destroying the screen must dismiss the loading dialog, and the latest toast carries the
        // SDK's error text.
        screen.pause().stop().destroy()
        assertFalse(loading.isShowing)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offerwallScreensTakeTheirNoFillPath() {
        signIn()
        // Each SDK has its own message, while Tapjoy uses the app's ad-not-available string.
        finishesWithToast("InitialisationError: no campaigns available for this user") {
            open(adjoe::class.java, "user" to "1", "app_id" to "a", "security_token" to "t")
        }
        finishesWithToast(app.getString(R.string.ad_not_available)) { open(tapjoy::class.java, "data" to "tj-key", "p_name" to "AppOfferwall") }
        finishesWithToast("No offers available") { open(fyber::class.java, "user" to "1", "app_id" to "a", "security_token" to "t") }
        finishesWithToast("Error: No ads to show") { open(ironsrc_v::class.java, "app_id" to "is-key") }

        // Pollfish shows an alert instead of a toast, and confirming it closes the screen.
        val survey = open(pollfish::class.java, "app_id" to "pf-key", "p_name" to "rewards").get()
        waitFor("the survey message") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the survey screen to close") { survey.isFinishing }
    }

    @Test
    fun offerwallScreensCloseWithoutTheirExtras() {
        // Pollfish and Fyber finish already during setup when opened without extras.
        assertTrue(open(pollfish::class.java).get().isFinishing)
        assertTrue(open(fyber::class.java).get().isFinishing)
    }
}
