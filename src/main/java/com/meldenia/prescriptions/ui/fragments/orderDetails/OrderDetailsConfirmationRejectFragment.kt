/*
 * Shows an order's total price, item count and medication list and lets the user reject the order.
 * onViewCreated reads the order id from the host activity's intent and asks the view model to load
 * it. Three observers then drive the screen: state renders the order, loading toggles the button
 * spinner, and the rejected event navigates away. The reject button's listener is attached only
 * when a Loaded state is rendered. The view model's rejectOrder call then feeds the loading and
 * rejected streams.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.OrderDetailsConfirmationRejectBinding
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.ui.adapters.StringListAdapter
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.formatPounds

class OrderDetailsConfirmationRejectFragment : OrderDetailsConfirmationRejectBaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the non-null assertion.
     */
    private var _binding: OrderDetailsConfirmationRejectBinding? = null
    private val binding get() = _binding!!
    private val viewModel: OrderDetailsConfirmationRejectViewModel by viewModels()
    /**
     * Keeps the button label that is blanked while loading, so it can be put back afterwards.
     */
    private var pendingButtonText: CharSequence? = null

    /**
     * If false arrives before any true, pendingButtonText is still null and the label is left as
     * it is.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            pendingButtonText = binding.rejectButton.text
            binding.rejectButton.text = ""
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.rejectButton.isClickable = false
        } else {
            pendingButtonText?.let { binding.rejectButton.text = it }
            binding.loadingIndicator.visibility = View.GONE
            binding.rejectButton.isClickable = true
        }
    }

    private fun renderState(viewState: OrderDetailsConfirmationRejectViewModel.ViewState) {
        when (viewState) {
            is OrderDetailsConfirmationRejectViewModel.ViewState.Loaded -> {
                // The label and a space come first, then the amount in bold, giving something like
                // "<label> £12.50".
                val title = buildSpannedString {
                    append(getString(StringResourceIds.orderTotalLabel))
                    append(" ")
                    bold {
                        append(formatPounds(viewState.totalPrice.toDouble()))
                    }
                }
                binding.totalPriceText.text = title
                // The count is the size of the medication list passed as a string, so three items
                // give "3".
                binding.itemsCountText.text = getString(StringResourceIds.itemsCountFormat, viewState.medication.size.toString())
                binding.medicationList.layoutManager = LinearLayoutManager(requireContext())
                binding.medicationList.adapter = StringListAdapter(
                    requireContext(),
                    viewState.medication
                )

                // Until a Loaded state arrives the button has no listener, so taps do nothing.
                binding.rejectButton.setOnClickListener {
                    onRejectClick()
                }
            }
            else -> {
            }
        }
    }

    private fun onRejectClick() {
        viewModel.rejectOrder()
    }

    override fun getScreenName() = "Dashboard_Awaiting_Payment_Order_Reject_Question"

    override fun getToolbarTitle(): Int? = StringResourceIds.rejectOrderTitle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OrderDetailsConfirmationRejectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // _binding is cleared.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.loading.observe(viewLifecycleOwner, ::setLoading)
        viewModel.rejected.observe(viewLifecycleOwner, EventObserver {
            navigate(ViewIds.orderRejectedAction)
        })

        // If the extra is missing, no load is requested and nothing is rendered.
        val orderId = requireActivity().intent.extras?.getString("EXTRA_ORDER_ID")
        orderId?.let {
            viewModel.loadOrderFromId(it)
        }
    }
}
