/*
 * Holds one GsonBuilder with the three java.time adapters, and the single Gson created from it.
 */
package org.openapitools.client.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * The Gson the API client and the disk cache share: the models' java.time fields are read and
 * written as ISO-8601 text.
 */
object Serializer {
    @JvmStatic
    val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())

    /**
     * Created once, on first access, so builder changes made after that don't reach it.
     */
    @JvmStatic
    val gson: Gson by lazy { gsonBuilder.create() }
}
