/*
 * Drives Google Pay through a Wallet payments client tied to one activity.
 * isGooglePayButtonAllowed checks a feature flag, returns true at once in the test wallet
 * environment, and otherwise asks the client whether a stored card can pay, bridging the callback
 * into a coroutine. requestPayment lets AutoResolveHelper open the payment sheet with request code
 * 100. The host must pass the outcome to onActivityResult, which forwards the parsed JSON to the
 * listener set earlier.
 */
package com.meldenia.prescriptions.engine.googlepay

import android.app.Activity
import android.content.Intent
import com.meldenia.prescriptions.engine.APIConfig
import com.meldenia.prescriptions.engine.googlepay.model.BaseCardPayment
import com.meldenia.prescriptions.engine.googlepay.model.TransactionInfo
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GooglePayWrapperImpl(
	private val activity: Activity,
	private val environment: APIConfig.Environment,
	private val featureFlagRepository: FeatureFlagRepository,
) : GooglePayWrapper {

	/**
	 * The client is created when the wrapper is constructed and uses the wallet environment of the
	 * API environment passed in.
	 */
	private val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
		activity,
		Wallet
			.WalletOptions
			.Builder()
			.setEnvironment(environment.googlePayWalletEnvironment)
			.build(),
	)

	/**
	 * Null until setResultListener is called, so a payment result that arrives before then is
	 * dropped.
	 */
	private var resultListener: GooglePayWrapper.PaymentResultListener? = null

	override fun requestPayment(amount: Double, priceStatus: TransactionInfo.TotalPriceStatus) {
		// build returns null when the request cannot be made; the run block is then skipped, no
		// payment sheet opens and the listener is never called.
		PaymentDataRequestBuilder()
			.setAmount(amount)
			.setPriceStatus(priceStatus)
			.setAllowedAuthMethods(allowedAuthMethods)
			.setAllowedCardNetworks(allowedCardNetworks)
			.build()
			?.run {
				AutoResolveHelper.resolveTask(
					paymentsClient.loadPaymentData(this),
					activity,
					// request code corresponds to the value that is passed to AutoResolveHelper.resolveTask()
					100
				)
			}
	}

	override fun setResultListener(listener: GooglePayWrapper.PaymentResultListener) {
		resultListener = listener
	}

	override suspend fun isGooglePayButtonAllowed(): Result<Boolean> {
		// A disabled flag takes precedence over everything, including the test environment check
		// below.
		if (featureFlagRepository.isGooglePayEnabled().not()) return Result.success(false)

		// Always allow the button for the sandbox API environment
		if (environment.googlePayWalletEnvironment == WalletConstants.ENVIRONMENT_TEST) {
			return Result.success(true)
		}

		// The Google Pay API may be queried by your app to determine if a user is ready to make a payment
		// using any of the payment's supported authentication methods and card networks. This is
		// especially useful in combination with existing buy now buttons.
		val isReadyToPayRequest =
			IsReadyToPayRequestBuilder()
				.setAllowedAuthMethods(allowedAuthMethods)
				.setAllowedCardNetworks(allowedCardNetworks)
				.setExistingPaymentMethodRequired(true)
				.build()
				?: return Result.failure(Throwable("failed to create an isReadyToPay request"))

		// Suspends until the client's task completes; IsReadyCallback resumes the continuation
		// with the outcome.
		return suspendCoroutine { continuation ->
			paymentsClient.isReadyToPay(isReadyToPayRequest)
				.addOnCompleteListener(IsReadyCallback(continuation))
		}
	}

	override fun onActivityResult(data: Intent, resultCode: Int) {
		// Cancelled or failed results are ignored, so the listener is called only for a successful
		// payment whose data could be read from the intent.
		if (resultCode == Activity.RESULT_OK) {
			PaymentData.getFromIntent(data)?.toJson()?.run {
				JSONObject(this)
			}?.let {
				resultListener?.onResult(it)
			}
		}
	}

	/**
	 * Turns the task outcome into a Result: a Boolean answer becomes success, and an ApiException
	 * thrown by getResult becomes failure, so an API error reaches the caller as a value instead
	 * of being thrown.
	 */
	private class IsReadyCallback(
		private val continuation: Continuation<Result<Boolean>>
	) : OnCompleteListener<Boolean> {
		override fun onComplete(completedTask: Task<Boolean>) {
			try {
				continuation.resume(Result.success(completedTask.getResult(ApiException::class.java)))
			} catch (exception: ApiException) {
				continuation.resume(Result.failure(exception))
			}
		}
	}

	/**
	 * Both the readiness check and the payment request use these lists, so the button is shown
	 * only for the card setup that the payment will accept.
	 */
	companion object {
		private val allowedAuthMethods = listOf(
			BaseCardPayment.AuthMethods.PAN_ONLY,
			BaseCardPayment.AuthMethods.CRYPTOGRAM_3DS
		)

		private val allowedCardNetworks = listOf(
			BaseCardPayment.CardNetworks.MASTERCARD,
			BaseCardPayment.CardNetworks.VISA
		)
	}
}
