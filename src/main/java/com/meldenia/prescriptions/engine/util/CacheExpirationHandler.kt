/*
 * Declares an expiry check for a possibly null Resource and a seconds lookup over three preset
 * durations: 10, 60 and 600 seconds.
 */
package com.meldenia.prescriptions.engine.util

import resource.Resource

interface CacheExpirationHandler {

    enum class CacheDuration(val seconds: Long) {
        Short(seconds = 10),
        Medium(seconds = 60),
        Long(seconds = 10 * 60)
    }

    fun isExpired(resource: Resource<*>?): Boolean
    fun getLifetimeSeconds(duration: CacheDuration): Long

}
