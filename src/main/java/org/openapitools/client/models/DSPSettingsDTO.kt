/*
 * Carries two auto-postage settings, an on/off flag and a waiting-day count, which Gson reads and
 * writes under their snake_case JSON names.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class DSPSettingsDTO (
    @SerializedName("autopostage_enabled_setting")
    private val autopostageEnabledSetting: kotlin.Boolean = false,
    @SerializedName("autopostage_waiting_days")
    private val autopostageWaitingDays: kotlin.Int = 0
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
