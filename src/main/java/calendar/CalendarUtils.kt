/*
 * Derives the year and month of a date and lists a week's seven days from any starting day,
 * wrapping past Sunday back to Monday.
 */
package calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

object CalendarUtils {

    fun yearMonthOf(date: LocalDate): YearMonth = YearMonth.from(date)

    fun toYearMonth(date: LocalDate): YearMonth = yearMonthOf(date)

    /**
     * The seven days of the week in order, starting with firstDayOfWeek.
     */
    fun daysOfWeek(firstDayOfWeek: DayOfWeek): List<DayOfWeek> =
        (0L until 7L).map { firstDayOfWeek.plus(it) }
}
