/*
 * Runs Splash under Robolectric through each way start-up can end: the disclosure on a first run,
 * the sign-in buttons, MainActivity for a stored session, and the blocked, update and server-error
 * sheets. sheetTitle() tells the sheets apart by the title text of the latest dialog.
 * googleSignIn() drives the Google path. It clicks the sign-in button, answers the started
 * activity with an account built by account(), and then waits until MainActivity is started.
 */
package com.evvotix.freerewardstols

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.widget.TextView
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.activities.Splash
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Base64

class SplashTest : AppTest() {

    /**
     * Each step tolerates null, so it can be polled before any dialog or title view exists.
     */
    private fun sheetTitle() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun firstRunAcceptsDisclosureAndReachesSignIn() {
        // The manifest's launch intent must name Splash, and a copy of it starts the activity
        // below.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)
        // Only nfprm is set here; with accept_prvicy unset, unlike in the tests below, the
        // disclosure sheet comes up.
        app.spf.edit().putBoolean("nfprm", true).apply()

        val splash = Robolectric.buildActivity(Splash::class.java, Intent(launch)).setup().get()
        assertEquals("Disclosure :", sheetTitle())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_agree).performClick()
        // Agreeing stores accept_prvicy, after which start-up goes on to the sign-in buttons.
        assertTrue(app.spf.getBoolean("accept_prvicy", false))

        waitFor("the sign-in buttons") { splash.sign_in_button.visible() }
        assertTrue(splash.sign_in_gmail.visible() && splash.sign_up_button.visible())
        // The country code must be stored in lower case.
        assertEquals("us", app.spf.getString("cc", ""))
    }

    @Test
    fun emailButtonsStayHiddenWhenTheServerDisablesEmail() {
        // With email turned off in the connect answer, only the Google button may appear.
        backend.emailEnabled = false
        app.spf.edit().putBoolean("accept_prvicy", true).putBoolean("nfprm", true).apply()
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        waitFor("the sign-in button") { splash.sign_in_button.visible() }
        assertFalse(splash.sign_in_gmail.visible() || splash.sign_up_button.visible())
    }

    @Test
    fun signedInSessionOpensMain() {
        signIn()
        assertEquals(MainActivity::class.java.name, startUpTo().component!!.className)
    }

    @Test
    fun blockedUserGetsBlockedSheet() {
        // A blocked user makes the connect answer carry status -2, which must bring up the blocked
        // sheet.
        signIn().blocked = true
        Robolectric.buildActivity(Splash::class.java).setup()
        waitFor("the blocked sheet") { sheetTitle() == "User blocked" }
    }

    @Test
    fun newerVersionGetsUpdateSheet() {
        // A version of 25 in the connect answer, above the default of 24, must bring up the update
        // sheet.
        backend.versionCode = 25
        signIn()
        Robolectric.buildActivity(Splash::class.java).setup()
        waitFor("the update sheet") { sheetTitle() == "The App needs updating :" }
    }

    @Test
    fun serverErrorWithoutTextGetsRetrySheet() {
        // Every answer from backend.example becomes a 500 with an empty body, and Splash must then
        // offer the retry sheet.
        answerAll("backend.example", 500, "")
        app.spf.edit().putBoolean("accept_prvicy", true).putBoolean("nfprm", true).apply()
        Robolectric.buildActivity(Splash::class.java).setup()
        waitFor("the retry sheet") { sheetTitle() == "Server error :" }
    }

    /** Signs in through the Google button with the account the sign-in service hands back, up to MainActivity. */
    private fun googleSignIn(email: String, name: String?) {
        // An empty token and both flags set skip the disclosure and leave Splash on the sign-in
        // buttons.
        app.spf.edit().putString("token", "").putBoolean("accept_prvicy", true).putBoolean("nfprm", true).apply()
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        waitFor("the sign-in button") { splash.sign_in_button.visible() }
        splash.sign_in_button.performClick()
        // The button starts an activity for a result, and its intent is reused below to deliver
        // the answer.
        val started = shadowOf(splash).nextStartedActivityForResult

        // The ID token has three dot-separated parts whose middle part is base64url JSON; the
        // server decodes that part for the email it keys accounts on, while the outer parts carry
        // no data.
        val payload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"email":"$email","name":"Bo"}""".toByteArray())
        shadowOf(splash).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account("h.$payload.s", email, name)))

        // nextStartedActivity consumes each intent it returns, so the poll discards anything
        // started before MainActivity and keeps the last intent read.
        var next: Intent? = null
        waitFor("MainActivity") {
            next = shadowOf(splash).nextStartedActivity
            next?.component?.className == MainActivity::class.java.name
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun googleSignInReachesMainWithSessionStored() {
        googleSignIn("bo@example.com", "Bo")
        val user = backend.userByEmail("bo@example.com")
        // The stored user id must match the account the server created, and the stored token must
        // resolve to that same user.
        assertEquals(user.id, app.spf.getString("userid", ""))
        assertEquals(user, backend.userByToken(app.spf.getString("token", "")))
        // A second account without a display name must reach MainActivity as well.
        googleSignIn("nameless@example.com", null)
    }

    /** The account as the sign-in service hands it back. */
    private fun account(idToken: String, email: String, name: String?): GoogleSignInAccount {
        // Fields are written by number inside one object header, with the ID token, email and name
        // at 3, 4 and 5; for a null name, field 5 is not written, so the account has no name.
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, 3)
        SafeParcelWriter.writeString(parcel, 2, "42", false)
        SafeParcelWriter.writeString(parcel, 3, idToken, false)
        SafeParcelWriter.writeString(parcel, 4, email, false)
        if (name != null) SafeParcelWriter.writeString(parcel, 5, name, false)
        SafeParcelWriter.writeLong(parcel, 8, Long.MAX_VALUE / 2000)
        SafeParcelWriter.writeString(parcel, 9, "obfuscated", false)
        SafeParcelWriter.writeTypedList(parcel, 10, emptyList<com.google.android.gms.common.api.Scope>(), false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // The parcel is rewound so that CREATOR reads from the start of what was written, and it
        // is recycled once the account is built.
        parcel.setDataPosition(0)
        return GoogleSignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }
}
