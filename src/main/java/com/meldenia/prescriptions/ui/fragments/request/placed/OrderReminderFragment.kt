/*
 * Shows an order's reminder settings screen and sends the user's choices to
 * OrderReminderViewModel. The view model's state LiveData switches the screen from a loading bar
 * to the list and date controls, and its selectedDate, selectionInvalid, errors and finishEvent
 * streams update the labels, the continue button and the host activity. Every switch click and
 * every resume recomputes the selection from the three switches and pushes it to the view model. A
 * date picked in the bottom sheet goes to the view model first and only comes back through
 * selectedDate. The view binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.request.placed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SettingsScreenBinding
import app.order.OrderReminderSettings
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.adapters.OrderReminderAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.DateSelectorBottomSheet
import com.meldenia.prescriptions.ui.fragments.bottomsheets.NotificationPermissionBottomSheetFragment
import com.meldenia.prescriptions.ui.view_models.request.OrderReminderViewModel
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.setFragmentStatusBarColor
import com.meldenia.prescriptions.utils.showFragmentResponseError
import callbacks.CallbackProvider

class OrderReminderFragment : OrderReminderFragmentBase() {

    private val argsLazy by navArgs<OrderReminderFragmentArgs>()
    private val viewModelLazy by viewModels<OrderReminderViewModel>()

    private lateinit var adapter: OrderReminderAdapter
    private lateinit var dateSelector: DateSelectorBottomSheet

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: SettingsScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsScreenBinding.inflate(inflater, container, false)

        adapter = OrderReminderAdapter(requireContext())
        binding().itemsList.adapter = adapter
        binding().itemsList.layoutManager = LinearLayoutManager(requireContext())

        // The sheet has no direct path back to the labels: picking a date calls the view model,
        // and the selectedDate observer in onViewCreated then updates the text.
        dateSelector = DateSelectorBottomSheet()
            .setOnDateSelected(viewModelLazy::onDateSelected)

        if (argsLazy.isRequestFlow) {
            binding().actionButton.setText(getString(StringResourceIds.requestFlowContinueButton))
        } else {
            binding().actionButton.setText(getString(StringResourceIds.defaultContinueButton))
        }

        binding().actionButton.setOnClickListener {
            // Permission is asked only when both the tertiary and the secondary switches are on;
            // every other combination submits straight away.
            if (binding().tertiarySwitch.isChecked && binding().secondarySwitch.isChecked) {
                val notificationRequest = (requireActivity() as? CallbackProvider)?.notificationPermissionRequester

                // Reminders need notifications: guide the user to the settings when they are not allowed
                notificationRequest?.requestNotificationPermission { isGranted ->
                    val isEnabled = ConversionReminder.isChannelEnabled(requireActivity())

                    // A null result counts as not granted. A blocked notification channel also
                    // triggers the sheet, even when permission was granted.
                    if (isGranted != true || !isEnabled) {
                        NotificationPermissionBottomSheetFragment()
                            .setOnShowCallback(viewModelLazy::showBusy)
                            .setOnDismissCallback(viewModelLazy::hideBusy)
                            .show(childFragmentManager)
                    }

                    // Submission goes ahead whether or not the sheet was shown, so the reminder is
                    // saved even without notifications.
                    submitReminders()
                }
            } else {
                submitReminders()
            }
        }
        binding().tertiarySwitch.setOnClickListener {
            // The details section is visible only while the tertiary switch is on.
            binding().detailsLayout.visibility = if ((it as Checkable).isChecked) View.VISIBLE else View.GONE
            updateSelection()
        }
        binding().titleText.setOnClickListener {
            dateSelector.showDateSelector(childFragmentManager)
        }
        binding().secondarySwitch.setOnClickListener {
            updateSelection()
        }
        binding().primarySwitch.setOnClickListener {
            updateSelection()
        }

        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding() call after this point throws, because checkNotNull fails on the null
        // binding.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the current switch state on every resume, so the view model's validity check
        // matches what is on screen.
        updateSelection()
        getToolbar()?.setRootVisible(!argsLazy.isRequestFlow)
        val statusColor = if (argsLazy.isRequestFlow) ColorRes.requestFlowStatusBar else ColorRes.defaultStatusBar
        // From API 23 the status bar follows the flow colour. Older versions use the fallback
        // colour with the flag set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setFragmentStatusBarColor(statusColor, argsLazy.isRequestFlow)
        } else {
            setFragmentStatusBarColor(ColorRes.fallbackSystemBar, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFragmentNavigationBarColor(ColorRes.navigationBar, true)
        } else {
            setFragmentNavigationBarColor(ColorRes.fallbackSystemBar, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderReminderViewModel.ViewState.Initial -> {
                    binding().scrollView.visibility = View.GONE
                    binding().overlayLayout.visibility = View.GONE
                    binding().loadingBar.visibility = View.VISIBLE
                }
                is OrderReminderViewModel.ViewState.Loaded -> {
                    binding().scrollView.visibility = View.VISIBLE
                    binding().overlayLayout.visibility = View.VISIBLE
                    binding().loadingBar.visibility = View.GONE

                    adapter.setItems(state.adapterItems)
                    // Gives the picker a default selection 28 days after today. A later value from
                    // selectedDate replaces it.
                    dateSelector.setTodayDate(state.todayDate)
                        .setSelectedDate(state.todayDate.plusWeeks(4))
                }
            }
        }
        viewModelLazy.selectedDate.observe(viewLifecycleOwner) { selectedDate ->
            dateSelector.setSelectedDate(selectedDate.localDate)
            // The label uses the view model's weeks count, and the title uses the full day-of-week
            // format of the same date.
            binding().valueTwo.text = getString(StringResourceIds.reminderWeeksLabel, selectedDate.weeksUntil)
            binding().titleText.text = DateFormatter.formatDateWithFullDayOfWeek(selectedDate.localDate)
        }
        viewModelLazy.selectionInvalid.observe(viewLifecycleOwner) { isInvalid ->
            binding().actionButton.isEnabled = !isInvalid
            binding().summaryText.visibility = if (isInvalid) View.VISIBLE else View.GONE
        }
        viewModelLazy.errors.observe(viewLifecycleOwner, EventObserver { errors ->
            showFragmentResponseError(errors)
            // Stops the spinner that submitReminders started, so the user can try again after an
            // error.
            binding().actionButton.hideLoading()
        })
        viewModelLazy.finishEvent.observe(viewLifecycleOwner, EventObserver {
            // Finishing with RESULT_OK tells the launching activity that the reminders were saved.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })
        // Loading starts only after every observer above is attached to the view lifecycle.
        viewModelLazy.onViewCreated(argsLazy.orderId)
    }

    override fun getToolbarTitle(): Int? = StringResourceIds.orderReminderTitle
    /**
     * Back cancels the screen only in the request flow.
     */
    override fun isCancelableOnBack(): Boolean = argsLazy.isRequestFlow

    override fun onBackPressed(): Boolean = argsLazy.isRequestFlow

    private fun binding(): SettingsScreenBinding {
        return checkNotNull(binding)
    }

    private fun updateSelection() {
        viewModelLazy.updateSelection(when {
            // With the tertiary switch off the selection is null, so the other two switches are
            // ignored. With it on, the secondary and primary values become the settings in that
            // order.
            !binding().tertiarySwitch.isChecked -> null
            else -> OrderReminderSettings(binding().secondarySwitch.isChecked, binding().primarySwitch.isChecked)
        })
    }

    private fun submitReminders() {
        // The spinner stays visible until the errors observer hides it or finishEvent closes the
        // activity.
        binding().actionButton.showLoading()
        viewModelLazy.onContinueClicked()
    }
}
