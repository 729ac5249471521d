/*
 * Carries configuration: optional environment-switcher version strings for Android and iOS, and a
 * features map from string keys to Boolean values. All three default to null when not supplied.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigResponse (

    @SerializedName("android_environment_switcher_version")
    val androidEnvironmentSwitcherVersion: String? = null,

    @SerializedName("ios_environment_switcher_version")
    val iosEnvironmentSwitcherVersion: String? = null,

    @SerializedName("features")
    val features: Map<String, Boolean>? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
