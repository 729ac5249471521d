/*
 * Caches the login flow's current step under the login state key; expirationTime comes from
 * maxExpiry() and is computed once at construction.
 */
package com.meldenia.prescriptions.model.cache

import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.cache.StaleableCacheable

class LoginState(val state: State) : StaleableCacheable() {
    override val resourceKey: CacheResourceKey
        get() = CacheResourceKey.LOGIN_STATE
    override val expirationTime: Long = maxExpiry()

    enum class State { AWAITING_PHONE }
}
