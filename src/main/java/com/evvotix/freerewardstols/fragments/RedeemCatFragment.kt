/*
 * Shows reward categories in a two-column grid. It uses the list cached in Variables when that
 * list has entries, and otherwise fetches it through ServerCatMethods. A successful fetch stores
 * the categories, and any hit rows, back into Variables, so later views of this screen skip the
 * request. Both paths build a CategoryAdapter on the host MainActivity, hide the progress bar and
 * then call get_blance_inf. An empty result or a failure shows the no-data layout instead, and the
 * history button forwards to MainActivity.go_hits.
 */
package com.evvotix.freerewardstols.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaveno.josefhhanzon.Helper.Category
import com.quaveno.josefhhanzon.Helper.Offer
import com.quaveno.josefhhanzon.Helper.Variables
import com.quaveno.josefhhanzon.ServerCmethods.CatCallback
import com.quaveno.josefhhanzon.ServerCmethods.ServerCatMethods
import com.evvotix.freerewardstols.Adpters.CategoryAdapter
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.activities.MainActivity

class RedeemCatFragment : Fragment() {
    private lateinit var redeemCata: RecyclerView
    private lateinit var oma_no_data: LinearLayoutCompat
    private lateinit var progress_bar_cat: ProgressBar
    private lateinit var categories: List<Category>
    private lateinit var aervan_history: Button
    private lateinit var serverCatMethods: ServerCatMethods

    // Inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_redeem_cat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is captured once here, and the click listener uses that captured value later;
        // when the host is not a MainActivity, the tap does nothing.
        val hostActivity = activity as? MainActivity
        aervan_history = view.findViewById(R.id.aervan_history)
        aervan_history.setOnClickListener {
            if (hostActivity != null) {
                hostActivity.go_hits()
            }
        }
        progress_bar_cat = view.findViewById(R.id.progress_bar_cat)
        // The server helper is built from the host activity on each new view and is used only when
        // the cached list is empty.
        serverCatMethods = activity?.let { ServerCatMethods(it) }!!
       redeemCata = view.findViewById(R.id.redeemCat)
        oma_no_data = view.findViewById(R.id.oma_no_data)
        // Variables works as a cache shared across fragment instances, and an empty list is the
        // only signal that starts a fetch.
        categories = Variables.getCategories()
        if (categories.isEmpty()) {
            serverCatMethods.connectCatMethod(Apps.getInstance().getSpf(), object : CatCallback{
                override fun onSuccess(cat: List<Category>, hits: ArrayList<HashMap<String, String>>) {
                    Variables.setCategories(cat)
                    categories = cat
                    // Hits are stored only when non-empty, so an empty response leaves earlier hit
                    // data in place.
                    if (hits.isNotEmpty()) Variables.setHashData(hits)
                    Log.d("MASAS", "$hits")
                    // A successful response can still carry no categories, and that case shows the
                    // same no-data layout as onFailure.
                    if (categories.isNotEmpty()) {
                        // This runs when the callback arrives; if the fragment is no longer
                        // attached to a MainActivity by then, the cached list waits for the next view.
                        val mainActivity = activity as? MainActivity ?: return
                        val categoryAdapter = CategoryAdapter(mainActivity, categories)
                        val layoutManager = GridLayoutManager(mainActivity, 2)
                        redeemCata.setLayoutManager(layoutManager)
                        // Grid cells keep the RecyclerView's own size unchanged, so item updates
                        // do not trigger a re-measure of the list itself.
                        redeemCata.setHasFixedSize(true)
                        redeemCata.setAdapter(categoryAdapter)
                        categoryAdapter.notifyDataSetChanged()
                        progress_bar_cat.setVisibility(View.GONE)
                        mainActivity.get_blance_inf()
                    } else {
                        oma_no_data.setVisibility(View.VISIBLE)
                        progress_bar_cat.setVisibility(View.GONE)
                    }
                }

                override fun onFailure(error: String) {
                    oma_no_data.setVisibility(View.VISIBLE)
                    progress_bar_cat.setVisibility(View.GONE)
                }

            })
        } else {
            // This branch runs synchronously during view creation and casts the host directly,
            // unlike the callback, which rechecks the host when the data arrives.
            val mainActivity = activity as MainActivity
            val categoryAdapter = CategoryAdapter(mainActivity, categories)
            val layoutManager = GridLayoutManager(mainActivity, 2)
            redeemCata.setLayoutManager(layoutManager)
            redeemCata.setHasFixedSize(true)
            redeemCata.setAdapter(categoryAdapter)
            categoryAdapter.notifyDataSetChanged()
            progress_bar_cat.setVisibility(View.GONE)
            mainActivity.get_blance_inf()
        }
    }
    var offerwallList: ArrayList<Offer> = ArrayList()
}
