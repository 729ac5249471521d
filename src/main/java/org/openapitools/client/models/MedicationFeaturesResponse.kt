/*
 * Wraps two feature flags that Gson reads under their exact camelCase keys; null means the flag
 * was absent, which differs from false.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationFeaturesResponse(
    @SerializedName("blockAllEndpointsEnabled")
    val blockAllEndpointsEnabled: Boolean? = null,
    @SerializedName("logOnlyAuthenticationEnabled")
    val logOnlyAuthenticationEnabled: Boolean? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
