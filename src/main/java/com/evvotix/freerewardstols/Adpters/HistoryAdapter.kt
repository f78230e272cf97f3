package com.evvotix.freerewardstols.Adpters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.models.HistoryItem
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a mixed history list in which entries whose type contains "redeem" appear as redemptions
 * and all others as earnings. Redemptions map their completion code to Rejected, Complete or
 * Pending, each with its own colour, icon, image and tap dialog, and they take their title from
 * g_name. Earnings clear the status label, icon and tap, use the network as the title, and show a
 * history icon. Both kinds show the points with a "+" prefix and a date converted from seconds and
 * formatted for display.
 */
class HistoryAdapter(private val context: Context, private val items: List<HistoryItem>) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var get_title: TextView = itemView.findViewById(R.id.get_title)
        val get_data: TextView = itemView.findViewById(R.id.get_data)
        val get_coins: TextView = itemView.findViewById(R.id.get_coins)
        val offer_images: ImageView = itemView.findViewById(R.id.offer_images)
        val verified: TextView = itemView.findViewById(R.id.verified)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.acc_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The match is a case-sensitive substring test, so a type such as "redeem_card" counts as
        // a redemption while "Redeem" does not.
        if (item.type.contains("redeem"))
        {
            // The order is 2 for Rejected, then 1 for Complete, and any other code falls to
            // Pending.
            if (item.is_completed == 2) {
                holder.verified.setText("Rejected")
                holder.verified.setTextColor(context.resources.getColor(R.color.colorRed))
                // A null note opens the dialog with an empty body.
                holder.verified.setOnClickListener {
                    showRewardDialog(
                        context,
                        "Rejected",
                        item.note ?: ""
                    )
                }
                // A rejected row has no status icon, so a reused row drops the one it had.
                holder.verified.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                Picasso.get().load(R.drawable.bad).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }
            else if (item.is_completed == 1) {
                holder.verified.setText("Complete")
                holder.verified.setTextColor(context.resources.getColor(R.color.teal_500))
                holder.verified.setOnClickListener {
                    showRewardDialog(context,  "Complete", "payment was send to your account")
                }

                val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.checked)
                // The icon is set only when the drawable resolves to a non-null value.
                if (drawable != null) {
                    holder.verified.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                Picasso.get().load(R.drawable.icon_menu_gft).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }
            else {
                holder.verified.setText("Pending")
                holder.verified.setTextColor(context.resources.getColor(R.color.purple_700))
                holder.verified.setOnClickListener {
                    showRewardDialog(
                        context,
                        "Pending",
                        "You will receive your gift within several days"
                    )
                }

                val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.clock)
                if (drawable != null) {
                    holder.verified.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                Picasso.get().load(R.drawable.icon_menu_gft).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }

            // Redemptions are titled by g_name, whereas earnings are titled by network in the
            // other branch.
            holder.get_title.setText(item.g_name)
            // Points are shown with a leading plus, so 50 becomes "+50".
            holder.get_coins.text = "+"+item.points
        }
        else {
            // An earning has no status: a reused row drops the label, icon and tap of a redemption.
            holder.verified.text = ""
            holder.verified.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.verified.setOnClickListener(null)
            holder.get_coins.text = "+"+item.points
            holder.get_title.setText(item.network)
            // For earnings, the income drawable serves as the placeholder while ic_history_24
            // loads.
            Picasso.get().load(R.drawable.ic_history_24).placeholder(R.drawable.income).into(holder.offer_images)
        }
        // The stored date is treated as seconds since the epoch and multiplied into the
        // milliseconds that Date expects, so 60 becomes 60000.
        val dateInMillis = item.date*1000
        val date = Date(dateInMillis)
        // A fresh formatter is made on every bind. It uses a 24-hour clock and the device's
        // default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formattedDate = dateFormat.format(date)

        holder.get_data.text = formattedDate
    }

    override fun getItemCount(): Int = items.size
    /**
     * Shows a themed dialog with the given title and note, closed by its "ok" button or the back
     * key.
     */
    private fun showRewardDialog(context: Context, title: String, note: String) {
        val builder = AlertDialog.Builder(context, R.style.AppDialogl3)
        builder.setPositiveButton("ok") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.setTitle(title)
        builder.setMessage(note)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
