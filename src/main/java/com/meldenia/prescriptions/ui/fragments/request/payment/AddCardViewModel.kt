package com.meldenia.prescriptions.ui.fragments.request.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.usecase.CardDetailUseCase
import com.meldenia.prescriptions.engine.usecase.CardValidationUseCase
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.launch

/**
 * Calls to the API whenever the user wants to add a card to their payment.
 */
public class AddCardViewModel(
    private val addPaymentCardUseCase: CardDetailUseCase,
    private val cardValidationUseCase: CardValidationUseCase
    ) : ViewModel() {

    private val cardAddedSource = MutableLiveData<Event<Unit>>()
    public val cardAdded: LiveData<Event<Unit>> = cardAddedSource

    private val errorSource = MutableLiveData<Event<ResponseError>>()
    public val error: LiveData<Event<ResponseError>> = errorSource

    private val loadingSource = MutableLiveData<Boolean>()
    public val loading: LiveData<Boolean> = loadingSource

    private val cardNumberErrorSource = MutableLiveData<Int>()
    public val cardNumberError: LiveData<Int> = cardNumberErrorSource

    private val cvvErrorSource = MutableLiveData<Int>()
    public val cvvError: LiveData<Int> = cvvErrorSource

    private val expiryErrorSource = MutableLiveData<Int>()
    public val expiryError: LiveData<Int> = expiryErrorSource


    /**
     * Validates the entered card details and, if they are valid, adds the card through the API.
     */
    public fun addPaymentCard(cardNumber: String, cvv: String, expiry: String) {

        // Collect the validation errors; only the first matching one is shown.
        val validationErrors: List<CardValidationUseCase.Errors> = cardValidationUseCase.validate(cardNumber, cvv, expiry)

        // Checked in this order, so only one field message is set per call: CVV first, then expiry
        // format, then expiry not in future, then card number.
        if (validationErrors.contains(CardValidationUseCase.Errors.CVV)) {
            cvvErrorSource.value = R.string.form_error_3_or_4_digits
        }
        else if (validationErrors.contains(CardValidationUseCase.Errors.EXPIRY_DATE_FORMAT)){
            expiryErrorSource.value = R.string.form_error_mm_yy
        }else if (validationErrors.contains(CardValidationUseCase.Errors.EXPIRY_DATE_NOT_IN_FUTURE)){
            expiryErrorSource.value = R.string.form_error_in_future
        } else if (validationErrors.contains(CardValidationUseCase.Errors.CARD_NUMBER)){
            cardNumberErrorSource.value = R.string.form_error_card_number
        }

        // Only if there's no validation error, do we want to perform the call to the API.
        if (validationErrors.isEmpty()) {
            // Any error in the list, even one with no field message above, blocks the API call.
            // Cancelled with the ViewModel, in which case loading is never reset to false.
            viewModelScope.launch {
                loadingSource.value = true

                // At this point we can parse the expiry date.
                val cardNumberTrimmed = cardNumber.replace(" ", "").trim()
                val expiryDate = DateFormatter.parseExpiry(expiry)

                val apiResponse = addPaymentCardUseCase.fetchCardDetail(cardNumberTrimmed, cvv, expiryDate!!)
                apiResponse.onSuccess {
                    cardAddedSource.value = Event(Unit)
                }
                apiResponse.onFailure {
                    errorSource.value = Event(ResponseErrors.fromThrowable(it))
                }

                // Placed after both result handlers so loading ends whether the call succeeds or
                // fails.
                loadingSource.value = false
            }
        }
    }
}
