/*
 * Pairs an integer status with a list of RankItem rank entries.
 */
package com.quaveno.josefhhanzon.Models

data class RankResponse(val status:Int, val rank: List<RankItem>)
