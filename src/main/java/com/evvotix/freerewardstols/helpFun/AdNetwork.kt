/*
 * Contract that each ad network implements to show its ad.
 */
package com.evvotix.freerewardstols.helpFun

interface AdNetwork {
    fun displayAd()  // 这个方法将被每个广告网络类实现
}
