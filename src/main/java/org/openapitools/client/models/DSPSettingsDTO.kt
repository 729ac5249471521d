package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * If not given, autopostage is off with zero waiting days.
 */
data class DSPSettingsDTO (
    @c_2("autopostage_enabled_setting")
    private val autopostageEnabledSetting: kotlin.Boolean = false,
    @c_2("autopostage_waiting_days")
    private val autopostageWaitingDays: kotlin.Int = 0
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
