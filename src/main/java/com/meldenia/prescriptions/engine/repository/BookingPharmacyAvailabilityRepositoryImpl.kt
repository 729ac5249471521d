/*
 * Caches booking availability dates per key in a map held in a state flow, and shows the entry for
 * the current request key. loadAvailableDates points the request key at code plus year plus month
 * and fetches only when the handler reports that entry as expired. updateAvailability writes
 * Loading, then Success or Failure, under the same key. A separately held selected date is added
 * to each fetched list and is also shown as a Date through its own flow. invalidate resets the
 * key, the map and the selection.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.booking.GetAvailableDatesCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import resource.Resource
import extensions.toDate
import java.time.LocalDate

class BookingPharmacyAvailabilityRepositoryImpl(
    private val getBookingPharmacyAvailabilityCommand: GetAvailableDatesCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : AvailableDatesRepository {

    private val requestKey = MutableStateFlow("")
    private val availabilityByKey = MutableStateFlow<Map<String, Resource<List<LocalDate>>>>(emptyMap())
    /**
     * combine emits again when either the map or the key changes, so switching to a cached key
     * shows its entry at once. filterNotNull holds back emissions while the key has no entry, for
     * example after the key is reset to "" and the map is emptied.
     */
    override val availableDatesFlow = availabilityByKey
        .combine(requestKey) { map, key -> map[key] }
        .filterNotNull()

    private val selectedLocalDate = MutableStateFlow<LocalDate?>(null)
    override val selectedDateFlow = selectedLocalDate.map { date ->
        date?.let { Date(it.dayOfMonth, it.monthValue, it.year) }
    }

    private fun putAvailability(
        key: String,
        value: Resource<List<LocalDate>>,
    ) {
        // The whole map is copied and replaced because changing the same instance in place would
        // not give the StateFlow a new value to emit.
        availabilityByKey.value = availabilityByKey.value.toMutableMap().apply {
            put(key, value)
        }
    }

    private suspend fun updateAvailability(
        code: String,
        year: Int,
        month: Int,
        day: Int?,
        cacheKey: String,
    ) {
        putAvailability(cacheKey, Resource.Loading())
        // A null day sends a null date to the command. LocalDate.of throws for impossible values
        // such as day 30 in month 2.
        val date: LocalDate? = day?.let { LocalDate.of(year, month, it) }
        getBookingPharmacyAvailabilityCommand.execute(code, date).run {
            if (isSuccess) {
                val result = getOrThrow().toMutableList()
                val dateSelectedToCheck = selectedLocalDate.value
                // The selected date is added to every fetched list, whatever the month, so it
                // stays visible even if the command no longer returns it. For example, fetched [5
                // Mar, 9 Mar] with 7 Mar selected becomes [5 Mar, 7 Mar, 9 Mar] after the
                // epoch-day sort.
                if (dateSelectedToCheck != null && !result.contains(dateSelectedToCheck)) {
                    result.add(dateSelectedToCheck)
                }
                putAvailability(
                    cacheKey,
                    Resource.Success(
                        data = result.sortedBy { it.toEpochDay() },
                        expiresAt = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium),
                    ),
                )
            }
            exceptionOrNull()?.let {
                putAvailability(
                    cacheKey,
                    Resource.Failure(ResponseErrors.fromThrowable(it)),
                )
            }
        }
    }

    override fun clearSelectedDate() {
        requestKey.value = ""
        availabilityByKey.value = emptyMap()
    }

    override suspend fun loadAvailableDates(
        code: String,
        year: Int,
        month: Int,
        day: Int?,
    ) {
        // Availability is cached per code, year and month.
        val cacheKey = code + year + month
        val availability = availabilityByKey.value[cacheKey]
        // The key is set before any fetch so the flow switches at once and then shows the Loading
        // entry that updateAvailability writes.
        requestKey.value = cacheKey
        if (cacheExpirationHandler.isExpired(availability)) {
            updateAvailability(code, year, month, day, cacheKey)
        }
    }

    override fun selectDate(date: com.meldenia.prescriptions.model.services.Date) {
        selectedLocalDate.value = LocalDate.of(date.year, date.month, date.day)
    }

    override fun getSelectedDate(): com.meldenia.prescriptions.model.services.Date? {
        return selectedLocalDate.value?.toDate()
    }

    override fun isSelectedDate(date: com.meldenia.prescriptions.model.services.Date): Boolean {
        // Equality is checked after converting back with toDate, so a null selection never
        // matches.
        val selectedToCheck = selectedLocalDate.value?.toDate()
        return selectedToCheck == date
    }

    override fun invalidate() {
        clearSelectedDate()
        clearAvailableDates()
    }

    /**
     * Only the selection is cleared here; the key and the cached map are reset by
     * clearSelectedDate.
     */
    override fun clearAvailableDates() {
        selectedLocalDate.value = null
    }
}
