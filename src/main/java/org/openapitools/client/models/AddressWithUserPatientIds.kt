package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Properties are var, so changing one changes equals and hashCode. Don't mutate an instance held
 * as a HashSet element or HashMap key.
 */
data class AddressWithUserPatientIds (

    @c_2("address_line1")
    var addressLine1: kotlin.String,

    @c_2("postcode")
    var postcode: kotlin.String,

    @c_2("id")
    var id: kotlin.Long? = null,

    @c_2("address_line2")
    var addressLine2: kotlin.String? = null,

    @c_2("address_line3")
    var addressLine3: kotlin.String? = null,

    @c_2("address_line4")
    var addressLine4: kotlin.String? = null,

    @c_2("address_line5")
    var addressLine5: kotlin.String? = null,

    @c_2("name")
    var name: kotlin.String? = null,

    @c_2("patient_id")
    var patientId: kotlin.String? = null,

    @c_2("coop_user_id")
    var coopUserId: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
