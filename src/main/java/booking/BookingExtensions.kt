package booking

import bookings.BookingDto
import org.openapitools.client.models.Booking

/**
 * A cancelled booking keeps no slot: it has no date or no start time.
 */
val Booking.isCancelled: Boolean
    get() = date == null || startTime == null

/**
 * A booking that still holds its slot, that is, one not cancelled.
 */
val BookingDto.isActive: Boolean
    get() = !booking.isCancelled
