/*
 * start() waits until Splash settles, then draws its window and any showing dialog onto one
 * bitmap, and gathers each visible non-blank text through the recursive texts().
 */
package com.evvotix.freerewardstols

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvotix.freerewardstols.activities.Splash
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): launches the launcher activity against the backend stand-in, lets
 * start-up run, prints the texts on screen and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Start-up counts as settled once splash.pb is no longer VISIBLE or any dialog exists.
        waitFor("start-up") { splash.pb.visibility != View.VISIBLE || ShadowDialog.getLatestDialog() != null }
        val screen = splash.window.decorView
        // The bitmap takes the decor view's laid-out size, and a dialog drawn later shares the
        // same canvas.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val texts = texts(screen)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            it.draw(canvas)
            texts += texts(it)
        }
        texts.forEach { println("screen: $it") }
        // The path is relative to the working directory, whose target folder must already exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: written to target/start-screen.png")
    }

    /**
     * An invisible view cuts off its whole subtree; a TextView, Button included, gives its text
     * unless blank; other views give nothing.
     */
    private fun texts(view: View): MutableList<String> = when {
        view.visibility != View.VISIBLE -> mutableListOf()
        view is TextView -> mutableListOf(view.text.toString()).filter { it.isNotBlank() }.toMutableList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }.toMutableList()
        else -> mutableListOf()
    }
}
