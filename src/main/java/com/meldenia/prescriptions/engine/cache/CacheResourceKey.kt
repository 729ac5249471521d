/*
 * Names cache entries; DiskStore builds each file key from one of these names.
 */
package com.meldenia.prescriptions.engine.cache

enum class CacheResourceKey {
    USER_SESSION,
    USER_PIN,
    USER,
    LOGIN_STATE,
    CALENDAR_EVENT_IDS,
}
