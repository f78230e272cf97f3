/*
 * Holds one rank entry as six fields: three Int values and three String values.
 */
package com.quaveno.josefhhanzon.Models

data class RankItem(
    val p: Int,
    val y: String,
    val a: String,
    val n: String,
    val s: Int,
    val r: Int
)
