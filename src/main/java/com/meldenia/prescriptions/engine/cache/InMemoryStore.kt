/*
 * Keeps cache entries in a HashMap for the life of the object, keyed by resource key name plus any
 * key extra. Nothing is persisted.
 */
package com.meldenia.prescriptions.engine.cache

class InMemoryStore : CacheStore {
    private var entries = HashMap<String, StaleableCacheable>()
    override fun store(cacheable: StaleableCacheable) {
        val keyExtra = cacheable.keyExtra
        if (keyExtra.isNullOrEmpty()) {
            entries[cacheable.resourceKey.name] = cacheable
        } else {
            entries[cacheable.resourceKey.name + keyExtra] = cacheable
        }
    }

    override fun remove(key: String) {
        entries.remove(key)
    }

    /**
     * A missing key gives null from the map, and cast passes null through. An entry of another
     * type makes cast throw, which is caught here, so both cases yield null.
     */
    override fun <T : StaleableCacheable> load(key: String, clazz: Class<T>): T? {
        return try {
            clazz.cast(entries[key])
        } catch (e: Exception) {
            null
        }
    }

    override fun clear() {
        entries.clear()
    }
}
