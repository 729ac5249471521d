package extensions

import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.model.services.ServiceSummary
import java.time.LocalDate
import java.time.YearMonth

/**
 * The id of the chosen pharmacy service, for which available dates are asked.
 */
fun ServiceSummary.getSrvId(): String? = serviceId

/**
 * The pharmacy id under which time slots are asked and booked.
 */
val ServiceSummary.idOf: String?
    get() = pharmacyId

fun LocalDate.toDate(): Date = Date(day = dayOfMonth, month = monthValue, year = year)

fun Date.toMonth(): YearMonth = YearMonth.of(year, month)
