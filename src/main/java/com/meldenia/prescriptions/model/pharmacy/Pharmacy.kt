/*
 * Holds a pharmacy's name, address, optional phone, week of opening hours and odsCode. It is built
 * either from an API pharmacy record through from, or from a fulfillment through the secondary
 * constructor. It converts its address back into the API's FulfillmentAddress shape, and compares
 * and hashes by all five fields.
 */
package com.meldenia.prescriptions.model.pharmacy

import com.meldenia.prescriptions.model.AddressLines
import java.io.Serializable
import java.time.LocalDate
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.FulfillmentAddress

class Pharmacy(
    val name: String,
    val address: AddressLines,
    val phone: String?,
    val openingHours: List<OpeningTimes>?,
    val odsCode: String?
) : Serializable {

    /**
     * A fulfillment supplies only the name, address and odsCode, so phone and openingHours stay
     * null.
     */
    constructor(fulfillment: Fulfillment) : this(
        name = fulfillment.pharmacyName,
        address = AddressLines(fulfillment.address),
        phone = null,
        openingHours = null,
        odsCode = fulfillment.pharmacyOdsCode
    )

    @Suppress("MagicNumber")
    fun toFullfillmentAddress() = address.run {
        FulfillmentAddress(
            addressLine1 = addressLines.getOrNull(0),
            addressLine2 = addressLines.getOrNull(1),
            addressLine3 = addressLines.getOrNull(2),
            addressLine4 = addressLines.getOrNull(3),
            postcode = postCode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Pharmacy)
            return false
        if (this.name != other.name)
            return false
        if (this.address != other.address)
            return false
        if (this.phone != other.phone)
            return false
        if (this.openingHours != other.openingHours)
            return false
        if (this.odsCode != other.odsCode)
            return false

        return true
    }

    /**
     * Combines the same five fields as equals with the 31-multiplier scheme, counting null fields
     * as 0.
     */
    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + this.address.hashCode()
        result = 31 * result + (this.phone?.hashCode() ?: 0)
        result = 31 * result + (this.openingHours?.hashCode() ?: 0)
        result = 31 * result + (this.odsCode?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Pharmacy(" +
                "name=${this.name}, " +
                "address=${this.address}, " +
                "phone=${this.phone}, " +
                "openingHours=${this.openingHours}, " +
                "odsCode=${this.odsCode}" +
                ")"
    }

    companion object {
        /**
         * A missing name or postcode becomes an empty string, and the three address line values
         * are passed in order whether null or not. The week is built against the device's current
         * date, so the same record gives a differently ordered week on another day.
         */
        fun from(fromApi: org.openapitools.client.models.Pharmacy) = Pharmacy(
            name = fromApi.name ?: "",
            address = AddressLines(
                listOf(
                    fromApi.address?.addressLine1,
                    fromApi.address?.addressLine2,
                    fromApi.address?.addressLine3
                ),
                postCode = fromApi.address?.postcode ?: ""
            ),
            phone = fromApi.contact?.phoneNumber,
            openingHours = OpeningTimes.buildWeek(fromApi.openingTimes, LocalDate.now()),
            odsCode = fromApi.odsCode
        )
    }
}
