/*
 * Keeps a pool of ad networks and, on each showAd call, shows an ad from one picked uniformly at
 * random.
 */
package com.evvotix.freerewardstols.helpFun

import java.util.Random

class AdManager {
    private val adNetworks = mutableListOf<AdNetwork>()
    // 广告网络池
    private val random = Random()  // 随机数生成器，用于选择广告网络

    // 添加广告网络
    fun addAdNetwork(adNetwork: AdNetwork) {
        adNetworks.add(adNetwork)
    }

    // 随机选择一个广告网络并展示广告
    fun showAd() {
        // This check is needed because nextInt throws when its bound is zero.
        if (adNetworks.isEmpty()) {
            println("No ad networks available.")
            return
        }
        // 从广告网络池中随机选择一个广告网络
        val randomIndex = random.nextInt(adNetworks.size)
        val selectedAdNetwork = adNetworks[randomIndex]

        // 展示广告
        selectedAdNetwork.displayAd()
    }
}
