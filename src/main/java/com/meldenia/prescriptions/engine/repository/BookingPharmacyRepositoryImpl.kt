/*
 * Fetches the pharmacies that can take a booking for an address and postcode, caches the latest
 * result in a state flow and exposes it to collectors as a list of display items. saveContact
 * reloads unless a load is already running, while deleteContact reloads only when the address key
 * changes or the cached result has expired. Each reload emits Loading, runs GetPharmaciesCommand,
 * then emits either the list sorted by distance with a medium cache lifetime or a Failure.
 * invalidate drops the cached result and its key.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.api.formatPharmacyAddress
import com.meldenia.prescriptions.engine.commands.booking.GetPharmaciesCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.utils.async.fromThrowable
import com.meldenia.prescriptions.utils.stripNonNumeric
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.openapitools.client.models.BookingPharmacy
import resource.Resource
import resource.isLoading
import z3.BookingPharmacyDto
import z3.BookingPharmacyItemMapper

/**
 * Repository implementation for booking pharmacies.
 */
internal class BookingPharmacyRepositoryImpl(
    private val getBookingPharmaciesCommand: GetPharmaciesCommand,
    private val cacheExpirationHandler: CacheExpirationHandler
) : ContactRepository {

    /**
     * Null until the first load and after invalidate; collectors never see the null because the
     * public flow filters it out.
     */
    private val pharmaciesState = MutableStateFlow<Resource<List<BookingPharmacy>>?>(null)
    /**
     * Address line and postcode of the last successful load, joined with no separator; it is set
     * only when a load succeeds.
     */
    private var cacheKey = ""

    /**
     * Maps each emitted pharmacy resource to display items, keeping Loading and Failure as they
     * are and passing the success expiry time through unchanged.
     */
    private val pharmacies: Flow<Resource<List<BookingPharmacyDto>>> =
        pharmaciesState.asStateFlow().filterNotNull().map { pharmacyResource ->
            when (pharmacyResource) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Failure -> Resource.Failure(pharmacyResource.error)
                is Resource.Success -> {
                    Resource.Success(
                        pharmacyResource.data.mapNotNull {
                            // Price arrives as a string: "4.50" becomes 4.5, while a non-numeric
                            // price throws, and that single pharmacy is left out instead of the
                            // whole result failing.
                            try {
                                BookingPharmacyDto(
                                    name = it.name,
                                    price = it.price.toDouble(),
                                    distanceMiles = it.distance,
                                    addressFull = it.address.formatPharmacyAddress().trim(),
                                    phone = it.phone,
                                    bookingMode = it.bookingMode,
                                    pharmacyId = it.pharmacyId,
                                    pharmacyServiceId = it.pharmacyServiceId,
                                    onlineOrderUrl = BookingPharmacyItemMapper.map(it)
                                )
                            } catch (_: NumberFormatException) {
                                // Skip pharmacies whose price is not a number
                                null
                            }
                        },
                        pharmacyResource.expiresAt
                    )
                }
            }
        }

    override fun getContactsFlow(): Flow<Resource<List<BookingPharmacyDto>>> = pharmacies

    private suspend fun update(addressLine: String, postcode: String, cacheKey: String) {
        // Loading is emitted first so saveContact ignores repeat calls until this fetch finishes.
        pharmaciesState.emit(Resource.Loading())
        // fold runs the first lambda with the pharmacy list on success and the second with the
        // error otherwise.
        getBookingPharmaciesCommand.execute(addressLine, postcode).fold(
            { response ->
                this.cacheKey = cacheKey

                val pharmaciesList = response.sortedWith(DistanceComparator())
                // This expiry is what isExpired later checks in deleteContact to decide on a
                // reload.
                val expiry = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium)
                pharmaciesState.emit(Resource.Success(pharmaciesList, expiry))
            },
            { error ->
                pharmaciesState.emit(Resource.Failure(error.fromThrowable()))
            }
        )
    }

    override suspend fun saveContact(addressLine: String, postcode: String) {
        // Skips the request while a fetch is running; otherwise it reloads even when the address
        // matches the cached one.
        if (!pharmaciesState.value.isLoading) {
            val cacheKey = addressLine + postcode
            update(addressLine, postcode, cacheKey)
        }
    }

    override suspend fun deleteContact(addressLine: String, postcode: String) {
        val cacheKey = addressLine + postcode
        // A different address always reloads; the same address reloads only once the cached result
        // has expired, so repeated calls reuse the list.
        if (this.cacheKey != cacheKey) {
            update(addressLine, postcode, cacheKey)
        } else {
            if (cacheExpirationHandler.isExpired(pharmaciesState.value)) {
                update(addressLine, postcode, cacheKey)
            }
        }
    }

    override fun invalidate() {
        // Setting null emits nothing to collectors because of filterNotNull, so they keep the last
        // result they received.
        pharmaciesState.value = null
        cacheKey = ""
    }

    /**
     * Orders pharmacies by parsed distance, nearest first.
     */
    inner class DistanceComparator : Comparator<BookingPharmacy> {
        override fun compare(p1: BookingPharmacy, p2: BookingPharmacy): Int {
            val distance1 = parseDistance(p1)
            val distance2 = parseDistance(p2)
            return distance1.compareTo(distance2)
        }
    }

    private fun parseDistance(pharmacy: BookingPharmacy): Double {
        // A missing distance counts as 0, so such pharmacies sort ahead of any with a positive
        // distance.
        return (pharmacy.distance?.stripNonNumeric() ?: "0").toDouble()
    }
}
