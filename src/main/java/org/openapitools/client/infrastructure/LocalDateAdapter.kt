/*
 * Gson adapter that writes LocalDate through a formatter and reads it back with the same one.
 */
package org.openapitools.client.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** LocalDate as ISO-8601 text (ISO_LOCAL_DATE); JSON null stays null. */
class LocalDateAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE) : TypeAdapter<LocalDate>() {
    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            // With serializeNulls off, JsonWriter drops the field's name as well.
            out.nullValue()
        } else {
            out.value(formatter.format(value))
        }
    }

    override fun read(input: JsonReader): LocalDate? {
        if (input.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader stays on it.
            input.nextNull()
            return null
        }
        // Text that doesn't match the formatter throws DateTimeParseException out of read.
        return LocalDate.parse(input.nextString(), formatter)
    }
}
