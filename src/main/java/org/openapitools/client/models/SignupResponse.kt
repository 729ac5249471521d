package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param gpAccountOtp OTP for signup with GP account
 */


data class SignupResponse (
    /* OTP for signup with GP account */
    @SerializedName("gp_account_otp")
    val gpAccountOtp: kotlin.String? = null
) : Serializable {
    /**
     * Changing this value makes earlier serialized responses fail to deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
