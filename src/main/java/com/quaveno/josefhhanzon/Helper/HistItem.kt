/*
 * Holds one history entry: a name, an is_completed integer and a message.
 */
package com.quaveno.josefhhanzon.Helper

data class HistItem(
    val g_name: String,
    val is_completed: Int,
    val message: String
)
