/*
 * Shows the confirmation screen for one order. It reads the order id from the hosting activity's
 * intent extras, asks the view model to load that order, and draws the Accepted view state into
 * the bound views. Accepting goes through the view model: its accepted LiveData hands control back
 * to the activity so it can launch its request. Rejecting navigates to another destination with
 * the same order id. The binding exists only between onCreateView and onDestroyView, and every
 * view access goes through getBinding inside that window.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity
import com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationViewModel
import com.meldenia.prescriptions.utils.EventObserver
import com.meldenia.prescriptions.utils.formatPounds
import app.binding.OrderDetailsConfirmationBinding
import callbacks.CallbackProvider

internal class OrderDetailsConfirmationFragment : OrderDetailsConfirmationBaseFragment() {

    /**
     * Nullable so onDestroyView can drop it; the fragment can outlive its view, and holding the
     * binding would keep the destroyed views alive.
     */
    private var binding: OrderDetailsConfirmationBinding? = null
    private val viewModel by viewModels<OrderDetailsConfirmationViewModel>()
    /**
     * Created in onViewCreated before the state observer is registered, so handleState always
     * finds it initialised.
     */
    private lateinit var adapter: MedicationListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OrderDetailsConfirmationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MedicationListAdapter(requireContext())
        with(getBinding()) {
            medicationList.adapter = adapter
            medicationList.layoutManager = LinearLayoutManager(requireContext())
        }
        // Observing with viewLifecycleOwner keeps updates to the time the view exists, so
        // handleState can call getBinding safely.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        // The host activity must be an OrderDetailsConfirmationActivity, or this cast throws when
        // the accepted event arrives.
        viewModel.accepted.observe(viewLifecycleOwner, EventObserver {
            (activity as OrderDetailsConfirmationActivity).launchRequest()
        })
        // also returns the id it was given, so the elvis branch runs only when the extras or the
        // id are missing; in that case the activity finishes instead of loading.
        requireActivity().intent.extras?.getString(ARG_ORDER_ID)?.also(viewModel::loadFromOrderId)
            ?: requireActivity().finish()
    }

    private fun handleState(viewState: OrderDetailsConfirmationViewModel.ViewState) {
        // Any other state is ignored, and the views keep whatever they last showed.
        if (viewState is OrderDetailsConfirmationViewModel.ViewState.Accepted) {
            with(getBinding()) {
                titleText.text = getString(R.string.label_accepted_and_paid, viewState.id)
                statusTitle.setText(viewState.orderStatus.title)
                statusDescription.setText(viewState.orderStatus.description)
                placedOnText.text = getString(R.string.text_placed_on, viewState.date)
                // For example, three items give the plural label with "3", and zero items hide the
                // divider and also use the plural label, with "0".
                val medsCount = viewState.medication.count()
                medicationDivider.isVisible = medsCount != 0
                itemsCountText.text = when (medsCount) {
                    1 -> getString(R.string.label_update_item_singular)
                    else -> getString(
                        R.string.label_update_items_plural,
                        medsCount.toString(),
                    )
                }
                amountText.text = SpannedString(SpannableStringBuilder().apply {
                    append("${getString(R.string.label_amount_order)} ")
                    // The offset is taken after the label and its trailing space, so the bold span
                    // covers only the formatted amount, from start up to the end of the text.
                    val start = length
                    append(formatPounds(viewState.totalCost.toDouble()))
                    setSpan(
                        StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
                statusView.status = viewState.orderStatus
                adapter.setItems(viewState.medication)
                // Listeners are set again on every Accepted state, and the reject lambda captures
                // the id of the state that set it.
                helpLayout.helpButton.setOnClickListener { onRequestPermissionClick() }
                acceptButton.setOnClickListener { onRetryClick() }
                rejectButton.setOnClickListener {
                    navigate(
                        R.id.action_to_reject_order,
                        Bundle().apply {
                            putString(ARG_ORDER_ID, viewState.id)
                        }
                    )
                }
            }
        }
    }

    private fun onRequestPermissionClick() {
        // The messenger opens whatever the permission result was
        (activity as CallbackProvider).notificationPermissionRequester.requestNotificationPermission(
            callback = {
                intercomAPI.showMessenger()
            }
        )
    }

    private fun onRetryClick() {
        viewModel.acceptOrder()
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): OrderDetailsConfirmationBinding = binding!!

    companion object {
        /**
         * The same key is used to read the activity's extra and to build the argument bundle for
         * the reject navigation.
         */
        const val ARG_ORDER_ID = "EXTRA_ORDER_ID"
    }

    override fun getScreenName(): String = "Dashboard_Awaiting_Payment_Order_Summary"

    override fun getToolbarTitle(): Int? = R.string.title_payment_review
}
