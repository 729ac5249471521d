/*
 * Exposes a read-only LiveData of click events and one method that posts to it.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenia.prescriptions.utils.Event2

/**
 * Held by OrderDetailsActivity for the sheets over its screens. The details link of the further
 * details sheet asks for the contact-us modal, where the pharmacy can be asked about the order.
 */
class OrderDetailsActivityViewModel : ViewModel() {
    private val mutableContactUsRequested = MutableLiveData<Event2<Unit>>()
    val contactUsRequested = mutableContactUsRequested as LiveData<Event2<Unit>>

    fun onDetailsLinkClicked() {
        // A new Event2 is set on each click, so every click notifies observers even though the
        // payload is always Unit; setting value needs the main thread.
        mutableContactUsRequested.value = Event2(Unit)
    }
}
