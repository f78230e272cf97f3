package com.evvotix.freerewardstols

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evvotix.freerewardstols.activities.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun firstRunShowsDisclosureAndAcceptIsStored() {
        val app = RuntimeEnvironment.getApplication() as Apps
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Splash::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(Splash::class.java, Intent(launch)).setup()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Disclosure :", sheet.findViewById<TextView>(R.id.title).text.toString())

        sheet.findViewById<TextView>(R.id.btn_agree).performClick()
        assertTrue(app.spf.getBoolean("accept_prvicy", false))
    }
}
