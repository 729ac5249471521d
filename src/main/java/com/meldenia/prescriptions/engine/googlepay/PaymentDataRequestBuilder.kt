/*
 * Builds the Wallet library's payment request for one card payment. The caller supplies the
 * amount, price status, auth methods and card networks. build combines them with the country and
 * currency from CurrencyConfig, merchant info and a payment gateway tokenization spec. As in the
 * readiness builder, a local model is serialized with Gson and parsed by the library, and any
 * failure comes back as null.
 */
package com.meldenia.prescriptions.engine.googlepay

import com.meldenia.prescriptions.engine.googlepay.model.BaseCardPayment
import com.meldenia.prescriptions.engine.googlepay.model.MerchantInfo
import com.meldenia.prescriptions.engine.googlepay.model.PaymentDataRequest
import com.meldenia.prescriptions.engine.googlepay.model.TokenizedCardPayment
import com.meldenia.prescriptions.engine.googlepay.model.TransactionInfo
import com.google.android.gms.wallet.PaymentDataRequest as WalletPaymentDataRequest
import com.google.gson.Gson
import config.CurrencyConfig

class PaymentDataRequestBuilder {

	private val gson = Gson()

	/**
	 * Nullable so that build can tell when no amount was given; if setAmount is never called,
	 * build returns null.
	 */
	private var amount: Double? = null

	/**
	 * Used as the price status when setPriceStatus is never called.
	 */
	private var priceStatus = TransactionInfo.TotalPriceStatus.FINAL
	private var allowedAuthMethods: List<BaseCardPayment.AuthMethods> = emptyList()
	private var allowedCardNetworks: List<BaseCardPayment.CardNetworks> = emptyList()

	fun setAmount(amount: Double): PaymentDataRequestBuilder {
		this.amount = amount
		return this
	}

	fun setPriceStatus(priceStatus: TransactionInfo.TotalPriceStatus): PaymentDataRequestBuilder {
		this.priceStatus = priceStatus
		return this
	}

	fun setAllowedAuthMethods(allowedAuthMethods: List<BaseCardPayment.AuthMethods>): PaymentDataRequestBuilder {
		this.allowedAuthMethods = allowedAuthMethods
		return this
	}

	fun setAllowedCardNetworks(allowedCardNetworks: List<BaseCardPayment.CardNetworks>): PaymentDataRequestBuilder {
		this.allowedCardNetworks = allowedCardNetworks
		return this
	}

	fun build(): WalletPaymentDataRequest? {

		return try {
			// The amount?.run block is skipped when amount is null, so the try expression yields
			// null without building anything.
			amount?.run {
				val transactionInfo = buildTransactionInfo(this)

				val paymentDataRequest = PaymentDataRequest(
					apiVersion = 2,
					apiVersionMinor = 0,
					allowedPaymentMethods = buildTokenizedCardPayments(),
					transactionInfo = transactionInfo,
					merchantInfo = buildMerchantInfo(),
				)

				gson.toJson(paymentDataRequest).run { WalletPaymentDataRequest.fromJson(this) }
			}
		} catch (ignored: Exception) {
			null
		}
	}

	private fun buildTransactionInfo(amount: Double): TransactionInfo {
		val currencyConfig = CurrencyConfig
		// totalPrice is the Kotlin Double string form of the amount; for example, 12.5 becomes
		// "12.5" and 10.0 becomes "10.0".
		return TransactionInfo(
			countryCode = currencyConfig.countryCode(),
			currencyCode = currencyConfig.currencyCode(),
			totalPrice = amount.toString(),
			totalPriceStatus = priceStatus,
		)
	}

	private fun buildMerchantInfo(): MerchantInfo {
		return MerchantInfo(
			merchantName = "Sample Store"
		)
	}

	/**
	 * A single CARD method whose tokenization goes through a payment gateway, reusing the auth
	 * methods and networks set on this builder.
	 */
	private fun buildTokenizedCardPayments() = arrayOf(
		TokenizedCardPayment(
			"CARD",
			parameters = BaseCardPayment.Parameters(
				allowedAuthMethods = allowedAuthMethods,
				allowedCardNetworks = allowedCardNetworks
			),
			tokenizationSpecification = TokenizedCardPayment.TokenizationSpecification(
				type = "PAYMENT_GATEWAY",
				parameters = TokenizedCardPayment.TokenizationSpecification.Parameters(
					gateway = "checkoutltd",
					gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID"
				)
			)
		)
	)
}
