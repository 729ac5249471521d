/*
 * Stamps each intercepted OkHttp request with a bearer Authorization header from the given token,
 * replacing any existing one, then proceeds.
 */
package com.meldenia.prescriptions.engine.api

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val accessToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        request.header("Authorization", "Bearer $accessToken")

        return chain.proceed(request.build())
    }
}
