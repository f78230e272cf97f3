/*
 * Gathers dialog builders and view helpers. Everything except showBottomDialog sits in the
 * companion object with JvmStatic, so Java callers can use it directly. loadingDiag and
 * decoratedDiag return dialogs for the caller to show, while showCustomAlertDialog and
 * showBottomDialog show theirs at once. getNotificationList reads the same notificationList array
 * that PushService appends to.
 */
package com.evvotix.freerewardstols.helpFun

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.Sdk.pollfish
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray

/**
 * Dialogs and small view helpers shared by the screens.
 */
class Help {

    /**
     * A sheet that cannot be dismissed by the user: its one button closes it and runs action.
     */
    fun showBottomDialog(context: Context, action: () -> Unit, title: String, message: String) {
        val sheet = BottomSheetDialog(context)
        sheet.setContentView(R.layout.bottomsheetlayout)
        sheet.setCancelable(false)
        // The text views are looked up with safe calls, so a layout without them leaves those
        // texts unset instead of crashing.
        sheet.findViewById<TextView>(R.id.title)?.text = title
        sheet.findViewById<TextView>(R.id.descrption)?.text = message
        sheet.findViewById<Button>(R.id.btn_agree)?.setOnClickListener {
            sheet.dismiss()
            action()
        }
        sheet.show()
    }

    companion object {
        @JvmStatic
        fun loadingDiag(context: Context): Dialog {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_loading)
            // A transparent window background leaves only the layout's own drawing visible around
            // the loading view.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        /**
         * The dialog takes widthShare of the screen width; the caller shows it.
         */
        @JvmStatic
        fun decoratedDiag(activity: Activity, layout: Int, widthShare: Float): Dialog {
            val dialog = Dialog(activity)
            dialog.setContentView(layout)
            // The width is a share of the screen width: 0.9 on a 1080 pixel wide screen gives 972
            // pixels. The height wraps the content.
            val width = (activity.resources.displayMetrics.widthPixels * widthShare).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            return dialog
        }

        @JvmStatic
        fun showMessage(context: Context, msg: String, finish: Boolean) {
            pollfish.showMessage(context, msg, finish)
        }

        @JvmStatic
        fun showCustomAlertDialog(activity: Activity, title: String?, msg: String?, finish: Boolean) {
            AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    // With finish set, pressing Ok also ends the activity that owns the dialog.
                    if (finish) activity.finish()
                }.show()
        }

        /**
         * The badge shows how many notifications are stored, and hides when there are none.
         */
        @JvmStatic
        fun getNotificationList(activity: Activity, countView: TextView, bellView: View) {
            val stored = Apps.getInstance().spf.getString("notificationList", null)
            // A missing list counts as zero. Otherwise the count is the length of the JSON array,
            // so three stored messages show 3.
            val count = if (stored == null) 0 else JSONArray(stored).length()
            countView.text = count.toString()
            countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun listAnimate(layoutManager: LinearLayoutManager, recyclerView: RecyclerView) {
            // Sets the fade-and-slide controller and schedules it, so the animation plays on the
            // list's next layout.
            recyclerView.layoutAnimation = LayoutAnimUtil.createLayoutAnimationController(recyclerView.context)
            recyclerView.scheduleLayoutAnimation()
        }

        @JvmStatic
        fun html(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }
}
