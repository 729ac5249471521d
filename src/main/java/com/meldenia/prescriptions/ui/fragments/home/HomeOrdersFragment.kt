/*
 * Shows the dashboard's orders in a pull-to-refresh list, driven by the state LiveData of
 * HomeOrdersViewModel. A Loading state empties the list and shows the progress bar, Ready fills
 * the list, and Error empties it and reports the error. Row actions come back from
 * HomeOrdersAdapter through the OrderActionListener callbacks, and each callback is ignored while
 * a load is in progress. The view binding exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.meldenia.prescriptions.ColorRes
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity
import com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.showFragmentResponseError
import com.meldenia.prescriptions.utils.showToast
import androidx.navigation.fragment.NavHostFragment

class HomeOrdersFragment : HomeOrdersHiltBase(), HomeOrdersAdapter.OrderActionListener {

    private var binding: RefreshListBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private val medicationViewModel: MedicationViewModel by viewModels()
    private val homeOrdersViewModel: HomeOrdersViewModel by viewModels()

    private lateinit var adapter: HomeOrdersAdapter

    override fun getScreenName(): String = "Dashboard_Orders"

    /**
     * Set only by the state observer. It is true from a Loading state until the next Ready or
     * Error, and each click handler checks it to drop taps while the list is being reloaded.
     */
    private var isLoading = false

    //region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The context is null when the fragment is detached, and the refresh color is then left
        // unchanged.
        context?.let { context ->

            requireBinding.refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, ColorRes.colorRes)
            )
        }

        // Because this is registered in onResume, the listener is set again each time the fragment
        // resumes.
        requireBinding.refreshLayout.setOnRefreshListener { refreshOrders() }
    }

    private fun refreshOrders() {

        // Hides the swipe spinner at once, so any further progress is shown only by the
        // progressBar that the state observer controls.
        requireBinding.refreshLayout.isRefreshing = false

        // Updates the medication message state first, then asks the orders model to reload.
        medicationViewModel.updateMessageState()
        homeOrdersViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = HomeOrdersAdapter(requireContext(), this)
        requireBinding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops updates after the view is destroyed, so this
        // callback does not run once the binding has been cleared.
        homeOrdersViewModel.state.observe(viewLifecycleOwner) { state ->

            when (state) {
                is HomeOrdersViewModel.UiState.Loading -> {
                    isLoading = true
                    adapter.setItems(emptyList())
                    requireBinding.progressBar.visibility = View.VISIBLE
                }
                is HomeOrdersViewModel.UiState.Ready -> {
                    isLoading = false
                    adapter.setItems(state.items)
                    requireBinding.progressBar.visibility = View.GONE
                }
                is HomeOrdersViewModel.UiState.Error -> {
                    isLoading = false
                    adapter.setItems(emptyList())

                    requireBinding.progressBar.visibility = View.GONE

                    // The error is reported twice: once through the fragment error helper and once
                    // as a short toast with its localized message.
                    showFragmentResponseError(this, state.error)
                    context?.showToast(state.error.localizedMessage, Toast.LENGTH_SHORT)
                }
            }
        }
    }
    //endregion

    //region Order Actions
    override fun onOrderClick(order: Order, viewHolder: HomeOrdersAdapter.OrderViewHolder.OrderHolder) {
        if (isLoading) return

        // Maps four row views to their transition names. These options are used only when the
        // details screen is opened.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            Pair.create(viewHolder.binding.orderCard, "cardView"),
            Pair.create(viewHolder.binding.orderNumberText, "orderTitleTextView"),
            Pair.create(viewHolder.binding.orderStatusView, "statePillView"),
            Pair.create(viewHolder.binding.orderDateText, "dateTextView")
        )

        // An actionable order is passed to DashboardActivity by its id. The cast throws an
        // exception if the fragment is hosted by any other activity.
        if (order.isActionable) {
            (requireActivity() as DashboardActivity)
                .openOrderConfirmation(order.orderId)
        } else {
            val intent = Intent(requireActivity(), OrderDetailsActivity::class.java)
            ActivityLauncher.prepare(requireActivity(), intent)
            // The details screen receives only the order id, under the "EXTRA_ORDER" key.
            intent.putExtra("EXTRA_ORDER", order.orderId)
            startActivity(intent, options.toBundle())
        }
    }

    override fun onReminderClicked() {
        if (isLoading) return

        val navController = NavHostFragment.findNavController(this)
        navController.navigate(HomeFragmentDirections.actionHomeMedicationsFragmentToOrderRemindersFragment())
    }

    override fun onDialogLongClick() {
        if (isLoading) return

        // A long press asks the orders view model to switch to the PRESCRIPTIONS medication tab.
        homeOrdersViewModel.setMedicationTab(MedicationViewModel.Tabs.PRESCRIPTIONS)
    }
    //endregion
}
