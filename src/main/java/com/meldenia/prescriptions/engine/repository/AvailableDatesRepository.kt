/*
 * Declares date-picking state: available dates load per service and month into a Resource flow.
 * One selected Date is held separately, readable directly or as a flow, and clearable.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.services.Date
import kotlinx.coroutines.flow.Flow
import resource.Resource
import java.time.LocalDate

interface AvailableDatesRepository {
    val selectedDateFlow: Flow<Date?>
    fun getSelectedDate(): Date?

    fun clearSelectedDate()

    suspend fun loadAvailableDates(
        serviceId: String,
        year: Int,
        month: Int,
        days: Int?,
    )

    val availableDatesFlow: Flow<Resource<List<LocalDate>>>

    fun clearAvailableDates()

    fun selectDate(date: Date)

    fun isSelectedDate(date: Date): Boolean

    fun invalidate()
}
