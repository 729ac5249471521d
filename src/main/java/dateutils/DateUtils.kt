/*
 * Converts among ISO date text, java.time LocalDate and the services model's Date, which holds
 * day, month and year as separate fields.
 */
package dateutils

import com.meldenia.prescriptions.model.services.Date
import extensions.toDate as asDate
import java.time.LocalDate

/**
 * Same result as the extension function in ServiceExtensions, read as a property instead of
 * called.
 */
val LocalDate.toDate: Date
    get() = asDate()

/**
 * Parses an ISO date (yyyy-MM-dd).
 */
fun String.toLocalDate(): LocalDate = LocalDate.parse(this)

/**
 * The same day as a [LocalDate].
 */
fun Date.toLocalDate(): LocalDate = LocalDate.of(year, month, day)
