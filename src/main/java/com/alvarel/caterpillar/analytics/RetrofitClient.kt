/*
 * Builds one Retrofit instance with a Gson converter and a default OkHttpClient, then produces
 * HoneyCombService implementations from it.
 */
package com.alvarel.caterpillar.analytics

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 创建 Retrofit 客户端
class RetrofitClient {
    /**
     * Built once during construction, so every service created by this client shares one
     * OkHttpClient.
     */
    private val retrofit: Retrofit = createRetrofit()

    private fun createRetrofit(): Retrofit {
        // 创建 OkHttpClient
        val okHttpClient = OkHttpClient.Builder().build()

        // 创建 Retrofit 实例
        return Retrofit.Builder()
            .baseUrl("https://hcmb.app/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    // 创建 API 服务接口的实现
    fun createService(): HoneyCombService {
        return retrofit.create(HoneyCombService::class.java)
    }
}
