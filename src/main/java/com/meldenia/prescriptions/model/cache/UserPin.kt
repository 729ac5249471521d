/*
 * Caches a PIN under the user pin key; its expiry is fixed at construction, one hour after the
 * object is created.
 */
package com.meldenia.prescriptions.model.cache

import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.cache.StaleableCacheable
import java.time.Duration

class UserPin(val pin: String) : StaleableCacheable() {
    override val resourceKey: CacheResourceKey
        get() = CacheResourceKey.USER_PIN
    override val expirationTime: Long = expiryAfter(Duration.ofHours(1))
}
