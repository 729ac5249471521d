/*
 * Carries one optional string under the JSON key android_app_hash; it is null unless the caller
 * supplies it.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequestBody (

    @SerializedName("android_app_hash")
    val androidAppHash: String? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
