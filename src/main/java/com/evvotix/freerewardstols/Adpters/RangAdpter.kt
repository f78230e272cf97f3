package com.evvotix.freerewardstols.Adpters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaveno.josefhhanzon.Models.RankItem
import com.evvotix.freerewardstols.R

/**
 * Shows a ranking list with one item_user row per RankItem, writing its n field as the name and
 * its y field after a "Profit: " prefix. onBindViewHolder hands the entry at each position to
 * ViewHolder.bind, which looks up both text views on every call instead of caching them.
 */
class RangAdpter(private val userList: List<RankItem>) :
    RecyclerView.Adapter<RangAdpter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int = userList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(user: RankItem) {
            itemView.findViewById<TextView>(R.id.usernameTextView).text = user.n
            // The string template converts y to text, so a y of 12 shows as "Profit: 12".
            itemView.findViewById<TextView>(R.id.profitTextView).text = "Profit: ${user.y}"
        }
    }
}
