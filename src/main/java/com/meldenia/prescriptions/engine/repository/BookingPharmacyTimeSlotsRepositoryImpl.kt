/*
 * Loads the bookable time slots of one pharmacy on one date, turns each into display texts with a
 * 12-hour label, and keeps the result in a state flow alongside the slot the user has picked.
 * loadTimeSlots reuses the cached list while the pharmacy and date key is unchanged and the result
 * has not expired; otherwise update emits Loading, runs the command and emits a sorted Success
 * with a medium lifetime or a Failure. The selected slot lives in its own flow, survives reloads
 * and is added back to any new list that lacks it. invalidate clears both the list and the
 * selection.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.GetBookingPharmacyTimeSlotsCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.model.services.TimeSlotDTO
import com.meldenia.prescriptions.utils.async.fromThrowable
import com.meldenia.prescriptions.utils.stripNonNumeric
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource
import java.time.LocalDate

class BookingPharmacyTimeSlotsRepositoryImpl(
    private val getBookingPharmacyTimeSlotsCommand: GetBookingPharmacyTimeSlotsCommand,
    private val cacheExpirationHandler: CacheExpirationHandler
) : TimeSlotRepository {
    /**
     * Null before the first load and after clearSelectedSlot; getTimeSlotsFlow filters it out so
     * collectors only see real states.
     */
    private val timeSlotsState = MutableStateFlow<Resource<List<TimeSlotDTO>>?>(null)
    override fun getTimeSlotsFlow(): Flow<Resource<List<TimeSlotDTO>>> = timeSlotsState.filterNotNull()

    /**
     * Picked slot, independent of the loaded list; only selectSlot, clearTimeSlots and invalidate
     * change it.
     */
    private val selectedTimeSlotState = MutableStateFlow<TimeSlotDTO?>(null)
    override fun getSelectedSlotFlow(): StateFlow<TimeSlotDTO?> = selectedTimeSlotState

    /**
     * Pharmacy id joined with the date's string form, naming which list timeSlotsState holds.
     */
    private var cacheKey = ""

    override suspend fun loadTimeSlots(pharmacyId: String, date: Date) {
        val cacheKey = pharmacyId + date
        // Reloads when the pharmacy or date changes or when the stored result has expired;
        // otherwise the current state is kept.
        if (cacheKey != this.cacheKey ||
            cacheExpirationHandler.isExpired(timeSlotsState.value)
        ) {
            update(pharmacyId, date, cacheKey)
        }
    }

    private suspend fun update(pharmacyId: String, date: Date, cacheKey: String) {
        // The key is stored before fetching, so it also marks a Loading or Failure state as
        // belonging to this pharmacy and date.
        this.cacheKey = cacheKey
        timeSlotsState.value = Resource.Loading()

        // The date is converted to a LocalDate for the command; fold handles the slot list on
        // success and the error otherwise.
        getBookingPharmacyTimeSlotsCommand.execute(
            pharmacyId,
            LocalDate.of(date.year, date.month, date.day)
        ).fold(
            { response ->
                val mappedSlots = response.mapNotNull {
                    val timeSlot = it.timeSlot
                    val startTime = it.startTime
                    // Slots missing either the slot value or a start time, or whose start time
                    // does not split into exactly two parts on ":", are dropped.
                    if (timeSlot != null && startTime != null) {
                        val timeParts = startTime.split(":")
                        if (timeParts.size == 2) {
                            val (hour, _) = timeParts
                            val pillText = hour.toInt()
                            // Hours 0 to 12 stay as they are and later hours lose 12; for "14:30"
                            // the hour 14 becomes "2" with "pm", giving summary "2pm" and header
                            // "14:30pm", while "09:00" gives "9am" and "09:00am".
                            val validPillText = if (pillText in 0..12) {
                                "$pillText"
                            } else {
                                "${pillText - 12}"
                            }
                            // Hour 12 keeps "12" above but is marked pm, giving "12pm", and hour 0
                            // shows as "0am".
                            val localisedTime = if (pillText in 0..11) {
                                "am"
                            } else {
                                "pm"
                            }
                            val fullValue = "$validPillText$localisedTime"
                            val fullData = "$startTime$localisedTime"

                            // pillText holds the raw start time, which TimeSlotComparator later
                            // sorts on.
                            TimeSlotDTO(
                                startHour = pillText,
                                pillText = startTime,
                                hourHeaderText = fullData,
                                summaryText = fullValue,
                                slot = timeSlot
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.toMutableList()

                // Adds the selected slot back when the new list has no equal entry, so a chosen
                // slot stays shown after reloading for another date or pharmacy.
                selectedTimeSlotState.value?.let {
                    if (!mappedSlots.contains(it)) {
                        mappedSlots.add(it)
                    }
                }

                val sortedSlots = mappedSlots.sortedWith(TimeSlotComparator())

                val expiry = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium)
                timeSlotsState.value = Resource.Success(sortedSlots, expiry)
            },
            { error ->
                timeSlotsState.value = Resource.Failure(error.fromThrowable())
            }
        )
    }

    /**
     * True only for the slot equal to the current selection.
     */
    override fun isSlotAvailable(timeSlotDTO: TimeSlotDTO): Boolean {
        return timeSlotDTO == selectedTimeSlotState.value
    }

    override fun selectSlot(timeSlotDTO: TimeSlotDTO) {
        selectedTimeSlotState.value = timeSlotDTO
    }

    /**
     * Clears only the selected slot; the loaded list stays.
     */
    override fun clearTimeSlots() {
        selectedTimeSlotState.value = null
    }

    /**
     * Clears the loaded list and its key; the selection is kept.
     */
    override fun clearSelectedSlot() {
        cacheKey = ""
        timeSlotsState.value = null
    }

    override fun invalidate() {
        clearSelectedSlot()
        clearTimeSlots()
    }

    /**
     * Orders slots in ascending order of the number left after stripNonNumeric on each start time.
     */
    private class TimeSlotComparator : Comparator<TimeSlotDTO> {
        override fun compare(slot1: TimeSlotDTO, slot2: TimeSlotDTO): Int {
            val slot1Hour = slot1.pillText.stripNonNumeric().toInt()
            val slot2Hour = slot2.pillText.stripNonNumeric().toInt()

            return slot1Hour.compareTo(slot2Hour)
        }
    }
}
