/*
 * Serializable cache entry with a resource key and an expiration time.
 */
package com.meldenia.prescriptions.engine.cache

import java.io.Serializable

interface Cacheable: Serializable {
    val resourceKey: CacheResourceKey
    val expirationTime: Long
}
