/*
 * Holds one offer's strings, and only type is mutable after construction.
 */
package com.quaveno.josefhhanzon.Helper

data class Offer(
    val data: String,
    val name: String,
    var type: String,
    val title: String,
    val description: String,
    val network_image: String
)
