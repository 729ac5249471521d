/*
 * Mutable Gson address model that adds patient and user identifiers to the address fields. It can
 * be built from just addressLine1 and postcode and then filled in.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The properties are var and feed the data-class equals and hashCode. Changing one after the
 * object is used as a hash key or set member makes it unfindable.
 */
data class AddressWithUserPatientIds (

    @SerializedName("address_line1")
    var addressLine1: kotlin.String,

    @SerializedName("postcode")
    var postcode: kotlin.String,

    @SerializedName("id")
    var id: kotlin.Long? = null,

    @SerializedName("address_line2")
    var addressLine2: kotlin.String? = null,

    @SerializedName("address_line3")
    var addressLine3: kotlin.String? = null,

    @SerializedName("address_line4")
    var addressLine4: kotlin.String? = null,

    @SerializedName("address_line5")
    var addressLine5: kotlin.String? = null,

    @SerializedName("name")
    var name: kotlin.String? = null,

    @SerializedName("patient_id")
    var patientId: kotlin.String? = null,

    @SerializedName("coop_user_id")
    var coopUserId: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
