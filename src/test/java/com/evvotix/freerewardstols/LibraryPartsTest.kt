/*
 * Exercises library-level parts of the app directly, without opening screens: the batched
 * analytics store and its preference store, session ids, the ad manager, the ranking and tracking
 * server calls, and Adjust start-up. Each test inherits AppTest's per-test setup, so the backend
 * starts fresh and signIn writes a session into app.spf before any server call reads it. The
 * server-call test depends on waitFor advancing the main looper, because the callbacks fire
 * asynchronously and would otherwise never be observed.
 */
package com.evvotix.freerewardstols

import androidx.room.Room
import com.adjust.sdk.Adjust
import com.alvarel.caterpillar.analytics.AppInfo
import com.alvarel.caterpillar.analytics.DeviceInfo
import com.alvarel.caterpillar.analytics.Event
import com.alvarel.caterpillar.analytics.EventSubmitter
import com.alvarel.caterpillar.analytics.GeoInfo
import com.alvarel.caterpillar.analytics.SendResult
import com.alvarel.caterpillar.analytics.SessionInfo
import com.alvarel.caterpillar.analytics.SharedPrefsStore
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import com.evvotix.freerewardstols.helpFun.AdManager
import com.evvotix.freerewardstols.helpFun.AdNetwork
import com.google.gson.Gson
import com.quaveno.josefhhanzon.Models.RankItem
import com.quaveno.josefhhanzon.ServerCmethods.LederBordCallbocks
import com.quaveno.josefhhanzon.ServerCmethods.ServerRangUsers
import com.quaveno.josefhhanzon.ServerCmethods.ServerTrackActivity
import com.quaveno.josefhhanzon.ServerCmethods.UserEventCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryPartsTest : AppTest() {

    @Test
    fun eventBatchIsStoredAsOnePayload() {
        // An in-memory Room database with main-thread queries allowed lets the submitter write and
        // the test read back on the test thread, and nothing is kept between tests.
        val db = Room.inMemoryDatabaseBuilder(app, BatchedEventDatabase::class.java).allowMainThreadQueries().build()
        val events = listOf(Event("open", 1L), Event("tap", 2L))
        val result = runBlocking { EventSubmitter(db, Gson(), "app-key", events).sendEvents() }
        assertTrue(result is SendResult.Success)
        // Two events must produce exactly one row holding the app key and the whole list as one
        // JSON string, so the comparison uses Gson's own output for the same list.
        db.openHelper.readableDatabase.query("SELECT appKey, events FROM event_payload").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("app-key", it.getString(0))
            assertEquals(Gson().toJson(events), it.getString(1))
        }
        db.close()
    }

    @Test
    fun prefsStoreKeepsFirstOpenAndAdvertisingId() {
        val store = SharedPrefsStore.create(app)
        assertTrue(store.isFirstOpen())
        store.markFirstOpenDone()
        store.saveAdvertisingId("ad-1")
        // A second store built from the same context must see the first-open flag and the
        // advertising id, so both values come from shared preferences rather than from the
        // instance.
        val again = SharedPrefsStore.create(app)
        assertFalse(again.isFirstOpen())
        assertEquals("ad-1", again.getAdvertisingId())
    }

    @Test
    fun everySessionGetsItsOwnId() {
        val make = { SessionInfo.SessionInfoFactory.create("offerwall", DeviceInfo("35", "x"), GeoInfo("us"), AppInfo(24, "24.0", "p")) }
        // Two calls with identical arguments must still yield different session ids.
        assertNotEquals(make().sessionId, make().sessionId)
    }

    @Test
    fun adManagerShowsAnAddedNetworkOnly() {
        var shown = 0
        val manager = AdManager()
        // Showing before any network is added must not count, so the total of 1 comes only from
        // the second call.
        manager.showAd()
        manager.addAdNetwork(object : AdNetwork { override fun displayAd() { shown++ } })
        manager.showAd()
        assertEquals(1, shown)
    }

    @Test
    fun rankAndTrackCalls() {
        val user = signIn()
        backend.credit(user.id, 300, "tapjoy")
        var ranking: List<RankItem>? = null
        var failure: String? = null
        val callback = object : LederBordCallbocks {
            override fun onSuccess(secsess: String, array: List<RankItem>) { ranking = array }
            override fun onFailure(error: String) { failure = error }
        }
        // The country code is read from preferences and sent with the request, which the assertion
        // checks in the body recorded for the rank endpoint.
        app.spf.edit().putString("cc", "de").apply()
        ServerRangUsers(app).connectTogetRang(app.spf, callback)
        waitFor("the ranking") { ranking != null }
        assertEquals("de", backend.bodies["/api/rank"]!!.get("cc").asString)
        // The 300 credited to the signed-in user "Ana" must come back as one entry, with the name
        // and the score both as strings.
        assertEquals(listOf("Ana" to "300"), ranking!!.map { it.n to it.y })

        // A token the backend does not know makes it refuse the call, which the client reports
        // through onFailure with exactly this message.
        app.spf.edit().putString("token", "unknown").apply()
        ServerRangUsers(app).connectTogetRang(app.spf, callback)
        waitFor("the refusal") { failure == "Status is not 1" }

        var tracked: String? = null
        ServerTrackActivity(app).connectTrackMethod(user.id, "300", app.spf, object : UserEventCallback {
            override fun onSuccess(event: String) { tracked = event }
            override fun onFailure(error: String) {}
        })
        waitFor("the track answer") { tracked != null }
        // Exactly one report must have been recorded, and its path starts with the tracking
        // endpoint.
        assertTrue(backend.reports.single().startsWith("/mytrack/index.php"))
    }

    @Test
    fun adjustStartsAndQueuesEvents() {
        signIn()
        // Adjust is started with the app's preferences before an event is sent; the test checks
        // only that the SDK ends up enabled.
        app.init_adjust(app, "abcdefghijkl", app.spf)
        app.send_adjust("evt123")
        assertTrue(Adjust.isEnabled())
    }
}
