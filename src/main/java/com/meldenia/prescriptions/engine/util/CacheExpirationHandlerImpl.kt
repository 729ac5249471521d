/*
 * Decides freshness in whole epoch seconds from the system clock, so changing the device clock
 * moves every expiry.
 */
package com.meldenia.prescriptions.engine.util

import resource.Resource

/**
 * getLifetimeSeconds gives the epoch second at which a value loaded now stops being fresh; the
 * repositories store it in Resource.Success.expiresAt. Nothing loaded yet (null), a failure, or a
 * success past that second counts as expired, so the next refresh fetches again. A load in
 * progress does not, so a second refresh does not start another request.
 */
class CacheExpirationHandlerImpl : CacheExpirationHandler {

    override fun isExpired(resource: Resource<*>?): Boolean = when (resource) {
        null, is Resource.Failure -> true
        is Resource.Loading -> false
        is Resource.Success -> nowSeconds() >= resource.expiresAt
    }

    /**
     * For example, a current time of 1000 s and a 300 s duration give 1300; isExpired returns true
     * from second 1300 on, because its check is >=.
     */
    override fun getLifetimeSeconds(duration: CacheExpirationHandler.CacheDuration): Long =
        nowSeconds() + duration.seconds

    /**
     * Integer division drops the milliseconds: 1999 ms counts as second 1.
     */
    private fun nowSeconds() = System.currentTimeMillis() / 1000
}
