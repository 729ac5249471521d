/*
 * Declares time-slot state: slots for a service type and day load into a Resource flow. One chosen
 * slot is kept in a nullable StateFlow, and a slot's availability can be checked directly.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.model.services.TimeSlotDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource

interface TimeSlotRepository {

    fun isSlotAvailable(slot: TimeSlotDTO): Boolean

    fun getSelectedSlotFlow(): StateFlow<TimeSlotDTO?>


    fun clearSelectedSlot()

    suspend fun loadTimeSlots(
        serviceTypeId: String,
        day: Date,
    )

    fun clearTimeSlots()

    fun getTimeSlotsFlow(): Flow<Resource<List<TimeSlotDTO>>>

    fun selectSlot(timeSlot: TimeSlotDTO)

    fun invalidate()
}
