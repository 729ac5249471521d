/*
 * Builds the engine's shared pieces by holding the given auth controller and Intercom client. On
 * construction it prepares local storage and installs the cache store, then starts Intercom.
 */
package com.meldenia.prescriptions.engine.production

import android.content.Context

import com.meldenia.prescriptions.engine.EngineComponent
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.InMemoryStore
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.utils.getCoopCacheDir

class ProductionEngine(
    applicationContext: Context,
    authController: AuthController,
    intercomAPI: IntercomApi
) : EngineComponent {

    private val context = applicationContext
    override val authController: AuthController = authController
    override val intercomManager: IntercomApi = intercomAPI

    init {
        initStorage()
        // Intercom starts only after the directories and CacheManager are set up.
        intercomAPI.start()
    }

    /**
     * Missing cache and files directories are created, and CacheManager is given a new in-memory
     * store.
     */
    private fun initStorage() {
        val cacheDir = getCoopCacheDir(context)
        val dataDir = context.filesDir
        if (!cacheDir.exists()) { cacheDir.mkdirs() }
        if (!dataDir.exists()) { dataDir.mkdirs() }
        CacheManager.initialize(InMemoryStore())
    }
}
