/*
 * A bottom sheet for picking a date, either with a row of week buttons or with a month calendar,
 * and reporting it on confirm. Both pickers call onDateSelected. That method updates both views
 * and holds the choice in pendingDate until the confirm button copies it into selectedDate and
 * passes it to the callback. todayDate and selectedDate must be set through the setters before the
 * view is created, because onCreateView reads both lateinit fields. Both dates are carried across
 * recreation in the saved-state bundle, but the callback is not.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import calendarutils.toYearMonth
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.adapters.CalendarDayAdapter
import com.meldenia.prescriptions.ui.adapters.WeekAdapter
import com.meldenia.prescriptions.ui.fragments.base.BaseBottomSheetFragment
import com.meldenia.prescriptions.ui.util.scrollToMonth
import com.meldenia.prescriptions.ui.util.setupCalendar
import com.meldenia.prescriptions.ui.util.smoothScrollToDate
import com.meldenia.prescriptions.utils.UtcClockImpl as UtcClock
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendar.core.CalendarMonth
import databinding.MainScreenBinding
import dateutils.toDate
import java.time.LocalDate
import java.time.YearMonth

class DateSelectorBottomSheet : BaseBottomSheetFragment() {
    private var _binding: MainScreenBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private lateinit var weekButtonsAdapter: WeekAdapter
    private lateinit var calendarAdapter: CalendarDayAdapter
    private lateinit var currentMonth: YearMonth
    /**
     * A date picked but not yet confirmed; null means nothing has been picked since the sheet was
     * shown.
     */
    private var pendingDate: LocalDate? = null

    override val themeResId: Int
        get() = R.style.CustomBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A date is restored only when its key holds a LocalDate; otherwise the field keeps
        // whatever value it already had.
        savedInstanceState?.let { state ->
            (state.getSerializable(KEY_TODAY_DATE) as? LocalDate)?.let { todayDate = it }
            (state.getSerializable(KEY_SELECTED_DATE) as? LocalDate)?.let { selectedDate = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks stop onSaveInstanceState from throwing when a setter was never
        // called.
        if (::todayDate.isInitialized) outState.putSerializable(KEY_TODAY_DATE, todayDate)
        if (::selectedDate.isInitialized) outState.putSerializable(KEY_SELECTED_DATE, selectedDate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet() }
        return dialog
    }

    /**
     * Not written to the bundle, so on a recreated sheet this is null and confirming only
     * dismisses.
     */
    private var dateSelectedCallback: ((LocalDate) -> Unit)? = null

    /**
     * Each setter returns this for chaining, e.g.
     * DateSelectorBottomSheet().setTodayDate(t).setSelectedDate(s).setOnDateSelected {
     * }.showDateSelector(fm).
     */
    fun setOnDateSelected(onDateSelected: (LocalDate) -> Unit) = apply {
        dateSelectedCallback = onDateSelected
    }

    fun setSelectedDate(selectedDate: LocalDate) = apply {
        this.selectedDate = selectedDate
    }

    fun setTodayDate(todayDate: LocalDate) = apply { this.todayDate = todayDate }

    private lateinit var todayDate: LocalDate
    private lateinit var selectedDate: LocalDate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainScreenBinding.inflate(
            inflater,
            container,
            false
        )

        val buttons = listOf(
            WeekAdapter.WeekButton(4, false),
            WeekAdapter.WeekButton(8, false),
            WeekAdapter.WeekButton(12, false)
        )

        weekButtonsAdapter = WeekAdapter(requireContext(), UtcClock,
            onDateSelected = ::onDateSelected
        ).apply {
            setWeekButtons(buttons)
            // Reads both lateinit dates, so the setters or the restored state must already have
            // filled them.
            updateWeeks(selectedDate, todayDate)
        }
        binding.recyclerView.adapter = weekButtonsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        calendarAdapter = CalendarDayAdapter(requireContext(), UtcClock, ::onDateSelected)

        // The calendar is anchored at today's month, while the tracked current month starts at the
        // selected date's month.
        val startMonth = todayDate.toYearMonth()

        currentMonth = selectedDate.toYearMonth()

        binding.calendar.setupCalendar(
            adapter = calendarAdapter,
            startingMonth = startMonth,
            currentMonthProvider = ::currentMonthProvider,
            onMonthScrolled = ::onMonthScrolled
        )

        calendarAdapter.run {
            setCurrentMonth(currentMonth)
            setSelectedDate(selectedDate.toDate)
            setDatesMode(CalendarDayAdapter.DatesMode.AllDatesMode)
        }

        // Only the confirm button reports a date; the image and primary button both dismiss and
        // leave selectedDate as it was.
        binding.secondaryButton.setOnClickListener { onConfirmClicked() }
        binding.image.setOnClickListener { onCancelClicked() }
        binding.primaryButton.setOnClickListener { onCloseClicked() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing this stops an unconfirmed pick from being committed if the same instance is
        // shown and confirmed again.
        pendingDate = null
    }

    fun showDateSelector(manager: FragmentManager) {
        super.show(manager, "bs_date_selector")
    }

    private fun onConfirmClicked() {
        // With no pending pick, the date first given or restored is reported unchanged.
        pendingDate?.let {
            selectedDate = it
        }
        dateSelectedCallback?.invoke(selectedDate)
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Shared by the week buttons and the calendar, so a pick in either one updates the other.
     * currentMonth is not changed here; only onMonthScrolled changes it.
     */
    private fun onDateSelected(date: LocalDate) {
        weekButtonsAdapter.updateWeeks(date, todayDate)
        calendarAdapter.setSelectedDate(date.toDate)
        binding.calendar.run {
            scrollToMonth(currentMonth)
            smoothScrollToDate(date)
            scrollToMonth(date.toYearMonth())
        }
        // Store as pending; will be committed on confirm
        pendingDate = date
    }

    /**
     * Read by the calendar setup when it needs the month it is on, so it always sees the latest
     * value from onMonthScrolled.
     */
    private fun currentMonthProvider(): YearMonth = currentMonth

    /**
     * Records the month the calendar reports and passes it to the day adapter, so later picks
     * scroll back from the month on screen.
     */
    private fun onMonthScrolled(month: CalendarMonth) {
        binding.calendar.run {
            currentMonth = month.yearMonth
            scrollToMonth(currentMonth)
            calendarAdapter.setCurrentMonth(currentMonth)
        }
    }

    companion object {
        private const val KEY_TODAY_DATE = "key_today_date"
        private const val KEY_SELECTED_DATE = "key_selected_date"
    }
}
