/*
 * Reads a service summary's bookingId under two names, and converts between LocalDate, the model's
 * Date and YearMonth.
 */
package extensions

import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.model.services.ServiceSummary
import java.time.LocalDate
import java.time.YearMonth

/**
 * The id of the draft booking, for which available dates are asked (GET /services/booking/{bookingId}/availability).
 */
fun ServiceSummary.getSrvId(): String? = bookingId

/**
 * The booking id under which time slots are asked and the slot is reserved.
 */
val ServiceSummary.idOf: String?
    get() = bookingId

/**
 * monthValue runs from 1 to 12, so Date's month is not zero-based.
 */
fun LocalDate.toDate(): Date = Date(day = dayOfMonth, month = monthValue, year = year)

/**
 * YearMonth.of throws DateTimeException if month is outside 1 to 12.
 */
fun Date.toMonth(): YearMonth = YearMonth.of(year, month)
