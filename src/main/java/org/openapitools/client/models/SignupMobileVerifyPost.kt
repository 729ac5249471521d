package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * 
 * @param phoneNumber Phone number verification was sent to
 * @param code Numeric code to verify
 */


data class SignupMobileVerifyPost (

    @c_2("phone_number")
    val phoneNumber: kotlin.String,

    @c_2("code")
    val code: kotlin.Int

) : Serializable {
    /**
     * Keep this fixed so serialized verification requests written earlier still deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
