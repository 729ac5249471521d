/*
 * Holds the application's shared services, starts the libraries the app needs before they are
 * used, and reacts to sign-out for the whole process. Injection fills the lateinit fields.
 * onCreate then starts Firebase and WorkManager, publishes the instance, subscribes to deep links
 * and lifecycle events, and registers the sign-out listener. Static callers reach the engine
 * through requireEngineHolder, which needs onCreate to have set instance.
 */
package com.meldenia.prescriptions

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.meldenia.prescriptions.engine.EngineComponent
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository
import com.meldenia.prescriptions.engine.production.ProductionEngine
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.WelcomeActivity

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

    /**
     * The production engine seen through the narrower EngineComponent interface; reading it before
     * injection throws, because engine is lateinit.
     */
    val engineHolder: EngineComponent
        get() = engine

    override fun onCreate() {
        // On a device the manifest's FirebaseInitProvider starts FirebaseApp before onCreate, ahead of
        // injection; Robolectric runs no providers, so it is started here (a second call returns it).
        FirebaseApp.initializeApp(this)
        // Likewise WorkManager, which work-runtime's androidx.startup entry starts on a device (a no-op there).
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        super.onCreate()
        // Set before the listeners below, so requireEngineHolder works for any code they reach;
        // until this line runs, reading instance throws.
        instance = this
        // DeepLinkRepository is an AppsFlyer DeepLinkListener: it receives the links AppsFlyer resolves.
        AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener)
        // The app's ON_STOP/ON_START (ProcessLifecycleOwner, started by the manifest's startup entry)
        // reach AuthController: time in the background re-locks the session.
        ProcessLifecycleOwner.get().lifecycle.addObserver(authController)
        // A sign-out (auth listeners told false once no session is left) restarts at the landing screen.
        authController.addAuthListener(object : AuthController.AuthListener {
            override fun onAuthChanged(authorized: Boolean) {
                // Only a sign-out with no PIN set sends the user to the landing screen; a false
                // while a PIN is enabled is ignored here.
                if (authorized || authController.isPinEnabled()) return
                // NEW_TASK is required to start an activity from the application context, and
                // CLEAR_TASK drops the existing back stack so the signed-in screens cannot be
                // returned to.
                startActivity(Intent(this@BaseApplication, LandingActivity::class.java)
                    .putExtra("logout_reason", WelcomeActivity.LOGOUT_REASON.USER_TRIGGERED)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        })
    }

    companion object {
        /**
         * The private setter means only onCreate assigns it.
         */
        lateinit var instance: BaseApplication
            private set

        @JvmStatic
        fun requireEngineHolder(): EngineComponent = instance.engineHolder
    }
}
