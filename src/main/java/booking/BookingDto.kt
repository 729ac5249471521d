package booking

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

/** A booking that still stands, i.e. was not cancelled. */
val BookingDto.isActive: Boolean
    get() = !booking.isCancelled
