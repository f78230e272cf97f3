/*
 * Shows a list of history entries as RecyclerView rows, turning each entry's completion code into
 * a status label with its own colour, icon, image and a tap that opens a dialog.
 * onCreateViewHolder inflates an acc_history row and wraps it in a ViewHolder that finds the row's
 * views once. onBindViewHolder then fills those views from the entry at the given position. The
 * list is only read, and getItemCount reports its size, so the row count follows whatever list the
 * adapter was built with.
 */
package com.evvotix.freerewardstols.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quaveno.josefhhanzon.Helper.HistItem
import com.evvotix.freerewardstols.R
import com.squareup.picasso.Picasso

class HitsAdapter(private val context: Context, private val items: List<HistItem>) : RecyclerView.Adapter<HitsAdapter.ViewHolder>() {

    /**
     * Looks up each view once when a row is created, so every later bind of a reused row works on
     * these references instead of searching the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var get_title: TextView = itemView.findViewById(R.id.get_title)
        val get_data: TextView = itemView.findViewById(R.id.get_data)
        val get_coins: TextView = itemView.findViewById(R.id.get_coins)
        val offer_images: ImageView = itemView.findViewById(R.id.offer_images)
        val verified: TextView = itemView.findViewById(R.id.verified)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.acc_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Cases are tried in order: 2 is Rejected, 1 is Complete, and any other code, such as 0 or
        // 5, falls through to Pending.
        when {
            item.is_completed == 2 -> {
                holder.verified.text = "Rejected"
                holder.verified.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                // Each branch sets a new listener, replacing the one a reused row kept from its
                // previous entry, so a tap always shows this entry's status.
                holder.verified.setOnClickListener {
                    showRewardDialog(context, "Rejected", item.message ?: "")
                }
                // A rejected row has no status icon, so a reused row drops the one it had.
                holder.verified.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Picasso shows the anim_loading placeholder until the bundled image is loaded
                // into the row's image view.
                Picasso.get().load(R.drawable.bad).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }
            item.is_completed == 1 -> {
                holder.verified.text = "Complete"
                holder.verified.setTextColor(ContextCompat.getColor(context, R.color.teal_500))
                holder.verified.setOnClickListener {
                    showRewardDialog(context, "Complete", "Payment was sent to your account")
                }
                val checkDrawable = ContextCompat.getDrawable(context, R.drawable.checked)
                // The icon is set only when the drawable resource resolves to a non-null value.
                checkDrawable?.let {
                    holder.verified.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                }
                Picasso.get().load(R.drawable.icon_menu_gft).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }
            else -> {
                holder.verified.text = "Pending"
                holder.verified.setTextColor(ContextCompat.getColor(context, R.color.purple_700))
                holder.verified.setOnClickListener {
                    showRewardDialog(context, "Pending", "You will receive your gift within several days")
                }
                val clockDrawable = ContextCompat.getDrawable(context, R.drawable.clock)
                clockDrawable?.let {
                    holder.verified.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                }
                Picasso.get().load(R.drawable.icon_menu_gft).placeholder(R.drawable.anim_loading).into(holder.offer_images)
            }
        }

        // The title is set after the status branch, so every status shows the entry's g_name.
        holder.get_title.text = item.g_name
    }

    override fun getItemCount(): Int = items.size

    private fun showRewardDialog(context: Context, title: String, note: String) {
        // Builds the status dialog with the AppDialogl3 theme. Its "ok" button dismisses it, and
        // being cancelable lets the back key close it as well.
        val builder = AlertDialog.Builder(context, R.style.AppDialogl3)
        builder.setPositiveButton("ok") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.setTitle(title)
        builder.setMessage(note)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
