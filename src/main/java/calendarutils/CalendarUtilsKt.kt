/*
 * Gives a date's year and month as a LocalDate extension.
 */
package calendarutils

import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
