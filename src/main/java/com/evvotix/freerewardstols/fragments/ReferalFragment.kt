/*
 * Builds the referral screen: a blurb with bolded phrases, the user's referral link, a share
 * button, and referral totals loaded from the server. The link is formed in three places by
 * appending Apps.getInstance().userid to the same prefix, so the shown text, the copied value and
 * the shared message match. Totals come from InfoAccount.GET_FEED with the "ref_cont" key and fill
 * two TextViews only when the callback reports code 1. The companion helpers take any Context, so
 * they work without a fragment instance.
 */
package com.evvotix.freerewardstols.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.quaveno.josefhhanzon.ApiMethods.RegCall
import com.quaveno.josefhhanzon.ServerCmethods.InfoAccount
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import org.json.JSONObject

class ReferalFragment : Fragment() {
    private var balanceTextView: TextView? = null
    private lateinit var balanceTextView2: TextView
    private lateinit var get_titals_rafer:TextView
    private lateinit var image_exite2:TextView
    private lateinit var get_titals_coins:TextView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.referal, container, false)
        val bonos: TextView = rootView.findViewById(R.id.bonos)
        balanceTextView2 = rootView.findViewById(R.id.balanceTextView2)
        get_titals_rafer = rootView.findViewById(R.id.get_titals_rafer)
        get_titals_coins = rootView.findViewById(R.id.get_titals_coins)


        // The bold ranges below are found by searching this exact text, so any edit must keep both
        // phrases "50 coins" and "make account" word for word.
        val originalText = "Get a 50 coins  reward commission and your \n when your friend make account in our app"

        // "Get a " is six characters, so start is 6 and the first bold span covers indexes 6 to
        // 14.
        val start = originalText.indexOf("50 coins")

        val end = originalText.indexOf("make account")

        val spannable = SpannableString(originalText)


        // Apply a StyleSpan to make the text bold
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + "50 coins".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Counting through the blurb, including the embedded newline, end is 62, so this span
        // covers 62 to 74; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning
        // bold.
        spannable.setSpan(StyleSpan(Typeface.BOLD), end, end + "make account".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the spannable text to the TextView
        bonos.setText(spannable)

        // The link is shown as plain text, and tapping it copies the same string rather than
        // opening it.
        balanceTextView2.setText("https://referral-host.example/ref/?refcode="+ Apps.getInstance().userid)
        balanceTextView2.setOnClickListener {
            copytoClipBoard(requireActivity(),"https://referral-host.example/ref/?refcode="+Apps.getInstance().userid)
            Toast.makeText(requireActivity(), "your link is coppid", Toast.LENGTH_SHORT).show()
        }

        image_exite2 = rootView.findViewById(R.id.image_exite2)
        image_exite2.setOnClickListener {
            shareApplication(requireActivity())
        }
        // The request runs each time the view is created, and its callback writes into the
        // TextViews found in this view.
        InfoAccount.GET_FEED(requireActivity(), "ref_cont", Apps.getInstance().spf,object : RegCall{
            override fun onSuccess(respons: String, code: Int) {
                // Only code 1 updates the totals; other codes, and the empty onErorr, leave the
                // labels as the layout set them.
                if (code ==1) {
                    var jsonObject = JSONObject(respons)
                    jsonObject.getInt("status")
                    val total_clumon = jsonObject.getInt("total_clumon")
                    // Both counts are read as ints and shown with a leading space, so a
                    // total_earning of 120 appears as " 120 coins".
                    val total_earning = jsonObject.getInt("total_earning")
                    get_titals_rafer.setText(" "+total_clumon.toString())
                    get_titals_coins.setText(" "+total_earning.toString() + " coins")
                }
            }

            override fun onErorr(error: String, errorcode: Int) {
            }

        })
        return rootView
    }

    companion object {
        /**
         * Writes the text as the primary clip, under the label "label", replacing whatever the
         * clipboard held before.
         */
        fun copytoClipBoard(ctx: Context, data: String) {
            // copy data to clip
            val cb =
                ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", data)
            cb.setPrimaryClip(clip)
        }

        fun shareApplication(ctx: Context) {
            try {
                // A plain-text send intent wrapped in a chooser, so the user picks the target app
                // each time; the chooser title comes from R.string.choose_one.
                val appLinkIntent = Intent(Intent.ACTION_SEND)
                appLinkIntent.type = "text/plain"
                appLinkIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name))
                val appLinkMessage = "I use this App to make Money by playing and make servay \n\n" + "https://referral-host.example/ref/?refcode=" + Apps.getInstance().userid
                appLinkIntent.putExtra(Intent.EXTRA_TEXT, appLinkMessage)
                // Any exception from building or starting the intent is caught and dropped, so a
                // failed share shows nothing to the user.
                ctx.startActivity(Intent.createChooser(appLinkIntent, ctx.getString(R.string.choose_one)))
            } catch (ignored: Exception) {
            }
        }
    }
}
