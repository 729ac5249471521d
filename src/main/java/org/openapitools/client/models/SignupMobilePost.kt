package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * 
 * @param phoneNumber Mobile phone number
 * @param androidAppHash Android app hash
 */


data class SignupMobilePost (

    @c_2("phone_number")
    val phoneNumber: kotlin.String,

    @c_2("android_app_hash")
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
