/*
 * Contract for a cache backend that stores entries and loads them by string key, checked against a
 * requested type.
 */
package com.meldenia.prescriptions.engine.cache

interface CacheStore {
    fun store(cacheable: StaleableCacheable)
    fun remove(key: String)
    fun <T : StaleableCacheable> load(key: String, clazz: Class<T>): T?
    fun clear()
}
