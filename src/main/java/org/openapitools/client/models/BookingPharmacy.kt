package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Seven fields have no default and must be supplied; only distance and phone may be null.
 */
data class BookingPharmacy (

    @c_2("pharmacy_id")
    var pharmacyId: String,

    @c_2("name")
    var name: String,

    @c_2("address")
    var address: PharmacyAddress,

    @c_2("price")
    var price: String,

    @c_2("currency")
    var currency: String,

    @c_2("pharmacy_service_id")
    var pharmacyServiceId: String,

    @c_2("booking_mode")
    var bookingMode: BookingMode,

    @c_2("distance")
    var distance: String? = null,

    @c_2("phone")
    var phone: String? = null
): Serializable{
    /**
     * Each constant keeps a string value equal to its own name, set through the constructor.
     */
    enum class BookingMode(private val value: String) {

        @c_2("open_for_bookings") open_for_bookings("open_for_bookings"),
        @c_2("waiting_list") waiting_list("waiting_list"),
    }
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
