package com.meldenia.prescriptions

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.meldenia.prescriptions.engine.EngineComponent
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository
import com.meldenia.prescriptions.engine.production.ProductionEngine
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository

/**
 * The application's fields are written by ApplicationInjector while CoopApplicationBase injects,
 * which happens before this onCreate runs.
 */
abstract class BaseApplication : Application() {
    lateinit var analyticsProvider: AnalyticsProvider
    lateinit var authController: AuthController
    lateinit var deepLinkListener: DeepLinkRepository
    lateinit var engine: ProductionEngine
    lateinit var featureFlagRepository: FeatureFlagRepository

    val engineHolder: EngineComponent
        get() = engine

    override fun onCreate() {
        // On a device the manifest's FirebaseInitProvider starts FirebaseApp before onCreate, ahead of
        // injection; Robolectric runs no providers, so it is started here (a second call returns it).
        FirebaseApp.initializeApp(this)
        super.onCreate()
        instance = this
        // DeepLinkRepository is an AppsFlyer DeepLinkListener: it receives the links AppsFlyer resolves.
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener)
    }

    companion object {
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun requireEngineHolder(): EngineComponent = instance.engineHolder
    }
}
