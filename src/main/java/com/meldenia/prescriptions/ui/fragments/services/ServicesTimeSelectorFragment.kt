/*
 * Shows the time slots for the date carried in the navigation arguments, laid out in a grid whose
 * column count is measured at runtime. The fragment forwards slot taps, continue taps and back
 * presses to the view model, then renders each state it publishes: the slot list and selection, a
 * loading continue button, an empty message or a blank loading screen. When the view model emits a
 * chosen slot, the summary is copied with that time and sent, with the pharmacies request, to the
 * booking confirmation screen. Errors arrive through a separate event stream and are shown on the
 * context.
 */
package com.meldenia.prescriptions.ui.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import databinding.ServicesTimeSelectorBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter
import com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel
import com.meldenia.prescriptions.ui.view_models.services.ServicesTimeSelectorViewModel.TimeSlotState
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.showResponseError
import menu.NavMenuProvider
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController as navController
import java.time.LocalDate
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor
import kotlin.math.max

class ServicesTimeSelectorFragment : HiltServicesTimeSelectorBaseFragment() {

    private var _binding: ServicesTimeSelectorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    private val viewModel: ServicesTimeSelectorViewModel by viewModels()
    private lateinit var adapter: ServicesTimeSelectorAdapter
    private val args: ServicesTimeSelectorFragmentArgs by navArgs()

    override fun onBackPressed(): Boolean {
        // The view model refreshes its dates before the base class handles the back press, and the
        // base result is passed through unchanged.
        viewModel.refreshDates()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ServicesTimeSelectorBinding.inflate(inflater, container, false)

        // The summary must carry a date or this throws; its month is passed straight to
        // LocalDate.of, which accepts only 1 to 12.
        val date = args.serviceSummary.date!!
        val localDate = LocalDate.of(date.year, date.month, date.day)
        binding.dateText.text = DateFormatter.format(localDate)

        binding.backButton.setOnClickListener {
            navController().popBackStack()
        }

        // Created before setupGridLayout, because that coroutine later installs this adapter and
        // its span lookup reads it.
        adapter = ServicesTimeSelectorAdapter(requireContext(), viewModel::onTimeSlotClicked)
        setupGridLayout()

        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked(args.serviceSummary)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.serviceSummary.serviceTypeTitle?.let { title -> getToolbar()?.setTitle(title) }

        // Tied to the view lifecycle, so the menu is active only while the view is at least
        // STARTED and is removed when the view is destroyed.
        requireActivity()
            .addMenuProvider(NavMenuProvider(navController(), ViewIds.menuDestination), viewLifecycleOwner, Lifecycle.State.STARTED)

        // Each branch sets visibility explicitly, because states can follow one another in any
        // order and must not inherit a previous branch's layout.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when (val state = viewState.timeSlotState) {
                is TimeSlotState.Error -> {
                    adapter.setItems(state.items)
                    // Error still lists its items but hides the continue button.
                    binding.continueButton.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                    binding.emptyState.root.visibility = View.GONE
                }
                is TimeSlotState.Loaded -> {
                    adapter.setItems(state.items)
                    adapter.setSelectedTimeSlot(state.selectedSlot)
                    // While the continue request is loading, slot taps are disabled so the
                    // selection cannot change mid-request.
                    adapter.clickable = !viewState.buttonIsLoading

                    if (viewState.buttonIsLoading) {
                        binding.continueButton.showLoading()
                    } else {
                        binding.continueButton.hideLoading()
                    }

                    binding.content.visibility = View.VISIBLE
                    binding.emptyState.root.visibility = View.GONE

                    // Continue appears only once a slot is selected.
                    if (state.selectedSlot == null) {
                        binding.continueButton.visibility = View.GONE
                    } else {
                        binding.continueButton.visibility = View.VISIBLE
                    }
                }
                is TimeSlotState.Empty -> {
                    binding.content.visibility = View.GONE
                    binding.emptyState.root.visibility = View.VISIBLE
                    binding.emptyState.message.text = getString(StringResourceIds.emptyTimeSlotsMessage)
                }
                is TimeSlotState.Loading -> {
                    binding.content.visibility = View.GONE
                    binding.continueButton.visibility = View.GONE
                    binding.emptyState.root.visibility = View.GONE
                }
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            context?.showResponseError(error)
        })

        viewModel.slotEvent.observe(viewLifecycleOwner, EventObserver { slot ->
            val serviceSummary = args.serviceSummary.copy(time = slot)

            val action = ServicesTimeSelectorFragmentDirections.actionToConfirmBooking(
                serviceSummary,
                args.bookingPharmaciesRequest
            )
            navController().navigate(action)
        })

        // Called after all observers are registered, so states emitted from here are rendered.
        viewModel.onViewCreated(args.serviceSummary)
    }

    // Measures the list width and the width of a placeholder item to derive the span count.
    private fun setupGridLayout() {
        // Scoped to the fragment lifecycle, not the view lifecycle.
        lifecycleScope.launch {
            val context = requireContext()

            // First pass: install a one-column layout manager and wait for the next global layout
            // to read the list width. The listener removes itself before resuming, because
            // resuming a continuation twice throws.
            val recyclerViewWidth = suspendCoroutine { continuation ->
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(

                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val width = binding.recyclerView.width.toDouble()
                            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            continuation.resume(width)
                        }
                    },
                )
                // Set after the listener is registered, so the layout pass this triggers is the
                // one observed.
                binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
            }

            // Second pass: fill the list with placeholder items and read the first child's width;
            // an empty list yields 1.0, which avoids dividing by zero.
            val childWidth = suspendCoroutine { continuation ->
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(

                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val width = binding.recyclerView.run {
                                if (childCount > 0) {
                                    children.first().width.toDouble()
                                } else {
                                    1.0
                                }
                            }
                            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            continuation.resume(width)
                        }
                    },
                )
                binding.recyclerView.adapter = ServicesTimeSelectorAdapter.PlaceholderTimeSlotAdapter(context)
            }

            // For example, a 1080 px list and 300 px items give 3.6, floored to 3 columns; an item
            // wider than the list gives 0, which max raises to 1.
            val spanCount = max(1, floor(recyclerViewWidth / childWidth).toInt())

            // The real adapter replaces the placeholder only after measuring, and the adapter
            // decides how many of the spanCount columns each position takes.
            binding.recyclerView.adapter = adapter
            val gridLayoutManager = GridLayoutManager(context, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position, spanCount)
            }
            binding.recyclerView.layoutManager = gridLayoutManager
        }
    }
}
