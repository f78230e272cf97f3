/*
 * Delivers a category list and history maps keyed name, message and isCompleted, or an error
 * string.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import com.quaveno.josefhhanzon.Helper.Category

interface CatCallback {
    fun onSuccess(cat: List<Category>, hits: ArrayList<HashMap<String, String>>)
    fun onFailure(error: String)
}
