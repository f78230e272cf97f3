/*
 * Builds the invite welcome dialog with decoratedDiag, fills in the title, message and points, and
 * shows it.
 */
package com.evvotix.freerewardstols.helpFun

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evvotix.freerewardstols.R

object InviteDialogUtil {
    /**
     * Shows the server's message; onOk runs when the user closes it with the button.
     */
    @JvmStatic
    fun showSignUpNowToCollectPopup(title: String, message: String, points: String, onOk: () -> Unit, activity: Activity) {
        // The dialog takes 90 percent of the screen width.
        val dialog = Help.decoratedDiag(activity, R.layout.dialog_invite_welcome, 0.9f)
        dialog.findViewById<TextView>(R.id.invite_welcome_title).text = title
        dialog.findViewById<TextView>(R.id.invite_welcome_msg).text = message
        val pointsView = dialog.findViewById<TextView>(R.id.invite_welcome_points)
        pointsView.text = points
        // An empty points string hides the points line instead of showing a blank one.
        pointsView.visibility = if (points.isEmpty()) View.GONE else View.VISIBLE
        dialog.findViewById<View>(R.id.invite_welcome_btn_ok).setOnClickListener {
            dialog.dismiss()
            onOk()
        }
        dialog.show()
    }
}
