/*
 * Wraps an optional id, name and domain address, and converts to and from the generated API
 * Address and FulfillmentAddress models. The read-only properties at the end map the domain
 * address slots to named fields, defaulting to empty strings. The outgoing conversions read
 * through those properties, so changing a mapping changes every conversion that uses it.
 */
package com.meldenia.prescriptions.model.user

import com.meldenia.prescriptions.engine.api.fulfillmentToAddress
import com.meldenia.prescriptions.engine.api.toAddress
import com.meldenia.prescriptions.utils.nullIfBlank

import java.io.Serializable

import org.openapitools.client.models.FulfillmentAddress

data class UserAddress(val id: Long?, val name: String?, val address: com.meldenia.prescriptions.model.Address?) :
    Serializable {
    companion object Factory {
        fun fromApiAddress(address: org.openapitools.client.models.Address) =
            UserAddress(
                address.id,
                address.name,
                address.toAddress(),
            )

        /**
         * The name defaults to Unknown when the caller gives none.
         */
        fun fromFulfillmentAddress(
            fulfillmentAddress: FulfillmentAddress,
            id: Long,
            name: String? = "Unknown",
        ) =
            UserAddress(
                id,
                name,
                fulfillmentAddress.fulfillmentToAddress(),
            )
    }

    /**
     * A null name equals an empty one, and missing address lines after the first compare as empty
     * strings.
     */
    fun isDifferentFrom(userAddress: UserAddress) = !(
        this.id == userAddress.id &&
            (this.name ?: "") == (userAddress.name ?: "") &&
            this.address?.line1 == userAddress.line1 &&
            (this.address?.line2 ?: "") == userAddress.line2 &&
            (this.address?.line3 ?: "") == userAddress.postcode &&
            (this.address?.line4 ?: "") == userAddress.city &&
            (this.address?.postCode ?: "") == userAddress.region
        )

    /**
     * Arguments are positional, so their order must match the generated constructor's parameter
     * order.
     */
    fun toOpenApiAddress(): org.openapitools.client.models.Address =
        org.openapitools.client.models.Address(
            this.line1,
            this.region,
            this.id,
            this.line2.nullIfBlank(),
            this.postcode.nullIfBlank(),
            this.city.nullIfBlank(),
            null,
            this.name,
        )

    fun formatAddress(multiLine: Boolean): String {
        return StringBuilder().apply {
            append(address?.formatLines(multiLine))
        }.toString().trim()
    }

    fun toFulfillmentAddress() = FulfillmentAddress(
        line1,
        line2,
        postcode,
        city,
        null,
        region,
    )

    /**
     * Slots are reused here: line3 holds the postcode, line4 the city and postCode the region.
     */
    val city: String
        get() = address?.line4 ?: ""

    val line1: String
        get() = address?.line1 ?: ""

    val line2: String
        get() = address?.line2 ?: ""

    val region: String
        get() = address?.postCode ?: ""

    val postcode: String
        get() = address?.line3 ?: ""

    /**
     * True only for an exact, case-sensitive match of the name.
     */
    fun isGpRegistered() = this.name == "GP Registered"
}
