/*
 * Returns the shared CacheManager, which throws unless CacheManager.initialize has already run.
 */
package com.meldenia.prescriptions.engine.cache

class CacheProvider {
    fun getCacheManager(): CacheManager = CacheManager.instance
}
