/*
 * Wraps a String-to-Long map as a cache entry under the calendar event ids key, with expiry taken
 * from the base class's maxExpiry().
 */
package com.meldenia.prescriptions.model.cache

import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.cache.StaleableCacheable

class CalendarEventsCacheContainer(
    val map: Map<String, Long>
) : StaleableCacheable() {

    override val resourceKey: CacheResourceKey = CacheResourceKey.CALENDAR_EVENT_IDS

    override val expirationTime: Long = maxExpiry()
}
