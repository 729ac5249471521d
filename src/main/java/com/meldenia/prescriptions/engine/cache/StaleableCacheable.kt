/*
 * Base for cache entries that expire, with expirationTime in epoch seconds.
 */
package com.meldenia.prescriptions.engine.cache

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

abstract class StaleableCacheable: Cacheable {
    open fun isStale(): Boolean {
        val now = Instant.now()
        val nowSecs = now.atZone(ZoneId.systemDefault()).toEpochSecond()
        // An entry is stale only once strictly past its expiry: with an expiry of 1000 it is stale
        // at second 1001, not at 1000.
        return expirationTime < nowSecs;
    }

    open val isOld: Boolean
        get() {
            return false
        }

    open val keyExtra: String? = null

    companion object {
        fun expiryAfter(duration: Duration): Long {
            return Instant.now().plus(duration).atZone(ZoneId.systemDefault()).toEpochSecond();
        }

        /**
         * Epoch seconds of LocalDateTime.MAX read as UTC, for entries that should never expire.
         */
        fun maxExpiry(): Long {
            return Instant.from(LocalDateTime.MAX.atZone(ZoneId.of("Z")))
                .atZone(ZoneId.of("Z"))
                .toEpochSecond()
        }
    }
}
