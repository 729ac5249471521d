/*
 * Fills a LiveData state for a card picker from two sources: the Google Pay availability check and
 * the saved payment cards. Separately, it hands the chosen payment source to the shared
 * RequestBuilder. refreshPaymentMethods runs in viewModelScope, sets Loading first, then sets
 * either Error or Loaded. selectPaymentMethod writes only to the RequestBuilder and leaves the
 * state as it is.
 */
package com.meldenia.prescriptions.ui.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommand
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder.PaymentSource
import kotlinx.coroutines.launch
import payment.PaymentCard

class CardPickerViewModel(
    private val getPaymentCardsCommand: GetPaymentCardsCommand,
    private val requestBuilder: RequestBuilder,
) : ViewModel() {
    /**
     * Holds no value until refreshPaymentMethods first runs, so observers of getState receive
     * nothing before then.
     */
    private val state = MutableLiveData<CardPickerState>()

    fun refreshPaymentMethods(googlePayWrapper: GooglePayWrapper) {
        viewModelScope.launch {
            // show the loading state while fetching
            state.value = CardPickerState.Loading

            var saveToAccountEnabled = false
            var savedCards = listOf<PaymentCard>()

            // A failed Google Pay check is not treated as an error: saveToAccountEnabled just
            // stays false and the card fetch still runs.
            googlePayWrapper.isGooglePayButtonAllowed().onSuccess { allowed ->
                saveToAccountEnabled = allowed
            }

            // fetch the payment methods
            val result = getPaymentCardsCommand.execute()

            result.onSuccess { paymentCards ->
                savedCards = paymentCards
            }

            // save the fetched stuff here
            if (result.exceptionOrNull() != null) {
                // Only the card fetch chooses between Error and Loaded. A failed Google Pay check
                // with a successful fetch still gives Loaded(saveEnabled = false, paymentCards =
                // cards).
                state.value = CardPickerState.Error
            } else {
                state.value = CardPickerState.Loaded(
                    saveEnabled = saveToAccountEnabled,
                    paymentCards = savedCards
                )
            }
        }
    }

    fun selectPaymentMethod(paymentMethod: PaymentSource) {
        // add this to the request
        requestBuilder.setPaymentSource(paymentMethod)
    }

    /**
     * Observable state
     */
    fun getState(): LiveData<CardPickerState> = state

    //region States

    sealed class CardPickerState {
        object Error : CardPickerState()
        object Loading : CardPickerState()

        class Loaded(
            val saveEnabled: Boolean,
            val paymentCards: List<PaymentCard>,
        ) : CardPickerState()
    }

    //endregion
}
