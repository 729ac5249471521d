/*
 * Routes cache reads and writes to one of two backends: the store given to initialize, for a fixed
 * set of secure resource keys, and an in-memory store for every other key. One shared instance
 * lives in the companion, and initialize must run before instance is read, or instance throws.
 * Entries are addressed by the resource key name plus an optional extra suffix.
 */
package com.meldenia.prescriptions.engine.cache

class CacheManager(private val store: CacheStore, private val inMemoryStore: InMemoryStore) {
    companion object {
        private val secureKeys = listOf(CacheResourceKey.USER_SESSION, CacheResourceKey.USER_PIN, CacheResourceKey.LOGIN_STATE, CacheResourceKey.CALENDAR_EVENT_IDS)
        private var sharedInstance: CacheManager? = null

        val instance: CacheManager
            get() = sharedInstance ?: throw Exception("Expected shared instance")

        /**
         * Calling this again replaces the shared instance, and the new one starts with a new,
         * empty in-memory store.
         */
        fun initialize(store: CacheStore): CacheManager {
            sharedInstance = CacheManager(store, InMemoryStore())
            return instance
        }
    }

    // Secure keys go to the persistent store, everything else stays in memory
    private fun storeFor(key: CacheResourceKey): CacheStore {
        return if (secureKeys.contains(key)) store else inMemoryStore
    }

    fun clear() {
        store.clear()
        inMemoryStore.clear()
    }

    fun remove(key: CacheResourceKey) {
        storeFor(key).remove(key.name)
    }

    operator fun <T : StaleableCacheable>get(key: CacheResourceKey, clazz: Class<T>, keyExtra: String? = null): T? {
        // A null or empty keyExtra gives just the name, such as USER_PIN. Otherwise the two are
        // joined with no separator, as in USER_PIN plus a suffix of 42 giving USER_PIN42, which
        // matches how InMemoryStore builds its keys.
        val cacheKey = keyExtra?.takeIf { it.isNotEmpty() }?.let { key.name + keyExtra } ?: "${key.name}"
        return storeFor(key).load(cacheKey, clazz)
    }

    fun put(cacheable: StaleableCacheable) {
        storeFor(cacheable.resourceKey).store(cacheable)
    }

    fun reset() {
        clear()
    }
}
