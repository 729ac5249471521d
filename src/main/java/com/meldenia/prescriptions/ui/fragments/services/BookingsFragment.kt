/*
 * Shows the user's service bookings in a pull-to-refresh list and turns row actions into
 * view-model calls, dialogs and calendar work. The view model drives the screen through LiveData:
 * uiState toggles the progress bar and fills the adapter, errors go to a shared error display,
 * calendarResult starts adding an event, and summaryResult navigates to the date selector for a
 * reschedule. Cancelling shows a confirmation dialog and asks the view model to cancel. It then
 * deletes the matching calendar event, but only if calendar permissions were already granted. The
 * binding is non-null only between onCreateView and onDestroyView, so each binding!! access throws
 * outside that window.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import booking.BookingDto
import calendar.CalendarEvent
import bookings.hasCalendarEvent
import bookings.toCalendarEvent
import bookings.toContactInfo
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.repository.CalendarEventRepository
import com.meldenia.prescriptions.model.services.GetBookingPharmaciesRequest
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.ui.adapters.ServicesBookingsAdapter
import com.meldenia.prescriptions.ui.view_models.services.ServicesBookingsViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.stripNonNumeric
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearButtonBinding
import app.binding.RecyclerRefreshBinding
import callbacks.CallbackProvider as PermissionRequestingActivity
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import org.openapitools.client.models.Booking

@AndroidEntryPoint
class BookingsFragment : BookingsFragmentBase() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var binding: RecyclerRefreshBinding? = null
    private val viewModel: ServicesBookingsViewModel by viewModels()
    private lateinit var adapter: ServicesBookingsAdapter

    @Inject
    lateinit var calendarRepositoryFactory: CalendarEventRepository.Factory
    /**
     * Built on first use because the factory needs the activity, which requireActivity only
     * returns once the fragment is attached. After that, one repository serves the fragment for
     * its whole lifetime.
     */
    private val calendarRepository by lazy {
        calendarRepositoryFactory.create(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        val context = requireContext()
        // Rebuilt on each view creation. Add-to-calendar goes straight to the view model, while
        // cancel and reschedule pass through this fragment so it can show a dialog or build a
        // summary first.
        adapter = ServicesBookingsAdapter(
            context,
            viewModel::onAddToCalendar,
            ::onCancelClicked,
            ::onRescheduleClicked
        )

        binding!!.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }

        binding!!.refreshLayout.also {
            it.setColorSchemeColors(ContextCompat.getColor(context, ColorRes.refreshIndicator))
            it.setOnRefreshListener(this::refreshBookings)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so updates stop with the view. Empty shows the spinner and
        // clears the list, and Loaded hides the spinner and shows state.items.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ServicesBookingsViewModel.UiState.Empty -> {
                    binding!!.progressBar.visibility = View.VISIBLE
                    adapter.setItems(emptyList())
                }
                is ServicesBookingsViewModel.UiState.Loaded -> {
                    binding!!.progressBar.visibility = View.GONE
                    adapter.setItems(state.items)
                }
            }
        }
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { error ->
            showFragmentResponseError(this, error)
        })
        viewModel.calendarResult.observe(viewLifecycleOwner, EventObserver {
            addToCalendar(it)
        })
        viewModel.summaryResult.observe(viewLifecycleOwner, EventObserver {
            // serviceId!! throws if the summary has no service id. The same id seeds the pharmacy
            // request passed to the date selector.
            NavHostFragment.findNavController(this).navigate(
                ServicesLandingDirections.actionServicesLandingFragmentToServicesDateSelectorFragment(
                    it,
                    GetBookingPharmaciesRequest(it.serviceId!!)
                )
            )
        })
    }

    /**
     * The cast throws if the activity is not a callback provider, and nothing happens if its
     * navigationCallbackProvider is null. A null isAllGranted counts as denied. Once granted, the
     * event is added only when absent, so repeated taps don't duplicate it. The calendar then
     * opens at the event start in either case.
     */
    private fun addToCalendar(calendarEvent: CalendarEvent) {
        (requireActivity() as PermissionRequestingActivity).navigationCallbackProvider?.requestCalendarPermissions { isAllGranted ->
            if (isAllGranted == true) {
                if (!calendarRepository.hasEvent(calendarEvent)) {
                    calendarRepository.addEvent(calendarEvent)
                }
                calendarRepository.openCalendarAt(calendarEvent.start)
            }
        }
    }

    // Removes the event from the calendar, only when calendar access is already granted.
    private fun requestCalendarPermission(calendarEvent: CalendarEvent) {
        // Both read and write must already be granted. No prompt is shown, so if either permission
        // is missing the calendar event is left in place.
        val permissions = arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val result = permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        if (result) {
            calendarRepository.deleteEvent(calendarEvent)
        }
    }

    private fun onCancelClicked(bookingDTO: BookingDto, showExtras: Boolean) {
        val cancelBinding = LinearButtonBinding.inflate(layoutInflater)
        // When showExtras is false, the layout's own texts stay as they are.
        if (showExtras) {
            cancelBinding.apply {
                subtitleText.text = getString(StringResourceIds.cancelDialogSubtitle)
                titleText.text = getString(StringResourceIds.cancelDialogTitle)
                primaryButton.text = getString(StringResourceIds.cancelDialogConfirm)
                // The dismiss label is underlined from the builder's starting length (0) to its
                // length after appending, then copied into an immutable SpannedString.
                actionButton.text = SpannableStringBuilder().apply {
                    val span = UnderlineSpan()
                    val start = length
                    append(getString(StringResourceIds.cancelDialogDismiss))
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { SpannedString(it) }
            }
        }
        val dialog = AlertDialog.Builder(context)
            .setView(cancelBinding.root)
            .show()

        // The listeners are attached after show() because each one needs the dialog instance to
        // dismiss it.
        cancelBinding.primaryButton.setOnClickListener { view -> cancelBooking(bookingDTO, dialog, view) }
        cancelBinding.actionButton.setOnClickListener { view -> dismissDialog(dialog, view) }
    }

    private fun cancelBooking(bookingDTO: BookingDto, dialog: AlertDialog, view: View) {
        // Cancellation is requested before the calendar cleanup. The dialog closes straight away
        // without waiting for the view model's result.
        viewModel.cancelBooking(bookingDTO.booking.bookingId)

        // The calendar entry is only looked up for deletion when the booking is flagged as
        // having one, and only if an event can be built from it.
        if (bookingDTO.hasCalendarEvent) {
            val calendarEvent = bookingDTO.toCalendarEvent()
            if (calendarEvent != null) {
                requestCalendarPermission(calendarEvent)
            }
        }
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun refreshBookings() {
        // The swipe indicator is cleared at once rather than when the reload finishes.
        binding!!.refreshLayout.isRefreshing = false
        viewModel.onRefresh()
    }

    private fun onRescheduleClicked(booking: Booking) {
        viewModel.onReschedule(
            ServiceSummary(
                serviceTypeTitle = booking.serviceTypeTitle,
                serviceName = booking.serviceName,
                pharmacyName = booking.pharmacy.name,
                contactInfo = booking.pharmacy.toContactInfo(),
                price = booking.pharmacy.price.stripNonNumeric().toDouble(),
                bookingIdForReschedule = booking.bookingId,
                time = null,
                date = null,
                serviceId = booking.pharmacy.pharmacyServiceId,
                pharmacyId = booking.pharmacy.pharmacyId,
                isRescheduleFlow = true
            )
        )
    }
}
