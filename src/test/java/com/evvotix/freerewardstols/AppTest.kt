package com.evvotix.freerewardstols

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.evvotix.freerewardstols.activities.BaseActivity
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.Splash
import com.quaveno.josefhhanzon.Helper.Variables
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Each test gets a fresh backend stand-in and the app's process-wide caches emptied; the content
 * providers that Robolectric does not start (Firebase's and Picasso's) are started here.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    private val failing = mutableListOf<HttpServer>()
    val app: Apps get() = RuntimeEnvironment.getApplication() as Apps

    @Before
    fun startBackend() {
        backend = Backend().start()
        // These caches are static, so without this reset a test would read whatever an earlier
        // test in the same process left behind.
        BaseActivity.dataMap2 = emptyMap()
        Variables.setCategories(ArrayList())
        Variables.setHashData(ArrayList())
        Variables.setOfferwallList2(ArrayList())
        FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopBackend() {
        backend.stop()
        // A delay of 0 stops each extra server at once instead of waiting for exchanges in flight.
        failing.forEach { it.stop(0) }
        // Clearing the default app lets the next test's initializeApp register it again.
        FirebaseApp.clearInstancesForTest()
    }

    /** Points host at a server that answers every call with this code and body. */
    fun answerAll(host: String, code: Int, body: String) {
        // Port 0 lets the system pick a free port; the real port is read back from server.address
        // below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The length header uses the char count, so it matches the bytes written only when the
        // body is ASCII.
        server.createContext("/") { it.sendResponseHeaders(code, body.length.toLong()); it.responseBody.write(body.toByteArray()); it.close() }
        server.start()
        failing += server
        // The property is never cleared; only the server is stopped in stopBackend.
        System.setProperty("route.$host", "http://127.0.0.1:${server.address.port}")
    }

    /** Runs the main looper, with its clock, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Each pass moves the paused main looper's clock 100 ms, so delayed posts run; the
            // sleep gives background threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A user of the stand-in whose session this install holds, past the disclosure and the permission question. */
    fun signIn(email: String = "ana@example.com"): Backend.User {
        val token = backend.addUser(email, "secret123", "Ana")
        val user = backend.userByToken(token)
        app.spf.edit().putString("token", token).putString("userid", user.id).putString("email", email)
            .putBoolean("accept_prvicy", true).putBoolean("nfprm", true).apply()
        return user
    }

    /** Start-up as the launcher runs it, up to the activity it opens next. */
    fun startUpTo(): Intent {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept the moment it is seen.
        waitFor("start-up to leave Splash") { next = shadowOf(splash).nextStartedActivity; next != null }
        return next!!
    }

    fun startMain(): MainActivity {
        val next = startUpTo()
        // MainActivity gets the very intent Splash started, with its extras.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    fun View.visible() = visibility == View.VISIBLE
}
