/*
 * Shows the user's saved payment cards in a read-only list and lets an edit mode turn card taps
 * into calls to deletePaymentCardUseCase. refreshCards loads cards with getPaymentCardsCommand
 * behind a loading dialog, then showCardList wires the buttons and updateCardList rebuilds the
 * adapter. A card tap in edit mode ends in onCardSelected, which passes the returned list straight
 * to updateCardList. The editMode flag is shared by toggleEditMode, updateCardList and the
 * adapter's selection state, and every binding access must fall between onCreateView and
 * onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.settings.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldenia.prescriptions.NavGraphRes
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ViewIds
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommand
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.usecase.AddressSearchUseCase
import com.meldenia.prescriptions.ui.adapters.CardPickerAdapter
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.handleFragmentError
import com.meldenia.prescriptions.utils.showMessageDialog
import com.meldenia.prescriptions.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCardSettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.CardMenuProvider
import androidx.navigation.fragment.NavHostFragment
import payment.PaymentCard

@AndroidEntryPoint
class CardSettingsFragment : CardSettingsHiltFragment(), CardPickerAdapter.CardClickListener {

    @Inject
    lateinit var deletePaymentCardUseCase: AddressSearchUseCase
    /**
     * A new adapter is built on every updateCardList call, so this field is null until the first
     * successful load.
     */
    private var adapter: CardPickerAdapter? = null
    private var editMode = false
    /**
     * Throws a NullPointerException if used after onDestroyView has cleared _binding or before
     * onCreateView has set it.
     */
    private val binding
        get() = _binding!!

    private var _binding: FragmentCardSettingsBinding? = null

    @Inject
    lateinit var getPaymentCardsCommand: GetPaymentCardsCommand

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository


    private fun showCardList(cards: List<PaymentCard>) {
        // Does nothing once the fragment is detached and context is null; each refresh replaces
        // the previous click listeners.
        context?.let { context ->
            updateCardList(cards)
            binding.editButton.setOnClickListener {
                toggleEditMode()
            }
            binding.addCardButton.setOnClickListener {
                // The bundle is handed to the navigation destination as its arguments, carrying a
                // nested argument bundle with is_from_settings set to true.
                val intent = Bundle().apply {
                    ActivityLauncher.prepare(context, this)
                    putInt(
                        "EXTRA_NAVIGATION_GRAPH",
                        NavGraphRes.addCardGraph
                    )
                    val arguments = Bundle()
                    arguments.putBoolean("is_from_settings", true)
                    putBundle("EXTRA_NAVIGATION_ARGUMENTS", arguments)
                }
                NavHostFragment.findNavController(this).navigate(
                    ViewIds.addCardDestination, intent
                )
            }
        }
    }

    private fun updateCardList(cards: List<PaymentCard>) {
        // The edit button is only offered when there is at least one card to act on.
        if (cards.isEmpty()) {
            binding.editButton.visibility = View.GONE
        } else {
            binding.editButton.visibility = View.VISIBLE
        }
        // Leaves edit mode when the list becomes empty, e.g. deleting the last card returns an
        // empty list, so editMode becomes false and the hidden button's label goes back to Edit.
        if (editMode && cards.isEmpty()) {
            editMode = false
            binding.editButton.text =
                getText(StringResourceIds.edit)
        }
        // The adapter is read-only here, and selection is enabled afterwards from editMode so a
        // rebuilt adapter keeps the current mode.
        adapter = CardPickerAdapter(
            requireContext(),
            items = cards.map { CardPickerAdapter.PaymentItem.CardItem(it) },
            onCardClickListener = this,
            isReadOnly = true
        )
        binding.cardsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CardSettingsFragment.context)
        }
        binding.cardsRecyclerView.adapter = adapter
        adapter?.setSelectionEnabled(editMode)
    }

    private fun toggleEditMode() {
        // While editing, the button reads Done, and the adapter's selection follows the flag.
        editMode = !editMode
        if (editMode) {
            binding.editButton.text =
                getText(StringResourceIds.done)
        } else {
            binding.editButton.text =
                getText(StringResourceIds.edit)
        }
        adapter?.setSelectionEnabled(editMode)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Tied to viewLifecycleOwner, so the menu provider is active only while the view is at
        // least STARTED and is dropped with the view.
        requireActivity().addMenuProvider(
            CardMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )
        _binding = FragmentCardSettingsBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is what makes the binding getter throw if it is used later.
        _binding = null
        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Intercom item is handled; returning false for anything else leaves that item to
        // other handlers.
        return if (item.itemId == ViewIds.intercomMenuItem) {
            intercomAPI.showMessenger()
            true
        } else
            false
    }

    override fun onResume() {
        super.onResume()
        // Cards reload on every resume, including on return from the add-card flow.
        refreshCards()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshCards()
            // The swipe spinner stops at once because refreshCards shows its own loading dialog.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Runs in the fragment's lifecycleScope, not the view's, so the refresh is not cancelled
        // when the view is destroyed.
        lifecycleScope.launch {
            featureFlagRepository.refresh()
        }
    }

    override fun onCardSelected(card: PaymentCard) {
        showLoadingDialog {
            viewLifecycleOwner.lifecycleScope.launch {
                // On success, the returned list replaces the shown cards through updateCardList,
                // leaving the button listeners as they were.
                val result = deletePaymentCardUseCase.searchAddresses(card)
                if (result.isSuccess) {
                    val list = result.getOrThrow()
                    dismissDialog {
                        updateCardList(list)
                    }
                }
                result.exceptionOrNull()?.let { throwable ->
                    throwable as ResponseError
                    dismissDialog {
                        // Flips editMode once more before the error dialog is shown.
                        toggleEditMode()
                        // A response code of 412 selects the precondition-failed message; any
                        // other code gets the generic delete error.
                        val errorMessage = if (throwable.code == 412) {
                            getString(StringResourceIds.deleteCardPreconditionFailed)
                        } else {
                            getString(StringResourceIds.deleteCardError)
                        }
                        showMessageDialog(this@CardSettingsFragment, errorMessage)
                    }
                }

            }
        }
    }

    override fun onGooglePayClicked() {}
    /**
     * On success the list goes to showCardList; on failure handleFragmentError runs and, if still
     * attached, the error's localized message is shown as a toast.
     */
    private fun refreshCards() {
        showLoadingDialog {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = getPaymentCardsCommand.execute()
                if (result.isSuccess) {
                    val list = result.getOrThrow()
                    dismissDialog {
                        showCardList(list)
                    }
                }
                result.exceptionOrNull()?.let { throwable ->
                    dismissDialog {
                        handleFragmentError(this@CardSettingsFragment, throwable)
                        context?.let { c ->
                            c.showToast(
                                throwable.localizedMessage
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Called from onDestroyView after the binding has been cleared.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getScreenName(): String = "Settings - Cards"

    override fun getToolbarTitle(): Int? {
        return StringResourceIds.cardsTitle
    }

    fun shouldShowNavigation(): Boolean = false

    override fun onBackPressed(): Boolean = false
}
