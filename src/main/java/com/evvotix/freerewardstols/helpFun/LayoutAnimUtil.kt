/*
 * Builds the item animation that Help.listAnimate attaches to a RecyclerView.
 */
package com.evvotix.freerewardstols.helpFun

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

/**
 * The items of a list fade and slide in one after another.
 */
object LayoutAnimUtil {
    @JvmStatic
    fun createLayoutAnimationController(context: Context?): LayoutAnimationController {
        val set = AnimationSet(true)
        set.addAnimation(AlphaAnimation(0f, 1f))
        // Each item starts 60 pixels lower and fades in while it moves up, over 300 ms.
        set.addAnimation(TranslateAnimation(0f, 0f, 60f, 0f))
        set.duration = 300
        // Each item starts 0.15 of the duration, 45 ms, after the one before it.
        return LayoutAnimationController(set, 0.15f)
    }
}
