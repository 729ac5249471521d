/*
 * Holds a time slot's start hour, slot value and ready-made display texts.
 */
package com.meldenia.prescriptions.model.services

import java.io.Serializable

data class TimeSlotDTO(
    val startHour: Int,
    val pillText: String,
    val hourHeaderText: String,
    val summaryText: String,
    val slot: String,
) : Serializable {
}
