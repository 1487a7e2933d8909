/*
 * Builds the Retrofit ApiService. The base address is read from a system property on each call,
 * and one service is cached for each address, while all of them share one OkHttpClient.
 */
package com.renrarel.youjiang.net.netutils

import com.renrarel.youjiang.net.ApiService
import com.renrarel.youjiang.utils.LocalData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The backend's base address, ending in "/"
const val BASE_URL_PROPERTY = "youjiang.base.url"

private val mApiServices = HashMap<String, ApiService>()

/**
 * The interceptor checks the login flag on each request, so logging in or out changes the token
 * header without rebuilding the client.
 */
private val mOkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // 登录后每个请求都带上token
            if (LocalData.isLogin()) request.header("token", LocalData.token)
            chain.proceed(request.build())
        }
        .build()
}

fun getApiService(): ApiService {
    val baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/")
    // Retrofit's baseUrl rejects an address that does not end in "/".
    return mApiServices.getOrPut(baseUrl) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
