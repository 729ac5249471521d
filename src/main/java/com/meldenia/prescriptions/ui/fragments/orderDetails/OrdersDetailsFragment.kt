/*
 * Shows one order's status and items: it reads the order id from the host activity's intent, asks
 * OrderDetailsViewModel to load it, and renders each state that the view model's LiveData emits. A
 * Loaded state adds one status view per order state, sets the pill, title and requested-date text,
 * and hands items and medications to the sections adapter. Callbacks from the status views and the
 * adapter open a web view, open modal activities with a chosen navigation graph, or navigate to
 * reminder creation. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.activities.ModalActivity
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.showResponseError
import app.binding.OrderStatusBinding
import androidx.navigation.fragment.NavHostFragment
import org.openapitools.client.models.OrderResponse
import views.OrderStatusBottomSheetView

class OrdersDetailsFragment : OrdersDetailsBaseFragment() {

    override fun getToolbarTitle(): Int? = StringResourceIds.orderDetailsTitle

    override fun getScreenName(): String = "Dashboard_Order_Summary"

    private var _binding: OrderStatusBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the loaded state outlives view recreation as long as the
     * fragment lives.
     */
    private val viewModel: OrderDetailsViewModel by viewModels()

    private lateinit var adapter: OrderDetailsSectionsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OrderStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel Observer
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderDetailsViewModel.ViewState.Idle -> {
                    showContent()
                }

                is OrderDetailsViewModel.ViewState.Error -> {
                    showLoading()

                    // Show error
                    context?.showResponseError(state.error)
                }

                is OrderDetailsViewModel.ViewState.Loaded -> {
                    showContent()

                    // Status views
                    for (item in state.order.states) {
                        // One status view per entry in state.order.states, in list order, appended
                        // to detailsLayout.
                        val orderView = OrderStatusBottomSheetView(requireContext())
                        // The method references route each status view's link and contact actions
                        // back to this fragment's navigation helpers.
                        orderView.bind(
                            item, order = state.order.orderID,
                            onNavigateToLink = ::onDeliveryItemClicked,
                            onNavigationModalRequired = ::onContactUsClicked
                        )
                        binding.detailsLayout.addView(orderView)
                    }

                    // Status
                    binding.statusPill.status = state.order.states.firstOrNull()

                    // Title
                    binding.titleText.text = getString(StringResourceIds.orderNumberTitle, state.order.orderID)

                    // Text
                    val str = if (state.order.createdFrom == OrderResponse.CreatedFrom.pharmacyUi) {
                        // Only orders created from pharmacyUi get the pharmacy wording; every
                        // other CreatedFrom value falls to the generic text below.
                        StringResourceIds.orderRequestedByPharmacyText
                    } else {
                        StringResourceIds.orderRequestedText
                    }
                    // Both strings take dateRequested as their format argument.
                    binding.statusText.text = requireContext().getString(str, state.dateRequested)

                    // Update Items
                    adapter.updateItems(state.items, state.availableMedications)
                }
            }
        }

        // Setup the RecyclerView
        adapter = OrderDetailsSectionsListAdapter(
            requireContext(),
            childFragmentManager,
            ::onMultipleChargeItemClicked,
            ::onCreateReminderClicked
        )
        // The observer above is registered before this lateinit adapter is assigned. This works
        // because the view lifecycle owner is not yet started inside onViewCreated, so LiveData
        // delivers its first state only later, after the adapter exists.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Get order ID from intent
        val orderId = activity?.intent?.extras?.getString("EXTRA_ORDER")
        // With no EXTRA_ORDER extra, nothing is loaded and the screen shows only what the view
        // model emits by itself.
        if (orderId != null) {
            viewModel.loadFromOrderId(orderId)
        }
    }

    /*************
     * NAVIGATION
     */

    private fun onDeliveryItemClicked(link: String) {
        // Skipped silently when the fragment has no activity.
        activity?.also {
            val intent = Intent(it, WebviewActivity::class.java)
            val extras = Bundle()
            extras.putString("EXTRA_LINK", link)
            // These flags let the web view open external links and finish itself after doing so.
            extras.putBoolean("EXTRA_ALLOW_EXTERNAL", true)
            extras.putBoolean("EXTRA_FINISH_AFTER_EXTERNAL", true)
            intent.putExtras(extras)
            // prepare receives the same intent before it is started.
            ActivityLauncher.prepare(it, intent)
            startActivity(intent)
        }
    }

    private fun onMultipleChargeItemClicked() {
        activity?.also {
            val intent = Intent(it, ModalActivity::class.java).apply {
                // prepare runs on the intent before the graph extra is added; ModalActivity then
                // hosts the multipleCharge navigation graph.
                ActivityLauncher.prepare(it, this)
                putExtra("EXTRA_NAVIGATION_GRAPH", NavGraphRes.multipleCharge)
            }
            startActivity(intent)
        }
    }

    private fun onCreateReminderClicked(orderId: String) {
        // Uses the generated navigation directions, passing the order id as the destination's
        // argument.
        NavHostFragment.findNavController(this).navigate(
            OrdersDetailsFragmentDirections.actionHomeOrdersDetailsToCreateReminderFragment2(orderId)
        )
    }

    private fun onContactUsClicked() {
        activity?.also {
            val intent = Intent(it, ModalActivity::class.java).apply {
                ActivityLauncher.prepare(it, this)
                // Same modal launch as the multiple-charge case, with the contactUs graph instead.
                putExtra("EXTRA_NAVIGATION_GRAPH", NavGraphRes.contactUs)
            }
            startActivity(intent)
        }
    }

    /*********
     * HELPERS
     */

    private fun showLoading() {
        // Shows the progress bar and hides the whole scrollable content.
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    private fun showContent() {
        // The reverse of showLoading, used for both Idle and Loaded states.
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    companion object
}
