/*
 * Shows a row of week-offset buttons, each labelled with its week count, and reports a tap as
 * today's date plus that many weeks. The buttons live in an internal list that starts empty and is
 * replaced whole by setWeekButtons, which then redraws every row. updateWeeks marks as selected
 * each button whose offset in days equals the gap between two given dates, and then goes through
 * setWeekButtons. Binding reads each button's selected flag to choose its background and text
 * colour.
 */
package com.meldenia.prescriptions.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.WeekButtonBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.daysBetween
import java.time.LocalDate

/**
 * Adapter class responsible for binding week buttons and handling interactions.
 *
 * @param context the [Context] used for retrieving resources.
 * @param timeProvider provides the current date that the week offsets are added to.
 * @param onDateSelected a callback invoked with the resulting date when a week button is tapped.
 */
class WeekAdapter(private val context: Context, private val timeProvider: UtcClock, private val onDateSelected: (date: LocalDate) -> Unit) : RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

    class WeekViewHolder(val binding: WeekButtonBinding) : RecyclerView.ViewHolder(binding.root)

    data class WeekButton(
        val weeks: Int,
        val selected: Boolean
    )

    /**
     * Owned copy of the caller's buttons; it is filled only through setWeekButtons.
     */
    private val weekButtons: MutableList<WeekButton> = mutableListOf()

    /**
     * The date is worked out when the tap happens, not when the row was bound. For example, weeks
     * = 2 gives the clock's current date plus 14 days.
     */
    private fun onWeekClick(weekButton: WeekButton, view: View) {
        val localDate = timeProvider.dateNow().plusWeeks(weekButton.weeks.toLong())
        onDateSelected(localDate)
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        val weekButton = weekButtons[position]
        val buttonText = context.getString(StringResourceIds.WEEK_BUTTON_LABEL, weekButton.weeks)

        holder.binding.weekButton.text = buttonText
        // The listener captures this position's WeekButton, so a rebind after setWeekButtons gives
        // it the fresh value.
        holder.binding.weekButton.setOnClickListener { view: View ->
            onWeekClick(weekButton, view)
        }

        val (backgroundDrawable, textColor) = if (weekButton.selected) {
            Pair(ContextCompat.getDrawable(context, DrawableIds.SELECTED_BACKGROUND), ContextCompat.getColor(context, ColorRes.SELECTED))
        } else {
            Pair(ContextCompat.getDrawable(context, DrawableIds.UNSELECTED_BACKGROUND), ContextCompat.getColor(context, ColorRes.DEFAULT))
        }

        holder.binding.weekButton.background = backgroundDrawable
        holder.binding.weekButton.setTextColor(textColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = WeekButtonBinding.inflate(inflater, parent, false)
        return WeekViewHolder(binding)
    }

    fun updateWeeks(selectedDate: LocalDate, todayDate: LocalDate) {
        val today = todayDate
        // This uses the passed todayDate, not timeProvider, so the caller decides what today is.
        val daysBetween = today.daysBetween(selectedDate)

        // weeks * 7L is a Long, so the product cannot overflow Int. A gap of 14 selects the 2-week
        // button, and a gap of 10 selects none. Buttons with equal weeks are all selected.
        val updatedList = weekButtons.map { weekButton ->
            weekButton.copy(selected = weekButton.weeks * 7L == daysBetween)
        }

        setWeekButtons(updatedList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWeekButtons(weekButtons: List<WeekButton>) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list don't show until this is called again.
        this.weekButtons.clear()
        this.weekButtons.addAll(weekButtons)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return weekButtons.size
    }
}
