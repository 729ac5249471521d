/*
 * Maps each step of building a request to Android resource ids: navigation actions and
 * destinations, subtitle and button strings, and an icon. Six stateless objects plus a Basket
 * holding the PrescriptionRequest form a closed set, so the when expressions can match every case
 * without an else branch.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.R

sealed class RequestBuilderState {
    object Empty : RequestBuilderState()
    object Searching : RequestBuilderState()
    object Loading : RequestBuilderState()
    object Ready : RequestBuilderState()
    object Submitted : RequestBuilderState()
    object Failed : RequestBuilderState()
    /**
     * The only state that carries data; as a data class, two Basket values compare equal when
     * their requests are equal.
     */
    data class Basket(val request: PrescriptionRequest) : RequestBuilderState()

    /**
     * The request graph's action to each state's screen; the screens navigate with it.
     */
    fun titleResId(): Int = when (this) {
        is Empty -> R.id.action_to_delivery_method
        is Searching -> R.id.action_to_delivery_address
        is Loading -> R.id.action_to_pharmacy_search
        is Ready -> R.id.action_to_direct_delivery_pharmacy
        is Submitted -> R.id.action_to_payment_method
        is Failed -> R.id.action_to_payment_exemption
        is Basket -> R.id.requestSummary
    }

    /**
     * Like the navigation mappings, this names every state, so adding a state stops the build
     * until a subtitle is chosen.
     */
    fun subtitleResId(): Int = when (this) {
        is Empty -> R.string.empty_subtitle
        is Basket -> R.string.basket_subtitle
        is Searching -> R.string.title_searching_drugs
        is Loading -> R.string.loading_btn
        is Ready -> R.string.title_ready_request
        is Submitted -> R.string.title_user_is_waiting
        is Failed -> R.string.title_failed
    }

    /**
     * Also exhaustive, so each new state needs a button label before the code compiles.
     */
    fun buttonLabelResId(): Int = when (this) {
        is Searching -> R.string.searching_btn
        is Loading -> R.string.loading_btn
        is Ready -> R.string.ready_btn
        is Submitted -> R.string.submitted_btn
        is Basket -> R.string.basket_btn
        is Empty -> R.string.empty_title
        is Failed -> R.string.title_failed
    }

    /**
     * Only Empty and Basket get their own icon; every other state, including any added later,
     * falls through else to the timer icon without a compile error.
     */
    fun iconResId(): Int = when (this) {
        is Empty -> R.drawable.ic_educational_pres
        is Basket -> R.drawable.ic_pharmacist
        else -> R.drawable.ic_timer
    }

    /**
     * Lists every state with no else branch, so a new state fails to compile until mapped here.
     * The request graph's destination for each state; RequestActivity starts there.
     */
    fun labelResId(): Int = when (this) {
        is Empty -> R.id.deliveryMethodFragment
        is Searching -> R.id.deliveryAddressFragment
        is Loading -> R.id.pharmacySearchFragment
        is Ready -> R.id.directDeliveryPharmacyPickerFragment
        is Submitted -> R.id.paymentMethodFragment
        is Failed -> R.id.exemptionConfirmationFragment
        is Basket -> R.id.requestSummaryFragment
    }


}
