/*
 * Reports a success string with a RankItem list, or an error string.
 */
package com.quaveno.josefhhanzon.ServerCmethods

import com.quaveno.josefhhanzon.Models.RankItem

interface LederBordCallbocks {
    fun onSuccess(secsess:String,array:List<RankItem>)
    fun onFailure(error:String)
}
