/*
 * Maps a booking-search pharmacy to an online-order link; map returns null for every input.
 */
package z3

import org.openapitools.client.models.BookingPharmacy

/**
 * Gives the online-order link of a pharmacy from the booking search. The search response
 * (BookingPharmacy) holds no such link, so a pharmacy from it has none.
 */
object BookingPharmacyItemMapper {
    fun map(pharmacy: BookingPharmacy): String? = null
}
