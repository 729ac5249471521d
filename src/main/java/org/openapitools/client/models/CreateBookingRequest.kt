package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 *
 *
 * @param pharmacyServiceId Pharmacy service id. the id of service selected for booking
 * @param pharmacyId Pharmacy id selected for creating booking
 * @param serviceTypeTitle Service type title
 * @param serviceName name of the service selected for booking
 */

data class CreateBookingRequest (
    /* Pharmacy service id. the id of service selected for booking */
    @SerializedName("pharmacy_service_id")
    private val pharmacyServiceId: kotlin.String,
    /* Pharmacy id selected for creating booking */
    @SerializedName("pharmacy_id")
    private val pharmacyId: kotlin.String,
    /* Service type title */
    @SerializedName("service_type_title")
    private val serviceTypeTitle: kotlin.String,
    /* name of the service selected for booking */
    @SerializedName("service_name")
    private val serviceName: kotlin.String?
) : java.io.Serializable {

    /**
     * All four fields are private, so other code cannot read them back by name. Only serviceName
     * may be null; the three ids and titles are required.
     */
    companion object {
        /**
         * Java serialization compares this value, so changing it makes previously serialized
         * instances unreadable.
         */
        private const val serialVersionUID: Long = 123
    }

}
