/*
 * Describes a bookable pharmacy, with Gson mapping each snake_case JSON key to a mutable property.
 * The address is a nested PharmacyAddress and bookingMode is an enum. Distance and phone are the
 * only optional fields, and both default to null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookingPharmacy (

    @SerializedName("pharmacy_id")
    var pharmacyId: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("address")
    var address: PharmacyAddress,

    @SerializedName("price")
    var price: String,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("pharmacy_service_id")
    var pharmacyServiceId: String,

    @SerializedName("booking_mode")
    var bookingMode: BookingMode,

    @SerializedName("distance")
    var distance: String? = null,

    @SerializedName("phone")
    var phone: String? = null
): Serializable{
    /**
     * Gson reads and writes each constant by the string in its SerializedName rather than by the
     * constant's name.
     */
    enum class BookingMode(private val value: String) {

        @SerializedName("open_for_bookings") open_for_bookings("open_for_bookings"),
        @SerializedName("waiting_list") waiting_list("waiting_list"),
    }
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
