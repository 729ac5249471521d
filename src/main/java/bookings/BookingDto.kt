package bookings

import org.openapitools.client.models.Booking

/**
 * A booking as the bookings list shows it. formattedDate and formattedTime are null for a booking
 * without a slot.
 */
data class BookingDto(
    val booking: Booking,
    val isPast: Boolean,
    val formattedDate: String?,
    val formattedTime: String?,
)
