/*
 * When a pharmacy is picked, this looks up the member status for that pharmacy's ODS code in
 * viewModelScope. On success, it records collection as the delivery method and stores the pharmacy
 * and the date selection on the shared RequestBuilder. It then emits the next destination's title
 * resource id as an Event. On failure, nothing is written and nothing is emitted.
 */
package com.meldenia.prescriptions.ui.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.requestbuilder.DeliveryMethod
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilderState as RequestDestination
import com.meldenia.prescriptions.engine.usecase.MemberStatusUseCase
import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.launch

class CollectionPharmacyPickerViewModel(
    private val requestBuilder: RequestBuilder,
    private val expiringMemberPharmacyUseCase: MemberStatusUseCase,
) : ViewModel() {
    /**
     * Stays empty until the first successful lookup, and each success sets a fresh Event.
     */
    private val collectionPharmacyIdState = MutableLiveData<Event<Int>>()

    //region Output
    private val collectionPharmacyIdLive: LiveData<Event<Int>> = collectionPharmacyIdState

    fun setCollectionPharmacy(pharmacy: PharmacyLookupResult) {
        viewModelScope.launch {
            val result = expiringMemberPharmacyUseCase.getMemberStatus(pharmacy.pharmacy.odsCode)

            // A failed lookup is dropped without effect, so the builder keeps its previous values.
            if (result.isSuccess) {
                // save the member status
                val memberStatus = result.getOrThrow()

                // insert the delivery method option
                requestBuilder.setDeliveryMethod(DeliveryMethod.COLLECT)
                // insert the selected pharmacy
                requestBuilder.pharmacy = pharmacy
                // insert the member status
                requestBuilder.setDateSelection(memberStatus)

                // pass the next destination on to the view
                val destination: RequestDestination = requestBuilder.getNextDestination()

                // The destination is read only after all three builder writes, so it reflects the
                // pharmacy and member status just stored.
                collectionPharmacyIdState.value = Event(destination.titleResId())
            }
        }
    }

    /**
     * Exposes the id stream to the view as read-only LiveData.
     */
    fun getCollectionPharmacyId(): LiveData<Event<Int>> {
        return collectionPharmacyIdLive
    }
    //endregion
}
