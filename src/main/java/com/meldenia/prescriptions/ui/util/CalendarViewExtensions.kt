/*
 * Binding extensions that connect a calendar view to a day adapter, a month title, weekday headers
 * and next/previous buttons. setupCalendar must run before the buttons or scroll listener can act:
 * it fixes the range from startingMonth through 24 months later. The buttons step one month from
 * currentMonthProvider(), clamped to that range, and scroll smoothly. The month scroll listener
 * keeps the adapter, the title and the caller's callback in step with the visible month.
 */
package com.meldenia.prescriptions.ui.util

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import calendar.CalendarUtils
import com.meldenia.prescriptions.ui.adapters.CalendarDayAdapter
import com.meldenia.prescriptions.utils.DateFormatter
import com.kizitonwose.calendar.core.CalendarMonth
import app.binding.CalendarScreenBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Despite its name this does not scroll; it asks the calendar view to rebind the given month.
 */
fun CalendarScreenBinding.scrollToMonth(yearMonth: YearMonth) = calendarView.notifyMonthChanged(yearMonth)

/**
 * The date is reduced to its month, so the view scrolls to the month rather than to a day.
 */
fun CalendarScreenBinding.smoothScrollToDate(date: LocalDate) = smoothScrollToMonth(CalendarUtils.yearMonthOf(date))

fun CalendarScreenBinding.smoothScrollToMonth(yearMonth: YearMonth) = calendarView.smoothScrollToMonth(yearMonth)

fun CalendarScreenBinding.setupCalendar(
    adapter: CalendarDayAdapter,
    startingMonth: YearMonth,
    currentMonthProvider: () -> YearMonth,
    onMonthScrolled: (CalendarMonth) -> Unit
) {
    // Weeks start on Monday. The first entry sets the calendar's first day of week, and the list
    // order labels the header cells.
    val daysOfWeek = CalendarUtils.daysOfWeek(DayOfWeek.MONDAY)
    // If startingMonth is month M, the last reachable month is M+24.
    val endingMonth = startingMonth.plusMonths(24)
    calendarView.dayBinder = adapter
    calendarView.setup(startingMonth, endingMonth, daysOfWeek.first())
    // Jumps without animation to the caller's current month before the listener is attached.
    calendarView.scrollToMonth(currentMonthProvider())
    // On each month scroll, updates the adapter's month, sets the title from that month's last
    // day, rebinds the month, then calls onMonthScrolled.
    calendarView.monthScrollListener = { calendarMonth ->
        adapter.setCurrentMonth(calendarMonth.yearMonth)
        dateRow.monthTitle.text = DateFormatter.formatMonthTitle(calendarMonth.yearMonth.atEndOfMonth())
        scrollToMonth(calendarMonth.yearMonth)
        onMonthScrolled(calendarMonth)
    }
    // Every header child must be a TextView, and there must be no more children than daysOfWeek
    // entries. Child index i gets the short name of daysOfWeek[i].
    titlesContainer.root.children.map { it as TextView }.forEachIndexed { index, textView ->
        textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }
    dateRow.nextButton.setOnClickListener { view ->
        goToNextMonth(currentMonthProvider, endingMonth, view)
    }
    dateRow.previousButton.setOnClickListener { view ->
        goToPreviousMonth(currentMonthProvider, startingMonth, view)
    }
}

private fun CalendarScreenBinding.goToNextMonth(
    currentMonthProvider: () -> YearMonth,
    endingMonth: YearMonth,
    view: View
) {
    val nextMonth = currentMonthProvider().plusMonths(1)
    // Clamps to endingMonth, so pressing next on the last month scrolls to the same month again.
    val nextMonthChecked = nextMonth.coerceAtMost(endingMonth)
    smoothScrollToMonth(nextMonthChecked)
}

private fun CalendarScreenBinding.goToPreviousMonth(
    currentMonthProvider: () -> YearMonth,
    startingMonth: YearMonth,
    view: View
) {
    val previousMonth = currentMonthProvider().minusMonths(1)
    // Clamps to startingMonth, so pressing previous on the first month stays put.
    val previousMonthChecked = previousMonth.coerceAtLeast(startingMonth)
    smoothScrollToMonth(previousMonthChecked)
}
