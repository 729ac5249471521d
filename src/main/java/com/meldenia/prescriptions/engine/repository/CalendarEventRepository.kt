/*
 * Links app CalendarEvent objects to the Android calendar provider. addEvent inserts a row into
 * the device calendar and saves the new row id in a cached map keyed by event.id. deleteEvent uses
 * that cached id first and falls back to searching provider instances by title and time window.
 * hasEvent relies only on that search. The activity context supplies both the content resolver and
 * startActivity.
 */
package com.meldenia.prescriptions.engine.repository

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import calendar.CalendarEvent
import com.meldenia.prescriptions.engine.cache.CacheProvider
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.model.cache.CalendarEventsCacheContainer
import java.time.ZoneId
import java.util.TimeZone

class CalendarEventRepository(
    private val cache: CacheProvider,
    private val activityContext: Context
){
    companion object {
        /**
         * queryEventId reads column 0 as the id, so EVENT_ID must stay first.
         */
        private val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.TITLE
        )
    }

    /**
     * Holds the shared cache, so each created repository is bound to the activity context passed
     * in.
     */
    class Factory(private val cache: CacheProvider) {
        fun create(activityContext: Context): CalendarEventRepository {
            return CalendarEventRepository(cache, activityContext)
        }
    }

    /**
     * Returns an empty map when nothing is cached yet.
     */
    private fun readEventIds() : Map<String, Long> {
        return cache.getCacheManager().get(
            CacheResourceKey.CALENDAR_EVENT_IDS,
            CalendarEventsCacheContainer::class.java
        )?.map ?: emptyMap()
    }

    /**
     * Matches instances between event.start and event.end whose title equals event.title exactly.
     * The result is null if the cursor is null or has no rows.
     */
    private fun queryEventId(event: CalendarEvent): Long? {
        val selectionArgs = arrayOf(event.title)
        val builder: Uri.Builder = CalendarContract.Instances.CONTENT_URI.buildUpon()

        ContentUris.appendId(builder, event.start)
        ContentUris.appendId(builder, event.end)

        // Submit the query
        return activityContext.contentResolver.query(
            builder.build(),
            projection,
            "${CalendarContract.Instances.TITLE} = ?",
            selectionArgs,
            null
        )?.use { cursor ->
            var eventId: Long? = null

            // Each row overwrites eventId, so when several instances match, the id from the last
            // row read is returned.
            while (cursor.moveToNext()) {
                eventId = cursor.getLong(0)
            }

            eventId
        }
    }

    fun addEvent(event: CalendarEvent) {
        // Stores the default-locale display name of the UTC zone as the event time zone.
        val timeZone = TimeZone.getTimeZone(ZoneId.of("Z")).displayName

        // create a ContentValues object to store the data
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId())
            put(CalendarContract.Events.DTSTART, event.start)
            put(CalendarContract.Events.DTEND, event.end)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.EVENT_LOCATION, event.location)
            put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            put(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
        }

        // insert the event and get the ID
        val inserted = activityContext.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        // The provider returns a URI ending in the new row id. A null URI or a non-numeric segment
        // leaves the cache untouched.
        val eventId = inserted?.lastPathSegment?.toLongOrNull()

        if (eventId != null) {
            // Rewrites the whole cached map with this entry added, replacing any earlier id for
            // the same event.id.
            cache.getCacheManager().put(
                CalendarEventsCacheContainer(
                    readEventIds().toMutableMap().apply {
                        put(event.id, eventId)
                    }
                )
            )
        }
    }

    fun hasEvent(event: CalendarEvent): Boolean {
        return queryEventId(event) != null
    }

    fun deleteEvent(event: CalendarEvent) {
        // When a cached id exists, its entry is removed before the provider delete runs. Otherwise
        // the id comes from queryEventId, and with no id at all the method returns without
        // deleting.
        val eventId = readEventIds()[event.id]?.also {
            // Remove event from cache map
            cache.getCacheManager().put(
            CalendarEventsCacheContainer(
                        readEventIds().toMutableMap().apply {
                            remove(event.id)
                        }
                    )
            )
        } ?: queryEventId(event) ?: return

        val deleteUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        activityContext.contentResolver.delete(deleteUri, null, null)
    }

    fun openCalendarAt(time: Long) {
        // Builds the calendar "time" URI with the millisecond timestamp appended, which opens the
        // calendar app at that moment.
        val builder: Uri.Builder = CalendarContract.CONTENT_URI
            .buildUpon()
            .appendPath("time")

        ContentUris.appendId(builder, time)

        val intent = Intent(Intent.ACTION_VIEW)
            .setData(builder.build())

        activityContext.startActivity(intent)
    }

    /**
     * Every inserted event goes into calendar id 1.
     */
    private fun calendarId() = 1L
}
