/*
 * Shows the user's saved payment cards, and optionally a Google Pay entry, in a list so one can be
 * picked as the order's payment source. The view model's state LiveData drives the screen: Loading
 * shows a progress dialog, Loaded rebuilds the list and Error dismisses the dialog and shows a
 * generic engine error. Cards are reloaded on every resume and on swipe-to-refresh, both through
 * loadCards. Picking an entry records it in the view model before navigating to the payment-chosen
 * destination.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCardSettingsBinding
import payment.PaymentCard
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.adapters.CardPickerAdapter
import com.meldenia.prescriptions.ui.view_models.CardPickerViewModel
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.showFragmentResponseError
import javax.inject.Inject

class CardPickerFragment : CardPickerFragmentBase(), CardPickerAdapter.CardClickListener {

    private var _binding: FragmentCardSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var googlePayWrapperFactory: GooglePayWrapperFactory

    private val viewModel: CardPickerViewModel by viewModels()

    /**
     * Built on the first loadCards call, so requireActivity runs only once the fragment is
     * attached and the injected factory is set.
     */
    private val googlePayWrapper: GooglePayWrapper by lazy {
        googlePayWrapperFactory.createGooglePayWrapper(
            requireActivity()
        )
    }

    override fun getScreenName(): String = "Payment"
    fun getToolbarIconId(): Int = StringResourceIds.toolbarIcon

    override fun isChangeFlow(): Boolean =
        arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentCardSettingsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume also refreshes the list after returning from the add-card
        // screen.
        loadCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon flag is the negation of the change-flow argument.
        getToolbar()?.updateNavigationIcon(!isChangeFlow())

        binding.editButton.visibility = View.GONE

        viewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is CardPickerViewModel.CardPickerState.Loading -> {
                    showLoading {}
                }

                is CardPickerViewModel.CardPickerState.Loaded -> {
                    showCardList(state)
                    dismissDialog {}
                }

                is CardPickerViewModel.CardPickerState.Error -> {
                    dismissDialog {}
                    showFragmentResponseError(this, EngineError.Unknown.error)
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun onGooglePayClicked() {
        // Google Pay is recorded as a source with no stored card.
        viewModel.selectPaymentMethod(RequestBuilder.PaymentSource.NoCardSource) // GooglePay
        navigate(ViewIds.paymentChosen, this.createArguments(), requestCode)
    }

    override fun onCardSelected(card: PaymentCard) {
        viewModel.selectPaymentMethod(RequestBuilder.PaymentSource.CardSource(card))
        navigate(ViewIds.paymentChosen, this.createArguments(), requestCode)
    }

    private fun showCardList(state: CardPickerViewModel.CardPickerState.Loaded) {
        // Returns without building the list when detached, since the adapter and layout manager
        // need a context.
        val context = context ?: return

        val items = buildList {
            // The Google Pay row is added first and only when saveEnabled is true, so two cards
            // with saveEnabled gives three rows.
            if (state.saveEnabled) add(CardPickerAdapter.PaymentItem.GooglePayItem)

            addAll(state.paymentCards.map { CardPickerAdapter.PaymentItem.CardItem(it) })
        }

        // A new adapter replaces the old one on every Loaded state rather than updating it.
        val adapter = CardPickerAdapter(context, items, this)
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cardsRecyclerView.adapter = adapter

        // Set again on each Loaded state, replacing the previous listener.
        binding.addCardButton.setOnClickListener {
            val bundle = Bundle()
            ActivityLauncher.prepare(context, bundle)
            bundle.putInt("EXTRA_NAVIGATION_GRAPH", NavGraphRes.card_navigation)
            navigate(ViewIds.addCard, bundle, requestCode)
        }
    }

    private fun loadCards() {
        viewModel.refreshPaymentMethods(googlePayWrapper)
    }

    private fun onRefresh() {
        loadCards()
        // The swipe spinner is cleared at once; progress then comes from the Loading state's
        // dialog.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        /**
         * One request code is shared by every navigation from this screen.
         */
        private val requestCode = ViewIds.cardPickerFragment
    }

    /**
     * Returns the same change-flow flag as isChangeFlow, false when there are no arguments.
     */
    override fun onBackPressed(): Boolean =
        arguments?.getBoolean("EXTRA_IS_CHANGE_FLOW", false) ?: false

}
