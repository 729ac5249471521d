/*
 * Models a booking for the bookings list; isCancelled and isActive are worked out afresh from the
 * booking's date and times on each read.
 */
package booking

import com.meldenia.prescriptions.utils.UtcClockImpl
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.openapitools.client.models.Booking

/**
 * A booking as the bookings list shows it: the API booking, whether it started before the list was
 * loaded, and its date and start time as display text (null for cancelled bookings).
 */
data class BookingDto(
    val booking: Booking,
    val isPast: Boolean,
    val formattedDate: String?,
    val formattedTime: String?,
)

/** The backend sends cancelled bookings without a date or times. */
val Booking.isCancelled: Boolean
    get() = date == null || startTime == null

/**
 * A booking under way now: it has started and not yet ended (the list ranks upcoming, then active,
 * then past bookings).
 */
val BookingDto.isActive: Boolean
    get() {
        val start = booking.startTime ?: return false
        val end = booking.endTime ?: return false
        val now = UtcClockImpl.localDateTimeNow()
        // The start is inclusive and the end exclusive: for a 10:00 to 10:30 slot, now at 10:00 is
        // active and now at 10:30 is not. Any offset in the strings is dropped by parsing to
        // LocalDateTime, and a malformed string throws DateTimeParseException.
        return !now.isBefore(LocalDateTime.parse(start, DateTimeFormatter.ISO_DATE_TIME))
                && now.isBefore(LocalDateTime.parse(end, DateTimeFormatter.ISO_DATE_TIME))
    }
