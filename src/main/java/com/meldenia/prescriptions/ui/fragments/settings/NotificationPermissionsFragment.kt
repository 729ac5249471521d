/*
 * Shows a list of notification permission items in a RecyclerView, driven by a fragment-scoped
 * view model. Taps on items go to the view model through the adapter. The fragment observes four
 * streams: list state, a loading overlay state, one-shot errors and one-shot successes. Views are
 * built in onCreateView, observers are set up in onViewCreated, and the binding is released in
 * onDestroyView. A success event asks the hosting activity for the system notification permission
 * and may then offer a bottom sheet.
 */
package com.meldenia.prescriptions.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListLoadingBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.NotificationPermissionsAdapter
import com.meldenia.prescriptions.ui.fragments.bottomsheets.NotificationPermissionBottomSheetFragment
import com.meldenia.prescriptions.ui.view_models.settings.NotificationPermissionsViewModel
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showFragmentResponseError
import callbacks.CallbackProvider
import androidx.navigation.fragment.NavHostFragment

class NotificationPermissionsFragment : HiltNotificationPermissionsBase() {

    /**
     * Resolves to the fragment itself, so the view model lives in this fragment's own store. NONE
     * skips locking on first access.
     */
    private val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }

    /**
     * The owner is this fragment, which provides default extras and a default factory, so the
     * fallbacks only apply to an owner without them.
     */
    private val viewModel by createViewModelLazy(
        NotificationPermissionsViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        extrasProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below relies on the
     * observers being tied to viewLifecycleOwner, so they stop before this is cleared.
     */
    private var binding: ListLoadingBinding? = null
    /**
     * Recreated on every onCreateView, so after a view rebuild the observers feed the current
     * list.
     */
    private lateinit var adapter: NotificationPermissionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ListLoadingBinding.inflate(inflater, container, false)

        // Item clicks are handed to the view model as a bound function reference.
        adapter = NotificationPermissionsAdapter(requireContext(), viewModel::onClickPermission)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        binding = null
    }

    /**
     * Toolbar title as a string resource id.
     */
    override fun getToolbarTitle(): Int? = StringResourceIds.prescriptions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading hides the list, shows the spinner and empties the adapter. Loaded does the
        // reverse with the new items. Idle changes nothing. Error shows the error and leaves
        // visibility as it was.
        viewModel.consentState.observe(viewLifecycleOwner) { state ->
            when (state) {
                NotificationPermissionsViewModel.UiState.Loading -> {
                    binding!!.recyclerView.isVisible = false
                    binding!!.spinner.isVisible = true
                    adapter.submitItems(emptyList())
                }
                is NotificationPermissionsViewModel.UiState.Loaded -> {
                    binding!!.recyclerView.isVisible = true
                    binding!!.spinner.isVisible = false
                    adapter.submitItems(state.items)
                }
                NotificationPermissionsViewModel.UiState.Idle -> {}
                is NotificationPermissionsViewModel.UiState.Error -> {
                    showFragmentResponseError(
                        this,
                        errorResponse = state.error
                    )
                }
            }
        }
        // The progress bar and overlay are visible only when this stream equals Loading, and
        // hidden for every other value.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding!!.progressBar.isVisible =
                state == NotificationPermissionsViewModel.UiState.Loading
            binding!!.invisibleOverlay.isVisible =
                state == NotificationPermissionsViewModel.UiState.Loading
        }

        // A failed update keeps the list as it was and shows the error.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { showFragmentResponseError(this, errorResponse = it) })

        // Nothing happens if the activity is not a CallbackProvider or has no requester.
        viewModel.successEvent.observe(
            viewLifecycleOwner,
            EventObserver {

                (requireActivity() as? CallbackProvider)?.notificationPermissionRequester?.requestNotificationPermission { granted ->
                    val channelEnabled =
                        ConversionReminder.isChannelEnabled(requireActivity())
                    // Offer the permission sheet when permission was not granted or the channel is disabled
                    if (!channelEnabled || granted != true)
                        // `granted != true` also counts a null result as not granted. For example,
                        // granted true with the channel disabled still shows the sheet.
                        NotificationPermissionBottomSheetFragment()
                            .show(childFragmentManager)
                }

            }
        )

        // Runs after every observer is registered.
        viewModel.onViewCreated()
    }

    /**
     * Goes to the fixed back destination and returns true to report the navigation as handled.
     */
    fun onNavigateUp(): Boolean {
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.backDestination)
        return true
    }

    /**
     * Same navigation as onNavigateUp. Returning true marks the back press as consumed.
     */
    override fun onBackPressed(): Boolean {
        NavHostFragment.findNavController(this)
            .navigate(ViewIds.backDestination)
        return true
    }
}
