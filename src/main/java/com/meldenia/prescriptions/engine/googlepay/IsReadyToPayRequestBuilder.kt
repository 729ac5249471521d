/*
 * Assembles a Google Pay readiness-check request. The setters record card auth methods, card
 * networks and whether an existing payment method is required; build turns them into the Wallet
 * library's request. The values go into a local model that Gson serializes to JSON, which the
 * library then parses. Lists that are not set stay empty, and the flag defaults to false.
 */
package com.meldenia.prescriptions.engine.googlepay

import com.meldenia.prescriptions.engine.googlepay.model.BaseCardPayment
import com.meldenia.prescriptions.engine.googlepay.model.IsReadyToPayRequest
import com.google.android.gms.wallet.IsReadyToPayRequest as WalletIsReadyToPayRequest
import com.google.gson.Gson

class IsReadyToPayRequestBuilder {

	private val gson = Gson()
	private var allowedAuthMethods: List<BaseCardPayment.AuthMethods> = emptyList()
	private var allowedCardNetworks: List<BaseCardPayment.CardNetworks> = emptyList()
	private var existingPaymentMethodRequired = false

	fun setAllowedAuthMethods(allowedAuthMethods: List<BaseCardPayment.AuthMethods>): IsReadyToPayRequestBuilder {
		this.allowedAuthMethods = allowedAuthMethods
		return this
	}

	fun setAllowedCardNetworks(allowedCardNetworks: List<BaseCardPayment.CardNetworks>): IsReadyToPayRequestBuilder {
		this.allowedCardNetworks = allowedCardNetworks
		return this
	}

	fun setExistingPaymentMethodRequired(existingPaymentMethodRequired: Boolean): IsReadyToPayRequestBuilder {
		this.existingPaymentMethodRequired = existingPaymentMethodRequired
		return this
	}

	fun build(): WalletIsReadyToPayRequest? {

		// Any exception from serialization or from the library's JSON parsing yields null, which
		// callers treat as a failed build.
		return try {
			// Fixed at API version 2.0, with a single CARD method carrying both lists.
			val isReadyToPayRequest = IsReadyToPayRequest(
				apiVersion = 2,
				apiVersionMinor = 0,
				allowedPaymentMethods = arrayOf(
					BaseCardPayment(
						"CARD",
						parameters = BaseCardPayment.Parameters(allowedAuthMethods, allowedCardNetworks)
					)
				),
				existingPaymentMethodRequired = existingPaymentMethodRequired
			)
			gson.toJson(isReadyToPayRequest).run { WalletIsReadyToPayRequest.fromJson(this) }
		} catch (ignored: Exception) {
			null
		}
	}
}
