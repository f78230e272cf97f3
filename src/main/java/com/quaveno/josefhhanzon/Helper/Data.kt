/*
 * Pairs the category list with the history item list in one value.
 */
package com.quaveno.josefhhanzon.Helper

data class Data(
    val cat: List<Category>,
    val hist: List<HistItem>,
)
