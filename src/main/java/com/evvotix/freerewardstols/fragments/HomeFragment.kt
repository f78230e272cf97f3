/*
 * Inflates the home screen and finds its grid. It also holds two helpers: a routine that starts
 * the Adjoe SDK with the stored referral code and user id, and a list adapter that renders each
 * row's masked user id, network and points.
 */
package com.evvotix.freerewardstols.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.activities.MainActivity
import com.evvotix.freerewardstols.helpFun.Help
import io.adjoe.sdk.Adjoe
import io.adjoe.sdk.AdjoeInitialisationListener
import io.adjoe.sdk.AdjoeParams

class HomeFragment : Fragment() {

    private var gridView: GridView? = null
    private var inflater1: LayoutInflater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val mainActivity = activity as MainActivity
        inflater1 = LayoutInflater.from(context)
        gridView = v.findViewById(R.id.frag_main_listView)
        return v
    }

    private fun call_adjoe(
        channel: String,
        plase: String
    ) {
        val myParams: AdjoeParams = AdjoeParams.Builder()
            .setUaNetwork(Apps.getInstance().spf.getString("refcode", "")!!)
            .setUaChannel("offerwall")
            .setUaSubPublisherCleartext("")
            .setUaSubPublisherEncrypted("")
            .setPlacement("HomeFragment")
            .build()
        val adxOptions =
            Adjoe.Options()
                .setUserId(Apps.getInstance().userid)
                .setParams(myParams)

        // Both listener callbacks are empty, so neither success nor failure of initialisation
        // changes anything here.
        Adjoe.init(requireActivity(), "YOUR_ADJOE_SDK_HASH", adxOptions, object : AdjoeInitialisationListener {
            override fun onInitialisationFinished() {}

            override fun onInitialisationError(e: Exception) {}
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private class htAdapter(
        private val inflater: LayoutInflater,
        private val list: ArrayList<HashMap<String, String>>
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(i: Int): Any {
            return Any()
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
            var mview = view
            // A recycled row is reused as is and only a null convertView costs an inflate. Both
            // text views are rewritten below, so no old values remain.
            if (mview == null) {
                mview = inflater.inflate(R.layout.frag_main_lo_item, viewGroup, false)
            }
            // Mask the last four characters of the user id
            val user_id = list[index]["userid"]?.length?.minus(4)?.coerceAtLeast(0)
                ?.let { list[index]["userid"]?.replaceRange(it, list[index]["userid"]!!.length, "****").toString() }

            // Masking example: userid "123456789" has length 9, so the start is 5 and the text
            // becomes "12345****". For "abc" the start clamps to 0 and the whole id becomes
            // "****". With no "userid" key the result is null and the row reads "null from …".
            mview.findViewById<TextView>(R.id.frag_main_lo_item_nameView).setText(
                Help.html(
                    user_id.toString() + " from " + list[index]["network"]
                )
            )
            // A row with no "points" key passes null, which leaves the text view empty.
            mview.findViewById<TextView>(R.id.frag_main_lo_item_amtView).text = list[index]["points"]
            return mview
        }
    }
}
