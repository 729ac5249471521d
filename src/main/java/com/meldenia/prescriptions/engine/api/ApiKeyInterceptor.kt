/*
 * OkHttp interceptor that copies every outgoing request, adds an x-papi-key header with a fixed
 * value to the copy, and passes it down the chain.
 */
package com.meldenia.prescriptions.engine.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val apiKey = "YOUR_PAPI_KEY"
        val newRequest =
            chain.request().newBuilder().addHeader("x-papi-key", apiKey).build()

        return chain.proceed(newRequest)
    }
}
