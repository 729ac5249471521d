package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class ConfigResponse (

    @c_2("android_environment_switcher_version")
    val androidEnvironmentSwitcherVersion: String? = null,

    @c_2("ios_environment_switcher_version")
    val iosEnvironmentSwitcherVersion: String? = null,

    @c_2("features")
    val features: Map<String, Boolean>? = null
): Serializable{
    companion object {
        /**
         * Changing this number stops earlier serialized instances from being read back.
         */
        private const val serialVersionUID: Long = 123L
    }
}
