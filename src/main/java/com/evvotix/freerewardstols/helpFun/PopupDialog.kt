/*
 * Fluent builder for a confirm dialog. The setters record the texts, the outside-tap behaviour and
 * the positive action in Builder. build hands the builder to a private PopupDialog, whose show
 * lays these values onto a decoratedDiag. The dialog is shown inside build and also returned to
 * the caller.
 */
package com.evvotix.freerewardstols.helpFun

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.evvotix.freerewardstols.R

/**
 * A question with OK and Cancel; build() shows it, and OK runs the positive action.
 */
class PopupDialog private constructor(private val builder: Builder) {

    class Builder(val context: Context) {
        var title = ""
        var message = ""
        var positiveText = "OK"
        var cancelableOnTouchOutside = true
        /**
         * The default action does nothing, so OK only closes the dialog unless OnPositiveClicked
         * sets an action.
         */
        var onPositive: () -> Unit = {}

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setPositiveBtnText(text: String) = apply { positiveText = text }
        fun setCancelableOnTouchOutside(cancelable: Boolean) = apply { cancelableOnTouchOutside = cancelable }
        fun OnPositiveClicked(action: () -> Unit) = apply { onPositive = action }
        fun build(): Dialog = PopupDialog(this).show()
    }

    private fun show(): Dialog {
        // context is cast to Activity, so the Builder must be created with an Activity.
        val dialog = Help.decoratedDiag(builder.context as android.app.Activity, R.layout.popup_dialog, 0.9f)
        dialog.setCanceledOnTouchOutside(builder.cancelableOnTouchOutside)
        dialog.findViewById<TextView>(R.id.pubsdk_alert_dialog_layout_title).text = builder.title
        dialog.findViewById<TextView>(R.id.pubsdk_alert_dialog_layout_message).text = builder.message
        val confirm = dialog.findViewById<Button>(R.id.pubsdk_alert_dialog_layout_confirm)
        confirm.text = builder.positiveText
        confirm.setOnClickListener {
            dialog.dismiss()
            builder.onPositive()
        }
        // Cancel closes the dialog without running the positive action.
        dialog.findViewById<Button>(R.id.cancelButton).setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
