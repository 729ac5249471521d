/*
 * Turns a listed booking into device-calendar and contact data. hasCalendarEvent tests the same
 * two times that toCalendarEvent needs. A true result therefore means the conversion returns
 * non-null, unless a time fails to parse.
 */
package bookings

import booking.BookingDto
import calendar.CalendarEvent
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import org.openapitools.client.models.BookingPharmacy
import org.openapitools.client.models.PharmacyAddress

/**
 * True when the booking has a start and an end time, so it can stand in the device calendar.
 */
val BookingDto.hasCalendarEvent: Boolean
    get() = booking.startTime != null && booking.endTime != null

/**
 * The calendar entry for this booking: the service name at the pharmacy's address, from the start
 * to the end of the slot. Null when the booking has no start or end time.
 */
fun BookingDto.toCalendarEvent(): CalendarEvent? {
    val start = booking.startTime?.let { epochMillisOf(it) } ?: return null
    val end = booking.endTime?.let { epochMillisOf(it) } ?: return null
    return CalendarEvent(
        id = booking.bookingId,
        title = booking.serviceName,
        location = booking.pharmacy.address.singleLine(),
        start = start,
        end = end,
    )
}

/**
 * The pharmacy's phone number, or its address when it has none.
 */
fun BookingPharmacy.toContactInfo(): String =
    phone ?: address.singleLine()

private fun PharmacyAddress.singleLine(): String =
    listOfNotNull(addressLine1, addressLine2, addressLine3, postcode).joinToString(", ")

/**
 * An ISO date-time with an offset is taken as given; one without is taken in the device's zone.
 */
private fun epochMillisOf(isoDateTime: String): Long {
    // parseBest tries OffsetDateTime first, so a time of 10:00 with offset +01:00 gives the
    // instant of 09:00 UTC. Only a string without an offset falls back to LocalDateTime and the
    // device zone. An unparseable string throws DateTimeParseException.
    val parsed: TemporalAccessor = DateTimeFormatter.ISO_DATE_TIME
        .parseBest(isoDateTime, OffsetDateTime::from, LocalDateTime::from)
    return when (parsed) {
        is OffsetDateTime -> parsed.toInstant().toEpochMilli()
        else -> (parsed as LocalDateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}
