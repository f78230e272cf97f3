/*
 * Builds a two-column grid of offerwall offers from the JSON held under "offers" in
 * BaseActivity.dataMap2. Each view creation empties offerwallList, then parses the
 * "offerwall_sdk", "offerwall_web" and "offerwall_cpv" arrays, in that order, into Offer objects
 * tagged with their source, and drops some offers by title. The result is passed to Variables, but
 * the grid is filled from Variables.getOfferwallList2() rather than the local list. So when
 * parsing yields nothing, no setter call is made and the grid shows whatever that getter returns.
 */
package com.evvotix.freerewardstols.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaveno.josefhhanzon.Helper.Offer
import com.quaveno.josefhhanzon.Helper.Variables
import com.evvotix.freerewardstols.Adpters.OWAdapter
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.activities.BaseActivity
import com.evvotix.freerewardstols.helpFun.LayoutAnimUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

class AllOffersFragment : Fragment() {
    var offerwallList: ArrayList<Offer> = ArrayList()
    var offerwallList2 = ArrayList<Offer>()

    var list = ArrayList<HashMap<String, String>>()
    private lateinit var ow_wall_all: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.all_offers, container, false)
        ow_wall_all = v.findViewById(R.id.ow_wall_all)

        val gson = Gson()
        // The fragment outlives its view, so a view made again parses into an empty list.
        offerwallList.clear()
        // The map value goes through toString(), so a missing "offers" key gives the text "null",
        // which is not empty and reaches the parser; a result that is not an object is caught below.
        if (!BaseActivity.dataMap2["offers"].toString().isEmpty()) {
            val jsonString = BaseActivity.dataMap2["offers"].toString()
            try {
                // Parsing stops at the first bad element, but offers added before it stay in the
                // list, because the catch blocks below do not clear it.
                val jsonObject = JsonParser.parseString(jsonString).asJsonObject

                // Handle "offerwall_sdk" array
                if (jsonObject.has("offerwall_sdk")) {
                    for (element in jsonObject.getAsJsonArray("offerwall_sdk")) {
                        val offer = gson.fromJson(element, Offer::class.java)
                        // The tag is set after Gson fills the object, so it replaces any "type"
                        // value carried by the JSON element.
                        offer.type = "sdk"
                        offerwallList.add(offer)
                    }
                }

                // Handle "offerwall_web" array
                if (jsonObject.has("offerwall_web")) {
                    for (element in jsonObject.getAsJsonArray("offerwall_web")) {
                        val offer = gson.fromJson(element, Offer::class.java)
                        offer.type = "web"
                        offerwallList.add(offer)
                    }
                }

                // Handle "offerwall_cpv" array
                if (jsonObject.has("offerwall_cpv")) {
                    for (element in jsonObject.getAsJsonArray("offerwall_cpv")) {
                        val offer = gson.fromJson(element, Offer::class.java)
                        offer.type = "cpv"
                        offerwallList.add(offer)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Malformed offers data is ignored
            } catch (e: IllegalStateException) {
                // So is offers data that is not an object
            }
        }

        if (offerwallList.isNotEmpty()) {
            // Both filters match anywhere in the title and ignore case, so "Mobile GAMES" and
            // "IronSrc Wall" are both removed.
            offerwallList.removeIf { offer -> offer.title.contains("ironsrc", ignoreCase = true) }
            offerwallList.removeIf { offer -> offer.title.contains("game", ignoreCase = true) }
            // The emptiness check runs before the filters, so if they remove every offer the now
            // empty list is still passed on.
            Variables.setOfferwallList2(offerwallList)
        }

        // When this is empty, the RecyclerView gets no layout manager or adapter and stays blank.
        if (Variables.getOfferwallList2().isNotEmpty()) {
            val layoutManager = GridLayoutManager(activity, 2)
            val adapter = OWAdapter(activity, Variables.getOfferwallList2())
            ow_wall_all.layoutManager = layoutManager
            ow_wall_all.adapter = adapter

            // The controller is attached after the adapter, so the items run the animation when
            // the grid is next laid out.
            val controller = LayoutAnimUtil.createLayoutAnimationController(activity)
            ow_wall_all.layoutAnimation = controller
        }

        return v
    }
}
