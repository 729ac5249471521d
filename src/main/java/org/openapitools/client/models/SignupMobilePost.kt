package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param phoneNumber Mobile phone number
 * @param androidAppHash Android app hash
 */


data class SignupMobilePost (

    @SerializedName("phone_number")
    val phoneNumber: kotlin.String,

    @SerializedName("android_app_hash")
    val androidAppHash: kotlin.String?

) : Serializable {
    /**
     * Java serialization compares this value, so changing it breaks reading previously serialized
     * instances.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
