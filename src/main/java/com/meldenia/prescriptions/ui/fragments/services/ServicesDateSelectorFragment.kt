/*
 * Shows a month calendar where the user picks a date for a service booking, then moves on to time
 * selection. The adapter's day taps go to viewModel.selectDate, and the fragment keeps the month
 * it treats as visible in currentMonth. Scrolling the calendar reports the new month to the view
 * model and asks it to load dates. The view model answers through stateLiveData, whose Idle, Error
 * and Loaded states empty or fill the adapter, and through monthLiveData, which can move the
 * calendar to another month. viewModel.initMonth() runs last, after both observers are registered.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.CalendarDayAdapter
import com.meldenia.prescriptions.ui.util.scrollToMonth
import com.meldenia.prescriptions.ui.util.setupCalendar
import com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel
import com.meldenia.prescriptions.ui.view_models.services.ServicesDateSelectorViewModel.ViewState
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.UtcClockImpl
import com.meldenia.prescriptions.utils.showResponseError
import com.kizitonwose.calendar.core.CalendarMonth
import dagger.hilt.android.AndroidEntryPoint
import databinding.PrescriptionCardBinding
import calendar.CalendarUtils
import menu.NavMenuProvider
import java.time.YearMonth

@AndroidEntryPoint
class ServicesDateSelectorFragment : HiltServicesDateSelectorFragment() {
    private var binding: PrescriptionCardBinding? = null
    /**
     * Throws IllegalStateException outside the window between onCreateView and onDestroyView,
     * where binding is null.
     */
    private val requireBinding get() = checkNotNull(binding)
    private val viewModel by viewModels<ServicesDateSelectorViewModel>()
    private val args by navArgs<ServicesDateSelectorFragmentArgs>()

    private lateinit var adapter: CalendarDayAdapter
    /**
     * Read by the Loaded branch and the scroll callback; setupCalendar gets it through a lambda,
     * so it sees later reassignments.
     */
    private lateinit var currentMonth: YearMonth
    /**
     * Set to the current UTC month on each view creation and passed to load as its month number.
     */
    private lateinit var startingMonth: YearMonth

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrescriptionCardBinding.inflate(inflater, container, false)
        // Recreated with every view, so it never outlives the binding it draws into.
        adapter = CalendarDayAdapter(requireContext(), UtcClockImpl, viewModel::selectDate)

        startingMonth = CalendarUtils.toYearMonth(UtcClockImpl.dateNow())
        currentMonth = startingMonth

        requireBinding.calendar.setupCalendar(adapter, startingMonth, { currentMonth }, ::onMonthScrolled)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // stays alive, for example on the back stack.
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getToolbar()?.updateNavigationIcon(true)

        // When the title is null the toolbar keeps whatever title it already had.
        args.serviceSummary.serviceTypeTitle?.let {
            getToolbar()?.setTitle(it)
        }

        // Menu actions stay active while the view is at least STARTED.
        requireActivity().addMenuProvider(
            NavMenuProvider(
                findNavController(),
                ViewIds.menuDestination
            ),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Idle -> {
                    // Idle shows the spinner, clears month, selection and dates, and removes the
                    // continue listener, so a date captured by an earlier Loaded state can no
                    // longer be navigated with.
                    requireBinding.calendar.calendarSpinner.isVisible = true
                    adapter.setCurrentMonth(null)
                    adapter.setSelectedDate(null)
                    adapter.setDatesMode(CalendarDayAdapter.DatesMode.InList(emptyList()))
                    requireBinding.calendar.scrollToMonth(currentMonth)
                    requireBinding.continueButton.isVisible = false
                    requireBinding.continueButton.setOnClickListener(null)
                }
                is ViewState.Error -> {
                    requireBinding.calendar.calendarSpinner.isVisible = false
                    // If the fragment is no longer attached, context is null and the error is not
                    // shown; the adapter is still cleared.
                    context?.showResponseError(state.error)
                    adapter.setCurrentMonth(null)
                    adapter.setSelectedDate(null)
                    adapter.setDatesMode(CalendarDayAdapter.DatesMode.InList(emptyList()))
                    requireBinding.calendar.scrollToMonth(currentMonth)
                    requireBinding.continueButton.isVisible = false
                    requireBinding.continueButton.setOnClickListener(null)
                }
                is ViewState.Loaded -> {
                    requireBinding.calendar.calendarSpinner.isVisible = false

                    adapter.setCurrentMonth(currentMonth)
                    adapter.setSelectedDate(state.selectedDate)
                    adapter.setDatesMode(CalendarDayAdapter.DatesMode.InList(state.availableDates))
                    requireBinding.calendar.scrollToMonth(currentMonth)

                    // The listener is attached even while the button is hidden; a click with no
                    // selected date does nothing.
                    requireBinding.continueButton.isVisible = state.selectedInMonth
                    requireBinding.continueButton.setOnClickListener {
                        state.selectedDate?.let { date ->
                            viewModel.onContinueClicked()

                            // Only the date in the summary changes; the booking request is
                            // forwarded as received.
                            val action = ServicesDateSelectorFragmentDirections
                                .actionServicesDateSelectorFragmentToServicesTimeSelectorFragment(
                                    args.serviceSummary.copy(date = date),
                                    args.bookingPharmaciesRequest
                                )
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }
        viewModel.monthLiveData.observe(viewLifecycleOwner, EventObserver { month ->
            if (currentMonth != month) {
                currentMonth = month
                requireBinding.calendar.calendarView.smoothScrollToMonth(currentMonth)
            }
        })

        viewModel.initMonth()
    }

    private fun onMonthScrolled(month: CalendarMonth) {
        requireBinding.calendar.scrollToMonth(currentMonth)
        // Updated before setMonth and load, so both receive the newly shown month.
        currentMonth = month.yearMonth
        viewModel.setMonth(currentMonth)
        // load receives the summary, the new month's year and month number (1 to 12), and
        // startingMonth's month number.
        viewModel.load(args.serviceSummary, currentMonth.year, currentMonth.monthValue, startingMonth.monthValue)
    }
}
