/*
 * Shows one gift category built from intent extras: its name, its image loaded by Picasso and its
 * items in a RecyclerView. Tapping a row passes its Item through the adapter's onPick callback to
 * askAccount. askAccount asks in a dialog for the account to pay to, with the hint and keyboard
 * taken from the input_desc and input_type extras. A non-empty account goes to redeem, which sends
 * the request through ServerCatMethods behind a loading dialog and then shows the server's reply.
 */
package com.evvotix.freerewardstols.activities

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.helpFun.Help
import com.quaveno.josefhhanzon.Helper.Item
import com.quaveno.josefhhanzon.ServerCmethods.Redeemlback
import com.quaveno.josefhhanzon.ServerCmethods.ServerCatMethods
import com.squareup.picasso.Picasso
import org.json.JSONObject

/**
 * One gift category: its items, and for the tapped item the account to pay to, then the redeem
 * request.
 */
class Selection : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)
        findViewById<TextView>(R.id.title).text = intent.getStringExtra("category_name")
        Picasso.get().load(intent.getStringExtra("category_image")).placeholder(R.drawable.anim_loading)
            .into(findViewById<ImageView>(R.id.img_card))
        findViewById<View>(R.id.image_back).setOnClickListener { finish() }
        // A missing category_items extra gives an empty list, so the screen shows no rows instead
        // of failing.
        val items: List<Item> = intent.getParcelableArrayListExtra("category_items") ?: emptyList()
        val list = findViewById<RecyclerView>(R.id.selection_recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ItemAdapter(items) { askAccount(it) }
    }

    private fun askAccount(item: Item) {
        val input = EditText(this)
        input.hint = intent.getStringExtra("input_desc")
        // input_type chooses the keyboard: email, phone and number get matching types, and any
        // other value, or none, falls back to plain text.
        input.inputType = when (intent.getStringExtra("input_type")) {
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "phone" -> InputType.TYPE_CLASS_PHONE
            "number" -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
        AlertDialog.Builder(this)
            .setTitle("${item.amount} - ${item.points}")
            .setView(input)
            .setPositiveButton(R.string.redeem) { _, _ ->
                val account = input.text.toString().trim()
                // A blank entry is trimmed to empty and does not redeem. The input_desc text is
                // shown as a toast instead, after the dialog has already closed.
                if (account.isEmpty()) {
                    Toast.makeText(this, intent.getStringExtra("input_desc"), Toast.LENGTH_LONG).show()
                } else {
                    redeem(account, item)
                }
            }
            .show()
    }

    private fun redeem(account: String, item: Item) {
        val loading = Help.loadingDiag(this)
        loading.show()
        // Sends the stored preferences from Apps with the trimmed account and the item id. The
        // loading dialog stays up until one of the callbacks runs.
        ServerCatMethods(this).redeem(Apps.getInstance().spf, account, item.id, object : Redeemlback {
            override fun onSuccess(response: String) {
                loading.dismiss()
                val json = JSONObject(response)
                // A status of 1 titles the result with the redeem text. Any other status, or a
                // missing one, which optInt reads as 0, gets the error title. In both cases the
                // server's message is the body.
                val title = if (json.optInt("status") == 1) getString(R.string.redeem) else getString(R.string.error_title)
                Help.showCustomAlertDialog(this@Selection, title, json.optString("message"), false)
            }

            override fun onFailure(error: String) {
                loading.dismiss()
                Toast.makeText(this@Selection, error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Adapter over a fixed list: each row shows the amount and the points and reports a tap
     * through onPick.
     */
    private class ItemAdapter(private val items: List<Item>, private val onPick: (Item) -> Unit) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val amount: TextView = view.findViewById(R.id.txt_paypal_price)
            val points: TextView = view.findViewById(R.id.get_coins)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.selection_item, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.amount.text = item.amount
            holder.points.text = item.points
            holder.itemView.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = items.size
    }
}
