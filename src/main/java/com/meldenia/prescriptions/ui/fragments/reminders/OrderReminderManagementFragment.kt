/*
 * Shows the user's order reminders in a list and lets them cancel one through a confirmation
 * dialog. The view model publishes a loading, loaded or error state, and the observer in
 * onViewCreated turns each state into list contents and spinner visibility. Each row's cancel
 * action reaches onCancelClicked through the adapter and opens the dialog. Only the dialog's
 * confirm button passes the reminder back to the view model.
 */
package com.meldenia.prescriptions.ui.fragments.reminders

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LinearButtonBinding
import bindings.ReminderListBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.OrderReminderManagementAdapter
import com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel
import com.meldenia.prescriptions.utils.showFragmentResponseError
import dagger.hilt.android.AndroidEntryPoint
import app.reminder.Reminder

@AndroidEntryPoint
class OrderReminderManagementFragment : OrderReminderFragmentBase() {
    override fun clearViewCache() {
        viewCache.clear()
    }
    override fun getToolbarTitle(): Int? {
        return StringResourceIds.orderReminderManagementTitle
    }

    private var _binding: ReminderListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created in onCreateView, which runs before the observer in onViewCreated calls setItems on
     * it.
     */
    private lateinit var adapter: OrderReminderManagementAdapter

    private val viewModel: OrderReminderManagementViewModel by viewModels()


    /**
     * Only the primary button passes the reminder on, so dismissing through the action button
     * leaves the reminder untouched.
     */
    private fun showCancelDialog(reminder: Reminder) {
        val dialogBinding = LinearButtonBinding.inflate(layoutInflater).apply {
            subtitleText.text = context?.getString(StringResourceIds.cancelReminderDialogText)
            cancelBookingBody.visibility = View.GONE
            primaryButton.text = context?.getString(StringResourceIds.cancelReminderConfirm)
            actionButton.text = SpannedString(
                SpannableStringBuilder().apply {
                    val underline = UnderlineSpan()
                    // On this fresh builder, length is 0, so the underline runs from the start to
                    // the end of the appended text.
                    val startIndex = length
                    val string = context?.getString(StringResourceIds.cancelReminderDismiss)
                    append(string)
                    setSpan(
                        underline,
                        startIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )
        }

        // The dialog is shown before the listeners are attached so that both click handlers can
        // close this same instance.
        val dialog = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .show()

        dialogBinding.primaryButton.setOnClickListener {
            // The reminder is passed on before the dialog closes, and nothing here waits for the
            // cancel to finish.
            viewModel.onCancelConfirmedClick(reminder)
            dialog.dismiss()
        }
        dialogBinding.actionButton.setOnClickListener {
            dialog.dismiss()
        }
    }
    private fun onCancelClicked(reminder: Reminder) {
        showCancelDialog(reminder)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReminderListBinding.inflate(inflater, container, false)
        // The adapter gets onCancelClicked as its per-row callback, which is how a row tap reaches
        // the dialog.
        adapter = OrderReminderManagementAdapter(requireContext(), ::onCancelClicked)
        getToolbar()?.updateNavigationIcon(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        (requireActivity() as? DashboardActivity)?.setBarEnabled(false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here and reads of binding
        // after this point fail.
        _binding = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // observer never touches a released binding.
        viewModel.liveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderReminderManagementViewModel.UiState.Loaded -> {
                    adapter.setItems(state.items)
                    binding.spinner.visibility = View.GONE
                }
                is OrderReminderManagementViewModel.UiState.Loading -> {
                    // The list is emptied while loading so old reminders do not show under the
                    // spinner.
                    adapter.setItems(listOf())
                    binding.spinner.visibility = View.VISIBLE
                }
                is OrderReminderManagementViewModel.UiState.Error -> {
                    adapter.setItems(listOf())
                    binding.spinner.visibility = View.GONE
                    // The list stays empty and the spinner hidden, leaving the error as the only
                    // feedback.
                    showFragmentResponseError(this, state.error)
                }
            }
        }

        // The view model is told the view exists only after the observer is in place.
        viewModel.onViewCreated()
    }

}
