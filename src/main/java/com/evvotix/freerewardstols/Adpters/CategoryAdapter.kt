package com.evvotix.freerewardstols.Adpters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quaveno.josefhhanzon.Helper.Category
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.activities.Selection
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * Shows categories as cards, each with a name and an image loaded by Picasso. A tap on a card
 * starts the Selection activity and passes that category's name, image, input description, input
 * type and item list as intent extras. The listener is set on every bind, so a reused card always
 * opens the category now shown in it.
 */
class CategoryAdapter(
    private val context: Context,
    private val categories: List<Category>
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryName: TextView = view.findViewById(R.id.txt_card_name)
        val cardview: CardView = view.findViewById(R.id.card_back)
        val image: ImageView = view.findViewById(R.id.img_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_getftcard_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.categoryName.text = category.name
        Picasso.get().load(category.image).placeholder(R.drawable.anim_loading).into(holder.image)

        holder.cardview.setOnClickListener {
            val intent = Intent(context, Selection::class.java).apply {
                putExtra("category_name", category.name)
                putExtra("category_image", category.image)
                putExtra("input_desc", category.input_desc)
                putExtra("input_type", category.input_type)
                // The items are copied into a java.util.ArrayList because
                // putParcelableArrayListExtra accepts only that type, and its elements must be
                // Parcelable.
                putParcelableArrayListExtra("category_items", ArrayList(category.items))
            }
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = categories.size
}
