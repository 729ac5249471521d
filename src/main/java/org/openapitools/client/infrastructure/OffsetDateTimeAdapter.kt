/*
 * Gson adapter that writes OffsetDateTime through a formatter and reads it back with the same one.
 */
package org.openapitools.client.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** OffsetDateTime as ISO-8601 text (ISO_OFFSET_DATE_TIME); JSON null stays null. */
class OffsetDateTimeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) : TypeAdapter<OffsetDateTime>() {
    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            // The offset is written as held, with Z for zero; the time isn't converted to another
            // zone.
            out.value(formatter.format(value))
        }
    }

    override fun read(input: JsonReader): OffsetDateTime? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        // With the default formatter, text without an offset throws DateTimeParseException.
        return OffsetDateTime.parse(input.nextString(), formatter)
    }
}
