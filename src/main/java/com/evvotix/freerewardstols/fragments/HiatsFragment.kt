/*
 * Lists the user's history entries from Variables.getHashData(), turning each string map into a
 * HistItem for HitsAdapter. When there are no entries, it shows the empty_data layout and hides
 * the list instead.
 */
package com.evvotix.freerewardstols.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaveno.josefhhanzon.Helper.HistItem
import com.quaveno.josefhhanzon.Helper.Variables
import com.evvotix.freerewardstols.Adapters.HitsAdapter
import com.evvotix.freerewardstols.R

class HiatsFragment : Fragment() {

    var hitsView: RecyclerView? = null
    var no_data: LinearLayout? = null
    var userHitsMap = ArrayList<HashMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_hiats, container, false)
        hitsView = v.findViewById(R.id.hits_rV)
        no_data = v.findViewById(R.id.empty_data)

        userHitsMap = Variables.getHashData()
        val mResultList = ArrayList<HistItem>()
        if (userHitsMap.isNotEmpty()) {
            for (map in userHitsMap) {
                // Missing or bad values fall back to defaults: a map with no "name" gives "", and
                // an "isCompleted" that is absent or reads "yes" fails toIntOrNull and gives 0.
                val item = HistItem(
                    map["name"] ?: "",
                    map["isCompleted"]?.toIntOrNull() ?: 0,
                    map["message"] ?: ""
                )
                mResultList.add(item)
            }
            hitsView?.layoutManager = LinearLayoutManager(requireActivity())
            hitsView?.adapter = HitsAdapter(requireActivity(), mResultList)
        } else {
            // These !! throw if fragment_hiats lacks the empty_data or hits_rV id, since
            // findViewById then returned null.
            no_data!!.visibility = View.VISIBLE
            hitsView!!.visibility = View.GONE
        }
        return v
    }


}
