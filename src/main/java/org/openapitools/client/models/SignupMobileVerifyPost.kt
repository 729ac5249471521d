package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param phoneNumber Phone number verification was sent to
 * @param code Numeric code to verify
 */


data class SignupMobileVerifyPost (

    @SerializedName("phone_number")
    val phoneNumber: kotlin.String,

    @SerializedName("code")
    val code: kotlin.Int

) : Serializable {
    /**
     * Keep this fixed so serialized verification requests written earlier still deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
