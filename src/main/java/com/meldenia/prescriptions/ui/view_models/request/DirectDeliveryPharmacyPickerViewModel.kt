/*
 * Handles a pharmacy tap in the direct-delivery flow. It looks up the member status for the
 * pharmacy's ODS code, stores the pharmacy and a date selection on the shared RequestBuilder, and
 * then publishes the title resource id of the builder's next destination as a one-shot event. The
 * list of pharmacies shown is reset from the builder's options when requested.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.MemberStatusUseCase
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DirectDeliveryPharmacyPickerViewModel(private val requestBuilder: RequestBuilder, private val expiringMemberPharmacyUseCase : MemberStatusUseCase) : ViewModel() {

    private val deliveryResultState = MutableStateFlow<Event2<Int>?>(null)
    val deliveryResult: LiveData<Event2<Int>?> = deliveryResultState.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    private val pharmaciesState = MutableStateFlow<List<PharmacyLookupResult>?>(null)
    val pharmacies: LiveData<List<PharmacyLookupResult>?> = pharmaciesState.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    fun onPharmacyClicked(pharmacy: PharmacyLookupResult) {
        viewModelScope.launch {

            // If the lookup fails, the coroutine returns without changing the builder or emitting
            // an event, so the tap has no visible effect.
            val memberStatus = expiringMemberPharmacyUseCase.getMemberStatus(pharmacy.pharmacy.odsCode).onFailure { return@launch }.getOrThrow()

            requestBuilder.selectedPharmacy = pharmacy
            requestBuilder.setDateSelection(memberStatus)

            val nextDestination = requestBuilder.getNextDestination()
            // Observers receive only the destination's title resource id, not the destination
            // itself.
            deliveryResultState.value = Event2(nextDestination.titleResId())
        }
    }

    fun clearPharmacies() {
        // Replaces the current list with whatever the builder holds now.
        pharmaciesState.value = requestBuilder.pharmacyOptions
    }


}
