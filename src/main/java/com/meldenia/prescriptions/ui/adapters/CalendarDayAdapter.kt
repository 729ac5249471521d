package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.CalendarDayBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.utils.UtcClock
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import extensions.toDate
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate
import java.time.YearMonth

/**
 * Adapter class responsible for binding data to calendar days and handling interactions.
 *
 * @param context the [Context] used for retrieving resources.
 * @param timeProvider provides the current date, used to determine if the date should be enabled or disabled.
 * @param dateClickListener a callback invoked when an enabled day is tapped.
 */
class CalendarDayAdapter(private val context: Context, private val timeProvider: UtcClock, private val dateClickListener: (LocalDate) -> Unit) : MonthDayBinder<CalendarDayAdapter.DayViewHolder> {

    /**
     * DatesMode decides which days are enabled. InList enables only days matching a listed Date by
     * day, month and year. AllDatesMode enables days strictly after the clock's current date, so
     * today itself is disabled.
     */
    sealed class DatesMode {
        data class InList(val list: List<Date>) : DatesMode()
        object AllDatesMode : DatesMode()
    }

    class DayViewHolder(view: View) : ViewContainer(view) {
        val binding: CalendarDayBinding = CalendarDayBinding.bind(view)
    }

    /**
     * None of the setters below redraw anything; a new value only shows on the next bind.
     */
    private var selectedDate: Date? = null
    private var currentMonth: YearMonth? = null
    private var datesMode: DatesMode = DatesMode.AllDatesMode

    fun setDatesMode(availableDatesMode: DatesMode) {
        this.datesMode = availableDatesMode
    }

    private fun onDayClick(data: CalendarDay, view: View) {
        dateClickListener(data.date)
    }

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        // A null currentMonth never matches, so every cell stays hidden until setCurrentMonth is
        // called.
        val isSameMonth = isSameMonth(data.date.yearMonth, currentMonth)

        // update UI based on date position
        if ((data.position == DayPosition.MonthDate) && isSameMonth) {
            val date = data.date.toDate()
            // Cells are reused, so visibility cleared by the else branch below has to be restored
            // here.
            container.binding.root.isVisible = true
            container.binding.calendarDayText.isVisible = true
            container.binding.calendarDayText.text = date.day.toString()

            // check if date selected
            val isSelectedDate = selectedDate == date

            // The selected day has its click listener removed, so tapping it again does not call
            // dateClickListener.
            if (isSelectedDate) {
                val textColor = ContextCompat.getColor(context, ColorRes.SELECTED)
                container.binding.calendarDayText.setTextColor(textColor)
                container.binding.calendarDayBackground.isVisible = true
                container.binding.calendarDayBackground.isSelected = true
                container.binding.root.setOnClickListener(null)
            } else {
                container.binding.calendarDayBackground.isSelected = false

                // check if the current date is enabled or disabled
                val isEnabled = when (val mode = datesMode) {
                    is DatesMode.AllDatesMode -> data.date.isAfter(timeProvider.dateNow())
                    is DatesMode.InList -> mode.list.any {
                        // Compared field by field because the list holds Date values while
                        // data.date is a LocalDate.
                        data.date.dayOfMonth == it.day
                                && data.date.monthValue == it.month
                                && data.date.year == it.year
                    }
                }

                if (isEnabled) {
                    val textColor = ContextCompat.getColor(context, ColorRes.DEFAULT)
                    container.binding.calendarDayBackground.isVisible = true
                    container.binding.calendarDayText.setTextColor(textColor)
                    // Only enabled, unselected days get a listener, and it reports this cell's
                    // LocalDate.
                    container.binding.root.setOnClickListener { view: View -> onDayClick(data, view) }
                } else {
                    val textColor = ContextCompat.getColor(context, ColorRes.MUTED)
                    container.binding.calendarDayText.setTextColor(textColor)
                    container.binding.calendarDayBackground.isVisible = false
                    container.binding.root.setOnClickListener(null)
                }
            }
        } else {
            // INVISIBLE keeps the cell's space, unlike GONE, so the remaining days keep their
            // place in the grid.
            container.binding.root.isInvisible = true
        }

    }

    override fun create(view: View): DayViewHolder {
        return DayViewHolder(view)
    }

    private fun isSameMonth(month: YearMonth, month1: YearMonth?): Boolean {
        // Only year and month are compared, and a null month never matches.
        return month1 != null && month.year == month1.year && month.monthValue == month1.monthValue
    }

    /**
     * Sets the currently selected date.
     *
     * @param date the [Date] to mark as selected.
     */
    fun setSelectedDate(date: Date?) {
        selectedDate = date
    }

    /**
     * Sets the current calendar month being displayed.
     *
     * @param month the [YearMonth] to set as the current month.
     */
    fun setCurrentMonth(month: YearMonth?) {
        currentMonth = month
    }
}
