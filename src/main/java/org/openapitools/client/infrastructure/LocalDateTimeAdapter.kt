/*
 * Gson adapter that writes LocalDateTime through a formatter and reads it back with the same one.
 */
package org.openapitools.client.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** LocalDateTime as ISO-8601 text (ISO_LOCAL_DATE_TIME); JSON null stays null. */
class LocalDateTimeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME) : TypeAdapter<LocalDateTime>() {
    override fun write(out: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            // With the default formatter, a zero fraction of a second is left out.
            out.value(formatter.format(value))
        }
    }

    override fun read(input: JsonReader): LocalDateTime? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        // With the default formatter, text that has an offset or zone, or that has no time, throws
        // DateTimeParseException.
        return LocalDateTime.parse(input.nextString(), formatter)
    }
}
