package z3

import org.openapitools.client.models.BookingPharmacy.BookingMode

/**
 * A pharmacy offering the chosen service, as the pharmacy selector lists it. price is in pounds;
 * distanceMiles and phone are passed on as the backend gave them.
 */
data class BookingPharmacyDto(
    val name: String,
    val price: Double,
    val distanceMiles: String?,
    val addressFull: String,
    val phone: String?,
    val bookingMode: BookingMode,
    val pharmacyId: String,
    val pharmacyServiceId: String,
    val onlineOrderUrl: String?,
    /** Opening hours, where the search gives them; BookingPharmacy carries none, so the line stays empty. */
    val hours: String? = null,
) {
    /** distanceMiles as a number (digits and dots kept), 0.0 when missing, the way the repository sorts the list. */
    val distance: Double get() = distanceMiles?.replace(Regex("[^\\d.]"), "")?.toDoubleOrNull() ?: 0.0
}

/**
 * A pharmacy that only takes names on a waiting list instead of booking slots.
 */
fun BookingPharmacyDto.isWaitlist(): Boolean = bookingMode == BookingMode.waiting_list

/**
 * The pharmacy's phone number, or its address when it has none.
 */
fun BookingPharmacyDto.toContactInfo(): String = phone ?: addressFull
