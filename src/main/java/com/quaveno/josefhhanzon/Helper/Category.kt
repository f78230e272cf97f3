/*
 * Holds one category's name, image, input description, input type and its items.
 */
package com.quaveno.josefhhanzon.Helper

data class Category(
    val input_desc: String,
    val input_type: String,
    val name: String,
    val image: String,
    val items: List<Item>
)
