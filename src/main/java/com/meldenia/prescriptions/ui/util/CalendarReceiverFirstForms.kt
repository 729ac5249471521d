package com.meldenia.prescriptions.ui.util

import app.binding.CalendarScreenBinding
import com.kizitonwose.calendar.core.CalendarMonth
import com.meldenia.prescriptions.ui.adapters.CalendarDayAdapter
import java.time.LocalDate
import java.time.YearMonth

// The forms the date selector sheet calls the calendar extensions by, with the binding passed as the
// first argument.

fun scrollToMonth(calendarScreenBinding: CalendarScreenBinding, yearMonth: YearMonth) = calendarScreenBinding.scrollToMonth(yearMonth)

fun smoothScrollToDate(calendarScreenBinding: CalendarScreenBinding, date: LocalDate) = calendarScreenBinding.smoothScrollToDate(date)

fun setupCalendar(
    calendarScreenBinding: CalendarScreenBinding,
    calendarAdapter: CalendarDayAdapter,
    startMonth: YearMonth,
    currentMonth: () -> YearMonth,
    onMonthChanged: (CalendarMonth) -> Unit
) = calendarScreenBinding.setupCalendar(calendarAdapter, startMonth, currentMonth, onMonthChanged)
