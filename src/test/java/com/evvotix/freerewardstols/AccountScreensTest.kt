/*
 * Robolectric tests of the login, registration, privacy and web screens, run against the backend
 * that AppTest provides. The login and register helpers build an activity, fill in its fields and
 * press submit. nextScreen waits for the next activity to be started and returns its class name.
 * Each test then checks the routing, the stored preference values, the backend state, or the error
 * texts and toasts shown.
 */
package com.evvotix.freerewardstols

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.evvotix.freerewardstols.activities.Login
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.PrivacyActivity
import com.evvotix.freerewardstols.activities.RegActivity
import com.evvotix.freerewardstols.activities.WebSurf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountScreensTest : AppTest() {

    /**
     * Builds a fully set up Login activity, types in the credentials and clicks submit. The caller
     * reads results from the returned activity.
     */
    private fun login(email: String, pass: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.dialog_login_emailView).setText(email)
        login.findViewById<EditText>(R.id.dialog_login_passView).setText(pass)
        login.findViewById<View>(R.id.dialog_login_submit).performClick()
        return login
    }

    private fun nextScreen(activity: android.app.Activity): String? {
        var next: Intent? = null
        // The next activity may start only after a server reply, so the helper waits until one is
        // recorded.
        waitFor("the next screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    @Test
    fun loginOpensPrivacyFirstThenMain() {
        val user = backend.userByToken(backend.addUser("cy@example.com", "password1", "Cy"))
        // The first login is expected to open PrivacyActivity and a repeat login MainActivity. In
        // between, the stored userid, token and email must match the backend user.
        assertEquals(PrivacyActivity::class.java.name, nextScreen(login("cy@example.com", "password1")))
        assertEquals(user.id, app.spf.getString("userid", ""))
        assertEquals(user, backend.userByToken(app.spf.getString("token", "")))
        assertEquals("cy@example.com", app.spf.getString("email", ""))
        assertEquals(MainActivity::class.java.name, nextScreen(login("cy@example.com", "password1")))
    }

    @Test
    fun loginRefusals() {
        backend.addUser("cy@example.com", "password1", "Cy")
        // Each entry pairs an email and a password with the message Login must show locally. The
        // cases cover an empty and a malformed email, an empty password, and passwords of 5 and 21
        // characters.
        val cases = mapOf(
            "" to "password1" to R.string.invalid_email, "not-an-email" to "password1" to R.string.invalid_email,
            "cy@example.com" to "" to R.string.enter_pass, "cy@example.com" to "short" to R.string.pass_min,
            "cy@example.com" to "x".repeat(21) to R.string.pass_max)
        for ((input, message) in cases) {
            val error = login(input.first, input.second).findViewById<TextView>(R.id.dialog_login_errorView)
            assertTrue(error.visible())
            assertEquals(app.getString(message), error.text.toString())
        }
        // A well-formed but wrong password passes the local checks, so its error text comes from
        // the server and arrives later.
        val error = login("cy@example.com", "password2").findViewById<TextView>(R.id.dialog_login_errorView)
        waitFor("the server's reason") { error.text.toString() == "Wrong email or password" }
        // Once answerAll is given status 500 and an empty body, a correct login is expected to
        // show the connection error text.
        answerAll("backend.example", 500, "")
        val failed = login("cy@example.com", "password1").findViewById<TextView>(R.id.dialog_login_errorView)
        waitFor("the connection error") { failed.text.toString() == "Er : Connection error, try again now" }
    }

    /**
     * Fills in all five registration fields, including the confirmation and the referral code,
     * then presses submit.
     */
    private fun register(name: String, email: String, pass: String, pass2: String, ref: String): RegActivity {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        mapOf(R.id.register_nameInput to name, R.id.register_emailInput to email, R.id.register_passInput to pass,
            R.id.register_pass2Input to pass2, R.id.register_refInput to ref)
            .forEach { (id, text) -> reg.findViewById<EditText>(id).setText(text) }
        reg.findViewById<View>(R.id.register_submit).performClick()
        return reg
    }

    @Test
    fun registrationWithReferralCreditsTheReferrer() {
        val referrer = backend.userByToken(backend.addUser("ref@example.com", "password1", "Ref"))
        // Passing the referrer's id as the code only works if that id is all digits, since
        // validate accepts nothing else.
        val reg = register("Di", "di@example.com", "password1", "password1", referrer.id)
        assertEquals(PrivacyActivity::class.java.name, nextScreen(reg))
        val user = backend.userByEmail("di@example.com")
        assertEquals(user.id, app.spf.getString("userid", ""))
        // The new user must record the referrer, and the referrer's balance must end at 50.
        assertEquals(referrer.id, user.referrer)
        assertEquals(50, referrer.balance)
    }

    @Test
    fun registrationRefusals() {
        val cases = listOf(
            listOf("", "di@example.com", "password1", "password1", "") to R.string.enter_name,
            listOf("Di", "di@", "password1", "password1", "") to R.string.invalid_email,
            listOf("Di", "di@example.com", "short", "short", "") to R.string.pass_min,
            listOf("Di", "di@example.com", "x".repeat(21), "x".repeat(21), "") to R.string.pass_max,
            listOf("Di", "di@example.com", "password1", "password2", "") to R.string.pass_not_match,
            listOf("Di", "di@example.com", "password1", "password1", "abc") to R.string.invalid_ref_code)
        // Each case fails exactly one check in validate, in validate's order, and the latest toast
        // must carry that check's message. No request is sent for these cases.
        for ((f, message) in cases) {
            register(f[0], f[1], f[2], f[3], f[4])
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // An email already held by a backend user passes the local checks but must fail on the
        // server, whose refusal appears as a toast.
        backend.addUser("di@example.com", "password1", "Di")
        register("Di", "di@example.com", "password1", "password1", "")
        waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast()?.contains("already registered") == true }
    }

    @Test
    fun privacyAcceptOpensMain() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // Accepting the privacy notice must start MainActivity and finish the privacy screen.
        privacy.findViewById<View>(R.id.i_agree).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun webSurfLoadsTheUrlFullscreenAndCloses() {
        // Checks that WebSurf loads exactly the url extra, sets FLAG_FULLSCREEN on its window when
        // fullscreen is true, and finishes when close is pressed.
        val intent = Intent(app, WebSurf::class.java).putExtra("url", "https://portal.example/terms").putExtra("fullscreen", true)
        val surf = Robolectric.buildActivity(WebSurf::class.java, intent).setup().get()
        assertEquals("https://portal.example/terms", shadowOf(surf.findViewById<WebView>(R.id.surf_webView)).lastLoadedUrl)
        assertTrue(surf.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        surf.findViewById<View>(R.id.surf_close).performClick()
        assertTrue(surf.isFinishing)
    }
}
