/*
 * Builds and renders a pharmacy's week of opening hours. buildWeek merges regular hours, keyed by
 * weekday name, with dated extra hours that fall within the next seven days. It then gives every
 * weekday that is still missing a single closed range and orders the seven days so that today
 * comes last. Each OpeningTimes holds one weekday and the ranges found for it, and toDisplayString
 * turns those ranges into one line per range.
 */
package com.meldenia.prescriptions.model.pharmacy

import android.content.Context
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.Logger
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.openapitools.client.models.PharmacyOpeningTimes

/**
 * timeRanges is a var only so that buildWeek in the companion can replace a day's list with a
 * longer one as more entries for that day turn up.
 */
class OpeningTimes(
    val dayOfTheWeek: Day,
    private var timeRanges: List<OpeningTimeRange>?
) : Serializable {

    fun getTimeRanges() = this.timeRanges

    fun toDisplayString(context: Context): String? {
        // When no ranges are known, the result is null rather than any text.
        this.timeRanges ?: return null
        val strings = this.timeRanges?.map { openingTime ->
            when {
                // A closed or unspecified range stands for the whole day
                !openingTime.isOpen -> {
                    // This return leaves toDisplayString itself, not just the map lambda, so one
                    // closed range anywhere in the list replaces the whole output, even when other
                    // ranges are open.
                    return context.getString(StringResourceIds.openingTimesClosed)
                }
                openingTime.openTime == null && openingTime.closeTime == null -> {
                    return context.getString(StringResourceIds.openingTimesWithoutHours)
                }
                else -> {
                    // A range with only one side set fills the other with "00:00"; for example,
                    // open "09:00" with no close time shows "09:00" and "00:00" in the range text.
                    context.getString(
                        StringResourceIds.openingTimesRange,
                        openingTime.openTime ?: "00:00",
                        openingTime.closeTime ?: "00:00"
                    )
                }
            }
        } ?: listOf()
        // Joins the formatted ranges with newlines, so two ranges give two lines.
        return strings.reduce { result, time -> "$result\n$time" }
    }

    enum class Day {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

        fun displayString(): String {
            return when (this) {
                MONDAY -> "Monday"
                TUESDAY -> "Tuesday"
                WEDNESDAY -> "Wednesday"
                THURSDAY -> "Thursday"
                FRIDAY -> "Friday"
                SATURDAY -> "Saturday"
                SUNDAY -> "Sunday"
            }
        }

        companion object {
            /**
             * Matches exactly against the English names from displayString, so "monday" or "Mon"
             * give null and buildWeek skips that entry.
             */
            fun fromDisplayString(string: String): Day? {
                return Day.values().find { day ->
                    day.displayString() == string
                }
            }

            fun fromDate(date: LocalDate): Day? {
                return when (date.dayOfWeek) {
                    DayOfWeek.MONDAY -> MONDAY
                    DayOfWeek.TUESDAY -> TUESDAY
                    DayOfWeek.WEDNESDAY -> WEDNESDAY
                    DayOfWeek.THURSDAY -> THURSDAY
                    DayOfWeek.FRIDAY -> FRIDAY
                    DayOfWeek.SATURDAY -> SATURDAY
                    DayOfWeek.SUNDAY -> SUNDAY
                    else -> null
                }
            }
        }
    }

    companion object {

        fun buildWeek(
            times: PharmacyOpeningTimes?,
            today: LocalDate
        ): List<OpeningTimes>? {
            times ?: return null
            // Only when both lists are null or empty is no week built; if just one list has
            // entries, the days it lacks are still padded as closed below.
            if (times.getNormalHours().isNullOrEmpty() && times.getAdditionalHours().isNullOrEmpty()) {
                return null
            }

            val openingTimes = mutableListOf<OpeningTimes>()

            times.getNormalHours()?.forEach { day ->
                val date = day.date
                val isClosed = day.closed
                // Entries missing a weekday name or a closed flag are dropped, and isOpen is
                // stored as the inverse of closed.
                if (date != null && isClosed != null) {
                    val dayOfWeek = Day.fromDisplayString(date)
                    if (dayOfWeek != null) {
                        var theDay = openingTimes.find { it.dayOfTheWeek == dayOfWeek }
                        // A further entry for a weekday already seen is appended as another range,
                        // for example 09:00-13:00 and then 14:00-17:30 for Monday; a weekday not
                        // yet seen gets its own OpeningTimes.
                        theDay?.let { it.timeRanges?.let { ranges -> it.timeRanges = ranges.plus(OpeningTimeRange(day.from, day.to, !isClosed)) } }
                        theDay ?: openingTimes.add(OpeningTimes(dayOfWeek, listOf(OpeningTimeRange(day.from, day.to, !isClosed))))
                    }
                }
            }

            times.getAdditionalHours()?.forEach { day ->
                day.closed?.let { isClosed ->
                    var theDate: LocalDate? = null
                    try {
                        // Extra hours carry an ISO yyyy-MM-dd date; a null or unparseable value
                        // throws here, is logged, and leaves theDate null, so the entry is
                        // skipped.
                        theDate = LocalDate.parse(day.date, DateTimeFormatter.ISO_LOCAL_DATE)
                    } catch (error: Exception) {
                        Logger.error("OpeningTimes", "Error parsing date string: ${day.date}. $error")
                    }
                    theDate?.let {

                        val endDate = today.plusDays(7)
                        // && binds tighter than ||, so this keeps today and dates from tomorrow up
                        // to six days ahead; with today a Wednesday, next Tuesday is kept but the
                        // Wednesday a week later is not.
                        if (theDate.isEqual(today) || theDate.isAfter(today) && theDate.isBefore(endDate)) {
                            val dayOfWeek = Day.fromDate(theDate)
                            dayOfWeek?.let {
                                var theDay = openingTimes.find { it.dayOfTheWeek == dayOfWeek }
                                // Dated ranges are appended after that weekday's regular ranges
                                // rather than replacing them.
                                theDay?.let { it.timeRanges?.let { ranges -> it.timeRanges = ranges.plus(OpeningTimeRange(day.from, day.to, !isClosed)) } }
                                theDay ?: openingTimes.add(OpeningTimes(dayOfWeek, listOf(OpeningTimeRange(day.from, day.to, !isClosed))))
                            }

                        }
                    }
                }
            }

            // Pads the week so each weekday appears exactly once, a missing one getting a single
            // closed range; the rotation loop below relies on today's day being present.
            Day.values().forEach { day ->
                openingTimes.find { it.dayOfTheWeek == day } ?: openingTimes.add(OpeningTimes(day, listOf(OpeningTimeRange(null, null, false))))
            }

            if (openingTimes.size > 1) {
                // Puts the days in Monday-to-Sunday order before rotating.
                openingTimes.sortWith(compareBy { it.dayOfTheWeek.ordinal })
            }

            // Rotate the week round to today's day
            val todaysDay = Day.fromDate(today)
            // Moves the first day to the end until today's day is last; on a Wednesday the order
            // becomes Thursday through Wednesday, and on a Sunday nothing moves.
            while (openingTimes.last().dayOfTheWeek != todaysDay) {
                val firstDay = openingTimes[0]
                openingTimes.removeAt(0)
                openingTimes.add(firstDay)
            }

            return openingTimes
        }
    }
}
