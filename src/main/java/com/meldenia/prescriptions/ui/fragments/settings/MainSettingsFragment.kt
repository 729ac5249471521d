/*
 * Builds the settings screen as one RecyclerView list: the view model's state stream drives a
 * progress bar and, once loaded, a fixed sequence of header, option and sign-out rows whose click
 * lambdas call the handlers below. Most handlers check authController.isBasicUser() at click time
 * and show a sign-in prompt instead of navigating for basic users. The binding and adapter are
 * created in onCreateView, which must run before onViewCreated registers the observer and onResume
 * reads the binding. The binding is cleared in onDestroyView, so the view hierarchy is not held
 * after the view is gone.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.adapters.MainSettingsAdapter
import com.meldenia.prescriptions.ui.adapters.MainSettingsItem
import callbacks.CallbackProvider
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import com.meldenia.prescriptions.ui.view_models.settings.MainSettingsViewModel
import com.meldenia.prescriptions.utils.DurationFormatter
import com.meldenia.prescriptions.utils.hideSoftKeyboard
import com.meldenia.prescriptions.utils.setFragmentNavigationBarColor
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerListBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import org.openapitools.client.models.LogEventData

/**
 * Main settings screen.
 */
@AndroidEntryPoint
class MainSettingsFragment : HiltMainSettingsBase() {

    /**
     * Obtained through viewModels(), so it belongs to this fragment rather than to its view and
     * keeps its state when the view is destroyed and recreated.
     */
    private val viewModel: MainSettingsViewModel by viewModels()
    @Inject lateinit var authController: AuthController
    private lateinit var adapter: MainSettingsAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException if read outside that window.
     */
    private var binding: RecyclerListBinding? = null
    private val requireBinding get() = binding!!

    override fun getToolbarTitle(): Int? = R.string.settings_title

    override fun getScreenName(): String = "Settings"

    fun isBottomNavVisible() = false

    fun setupToolbar() {
        setFragmentNavigationBarColor(this, R.color.settings_navigation_bar, lightColor = true)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)

        // The basic-user state is read once per view. A change while this view exists is not passed to
        // the adapter until the view is recreated.
        adapter = MainSettingsAdapter(requireContext(), authController.isBasicUser())
        requireBinding.recyclerView.adapter = adapter
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onCreateView, so requireBinding is non-null here.
        hideSoftKeyboard(requireBinding.focusView)
        (activity as DashboardActivity).setBarEnabled(true)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar()?.updateNavigationIcon(false)

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and a
        // recreated view registers a fresh one before the view model is told the view exists.
        setupViewModelObservers()
        viewModel.onViewCreated()

        // Evaluated on every view creation, so a basic user produces one analytics event each time
        // this view is rebuilt, for example when it returns from the back stack.
        if (authController.isBasicUser()) {
            lifecycleScope.launch {
                analyticsProvider.log(LogEventData.LogEvent.BASIC_REGISTRATION_MEDICATION)
            }
        }
    }

    private fun setupViewModelObservers() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MainSettingsViewModel.ViewState.Loading -> {
                    requireBinding.progressBar.visibility = View.VISIBLE
                    // Clearing the list while loading means rows from an earlier state cannot be
                    // tapped until the new state arrives.
                    adapter.setItems(emptyList())
                }
                is MainSettingsViewModel.ViewState.LoadedState -> {
                    requireBinding.progressBar.visibility = View.GONE
                    renderItems(state)
                }
                is MainSettingsViewModel.ViewState.ErrorState -> {
                    requireBinding.progressBar.visibility = View.GONE
                    // The adapter items are left untouched, so the list keeps whatever the last
                    // Loading or Loaded state put there; after a Loading state it stays empty.
                    showFragmentResponseError(this, state.error)
                }
            }
        }
    }

    /**
     * The whole list is rebuilt on each LoadedState, and its order is the on-screen order. Only
     * the exemption row reads the state: it passes isExemptionValid and captures this state
     * instance, so a tap uses the values from the emission that built the row.
     */
    private fun renderItems(state: MainSettingsViewModel.ViewState.LoadedState) {
        val items = listOf(
            MainSettingsItem.OptionItem(R.string.settings_account_details) { onAccountClicked(it) },
            MainSettingsItem.HeaderItem(R.string.settings_header_app),
            MainSettingsItem.OptionItem(R.string.settings_permissions) { onPermissionsClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_help) { onHelpClicked(it) },

            MainSettingsItem.HeaderItem(R.string.settings_header_services),
            MainSettingsItem.OptionItem(R.string.settings_reminders) { onPaymentClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_support) { onSupportClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_contact_details) { onContactClicked(it) },

            MainSettingsItem.OptionItem(R.string.settings_orders) { onOrdersClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_order_history) { onHistoryClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_exemption, state.isExemptionValid) { view ->
                onSubscriptionClicked(state, view)
            },
            MainSettingsItem.OptionItem(R.string.settings_profile) { onProfileClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_notifications) { onNotificationsClicked(it) },

            MainSettingsItem.HeaderItem(R.string.settings_header_legal),
            MainSettingsItem.OptionItem(R.string.settings_terms) { onTermsClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_privacy) { onPrivacyClicked(it) },
            MainSettingsItem.OptionItem(R.string.settings_licenses) { onLicensesClicked(it) },

            MainSettingsItem.SignOutItem { onLogoutClicked(it) }
        )
        adapter.setItems(items)
    }

    /**
     * Basic-user status is read again at click time, unlike the value given to the adapter in
     * onCreateView.
     */
    private fun onAccountClicked(view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.account_details_graph)
        }
    }

    private fun onPermissionsClicked(view: View) {
        // The cast throws a ClassCastException if the host activity does not implement
        // CallbackProvider. A null requester makes this click a no-op.
        val provider = (activity as CallbackProvider).notificationPermissionRequester
        // viewModel.refresh() runs only when the requester invokes the callback, not directly on
        // click.
        provider?.requestNotificationPermission {
            viewModel.refresh()
        }
    }

    private fun onHelpClicked(view: View) {
        NavHostFragment.findNavController(this).navigate(R.id.action_mainSettingsFragment_to_helpLibraryFragment)
    }

    private fun onPaymentClicked(view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            // Uses the generated Directions class instead of a raw action id, so any arguments the
            // action declares are checked at compile time.
            val action = MainSettingsFragmentDirections.actionMainSettingsFragmentToReminderManagementFragment()
            NavHostFragment.findNavController(this).navigate(action)
        }
    }

    private fun onSupportClicked(view: View) {
        NavHostFragment.findNavController(this).navigate(R.id.action_mainSettingsFragment_to_coopBotFragment)
    }

    private fun onContactClicked(view: View) {
        val action = MainSettingsFragmentDirections.actionMainSettingsFragmentToContactDetailsFragment()
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun onTermsClicked(view: View) {
        WebviewActivity.openTermsAndConditions(requireContext())
    }

    private fun onPrivacyClicked(view: View) {
        WebviewActivity.openPrivacyPolicy(requireContext())
    }

    private fun onLicensesClicked(view: View) {
        // The title is set through a static call before the activity starts, so the licenses
        // screen reads it when it opens.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.settings_licenses))
        activity?.startActivityForResult(
            Intent(context, OssLicensesMenuActivity::class.java), 1001)
        // Applied right after starting the activity, so the custom slide animations replace the
        // default transition for this launch.
        activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    private fun onNotificationsClicked(view: View) {
        // A detached fragment has no context, and the click does nothing. With notifications
        // enabled the user goes to the manage screen; with them disabled, to the notifications
        // screen.
        context?.let { ctx ->
            if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_manageNotificationsFragment)
            } else {
                NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_notificationsFragment)
            }
        }
    }

    private fun onProfileClicked(view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_profileSettingsFragment)
        }
    }

    private fun onHistoryClicked(view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_ordersHistorySettingsFragment)
        }
    }

    private fun onSubscriptionClicked(s: MainSettingsViewModel.ViewState.LoadedState, view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            // The branches are checked in order, so linked patients win even when an exemption is
            // also present. For example, hasLinkedPatients = false with a non-null exemption opens
            // exemption settings with arguments (null, exemption, false, true), while both false
            // and null open the selection screen.
            if (s.hasLinkedPatients) {
                NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_myPatientsSettingsFragment)
            } else if (s.exemption != null) {
                val action = MainSettingsFragmentDirections.actionMainSettingsFragmentToExemptionSettingsFragment(
                    null, s.exemption, false, true)
                NavHostFragment.findNavController(this).navigate(action)
            } else {
                val action = MainSettingsFragmentDirections.actionMainSettingsFragmentToExemptionSelectSettingsFragment(null, true)
                NavHostFragment.findNavController(this).navigate(action)
            }
        }
    }

    private fun onOrdersClicked(view: View) {
        if (authController.isBasicUser()) {
            showGuestDialog()
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.action_mainNavFragment_to_ordersSettingsFragment)
        }
    }

    private fun onLogoutClicked(view: View) {
        // A detached fragment has no context, and the click does nothing; inside the block,
        // requireContext() cannot throw.
        context?.let {
            val dlg = AlertBuilder(
                requireContext()).apply {
                setTitle(getString(R.string.logout_dialog_title))
                setMessage(getString(R.string.logout_dialog_message))
                setPositiveButton(R.string.logout_confirm) { di, i ->
                    onLogoutConfirmed(di, i)
                }
                setNegativeButton(R.string.cancel) { di, i ->
                    onLogoutCancelled(di, i)
                }
            }
            // show() returns the created AlertDialog, and the typeface is applied only after
            // showing, once the dialog's views exist.
            val alertDialog = dlg.show()
            DurationFormatter.applyDialogTypeface(requireContext(), alertDialog)
        }
    }

    private fun onLogoutConfirmed(di: DialogInterface, i: Int) {
        // No navigation happens here; what follows sign-out is left to the view model and its
        // state.
        viewModel.logout()
    }

    private fun onLogoutCancelled(di: DialogInterface, i: Int) {

    }

    /** Asks the user to sign in before using a feature that needs an account. */
    private fun showGuestDialog() {
        // Each call builds a new Dialog, so repeated taps on gated rows can stack several prompts.
        val dialog = Dialog(requireContext(), R.style.GuestDialog)
        dialog.setContentView(R.layout.dialog_guest_user)

        // findViewById returns null if dialog_guest_user lacks these ids, and the
        // setOnClickListener calls below would then throw.
        val btnLogin = dialog.findViewById<MaterialButton>(R.id.guest_dialog_sign_in_button)
        val btnClose = dialog.findViewById<ImageView>(R.id.guest_dialog_close_button)
        
        btnLogin.setOnClickListener { v -> onGuestSignInClicked(dialog, v) }
        btnClose.setOnClickListener { v -> onGuestDialogDismissed(dialog, v) }

        dialog.show()
    }

    private fun onGuestSignInClicked(dialog: Dialog, view: View) {
        // The dialog is dismissed before navigating, so it is not left open over the sign-in
        // graph.
        dialog.dismiss()
        NavHostFragment.findNavController(this).navigate(R.id.sign_in_graph)
    }

    private fun onGuestDialogDismissed(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
