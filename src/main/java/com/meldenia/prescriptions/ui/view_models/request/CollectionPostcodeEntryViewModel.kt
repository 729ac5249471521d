/*
 * Runs a pharmacy search for a postcode on the view-model scope and reports the result through two
 * one-shot event streams. A success goes to pharmaciesLiveData, and a failure is turned into a
 * ResponseError and goes to errorLiveData. Both flows start at null, so observers see null before
 * the first search finishes. The selected pharmacy is read separately through a suspend call.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.pharmacy.SearchPharmacyCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.usecase.PrescriptionSummaryUseCase
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.openapitools.client.models.SelectedPharmacyResponse
import pharmacy.PharmacyLookup

class CollectionPostcodeEntryViewModel(
    private val authController: AuthController,
    private val getPharmaciesCommand: SearchPharmacyCommand,
    private val getSelectedPharmacyUseCase : PrescriptionSummaryUseCase,
) : ViewModel() {


    /**
     * Holds the latest successful search result; a later failure only sets errorState and leaves
     * this value as it was.
     */
    private val pharmaciesState: MutableStateFlow<Event2<List<PharmacyLookupResult>>?> = MutableStateFlow(null)
    val pharmaciesLiveData = pharmaciesState.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    private val errorState = MutableStateFlow<Event2<ResponseError>?>(null)
    val errorLiveData = errorState.asStateFlow().asLiveData(viewModelScope.coroutineContext)


    /**
     * A failed summary lookup becomes null, so callers cannot tell a failure apart from having no
     * selected pharmacy.
     */
    suspend fun getSelectedPharmacy(): PharmacyLookup? {
        return getSelectedPharmacyUseCase.getPrescriptionSummary().getOrNull()
    }

    fun searchPharmacies(postcode: String, brand: SelectedPharmacyResponse.Brand?, storeNumber: String?) {
        // Each call starts its own coroutine, so overlapping searches can finish out of order, and
        // whichever finishes last sets the state.
        viewModelScope.launch {
            // Authentication and the basic-user flag are passed separately, so a Rowlands search can
            // count as a basic user's search without a basic user.
            val isAuthenticated = authController.isAuthenticated()
            // Rowlands pharmacies without a store number are treated like a basic user's search
            val isBasicUserSearch =  authController.isBasicUser() || (brand == SelectedPharmacyResponse.Brand.Rowlands && storeNumber.isNullOrBlank())
            // Example: a user who is not basic, with brand Rowlands and a blank store number,
            // searches as basic; the same user with a store number does not.
            val list = getPharmaciesCommand.execute(postcode, isAuthenticated, isBasicUserSearch)
            list.onSuccess { pharmaciesState.value = Event2(it) }
            list.onFailure { errorState.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
