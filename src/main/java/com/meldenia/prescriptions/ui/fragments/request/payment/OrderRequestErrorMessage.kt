/*
 * Holds an order request error's title, text, optional action and retry-button flag.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

data class OrderRequestErrorMessage(
    val title: String?,
    val message: String,
    val errorAction: OrderRequestErrorAction? = null,
    val showTryAgain:Boolean = true
)
