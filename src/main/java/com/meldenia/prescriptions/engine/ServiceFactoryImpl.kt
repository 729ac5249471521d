/*
 * Builds API service objects on three OkHttp clients derived from one base client, which adds the
 * API key interceptor to every call. Each create call builds a fresh Retrofit instance. The
 * environment, and for signed-in calls the session token, are therefore fixed when the service is
 * created, not when a request is sent.
 */
package com.meldenia.prescriptions.engine

import android.content.Context
import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.engine.api.ApiKeyInterceptor
import com.meldenia.prescriptions.engine.api.AuthInterceptor
import com.meldenia.prescriptions.engine.api.Authenticator
import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.ui.util.ScreenState
import okhttp3.OkHttpClient
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit with Gson (the generated client's Serializer) over OkHttp, against the base URL of the
 * environment selected at the time of each call. The authenticated client carries the session's
 * access token as a bearer token and refreshes it on 401 through [Authenticator].
 */
class ServiceFactoryImpl(
    private val applicationContext: Context,
    private val preferenceRepository: ScreenState,
    private val sessionStore: SessionStore,
    private val environmentHolder: EnvironmentHolder,
) : ServiceFactory {

    /**
     * Lazy, so BaseApplication.instance is read on first use rather than when this class is
     * constructed (the auth controller itself needs this factory).
     */
    private val authenticator by lazy {
        Authenticator(applicationContext, sessionStore, BaseApplication.instance.authController)
    }

    /**
     * Lazy and shared: newBuilder copies its interceptors to the derived clients and shares its
     * connection pool and threads with them.
     */
    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor())
            .build()
    }

    override fun <T> createService(service: Class<T>): T = retrofit(baseClient).create(service)

    /**
     * With redirects turned off, a 302 comes back as the response itself, so its status and
     * headers reach the caller instead of being followed by OkHttp.
     */
    override fun <T> createService2(service: Class<T>): T =
        retrofit(
            baseClient.newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
        ).create(service)

    override fun <T> createServiceAsync(service: Class<T>): T {
        val builder = baseClient.newBuilder().authenticator(authenticator)
        // The token is copied into the interceptor at this point. With no session, no bearer
        // header is added, but the authenticator stays attached in both cases.
        sessionStore.getSession()?.let { builder.addInterceptor(AuthInterceptor(it.accessToken)) }
        return retrofit(builder.build()).create(service)
    }

    /**
     * Reads environmentHolder on every call, so a service built before an environment switch keeps
     * the old base URL.
     */
    private fun retrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(environmentHolder.environment.baseURL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Serializer.gson))
            .build()
}
