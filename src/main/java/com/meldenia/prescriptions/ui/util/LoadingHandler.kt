package com.meldenia.prescriptions.ui.util

import com.meldenia.prescriptions.DispatcherProvider
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.requestbuilder.OneClickUseCase
import com.meldenia.prescriptions.engine.requestbuilder.PreviousOrderHandler
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.ConsentChecker
import com.meldenia.prescriptions.engine.usecase.EligibilityChecker
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCase
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.utils.PriceCalculator
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.withContext

/**
 * Helper class to handle the initialization of the RequestBuilder
 */
class LoadingHandler(
    private val dispatcherProvider: DispatcherProvider,
    private val builder: RequestBuilder,
    private val previousOrderHandler: PreviousOrderHandler,
    private val oneClickUseCase: OneClickUseCase,
    private val getGPNotesSupportedUseCase: ConsentChecker,
    private val getGPNotesMandatoryUseCase: EligibilityChecker,
    private val exemptionUseCase: ExemptionUseCases,
    private val featureFlagRepository: FeatureFlagRepository,
    private val priceParser: PriceCalculator,
    private val getDrugWarningsUseCase: GetDrugWarningsUseCase,
) {
    /**
     * Runs on the IO dispatcher. Returns true only when every step succeeds and the final
     * one-click step succeeds; any earlier failure returns false at once.
     */
    suspend fun initializeRequestBuilder(
        googlePayWrapper: GooglePayWrapper,
        medications: List<Medication>,
    ): Boolean = withContext(dispatcherProvider.io) {
        // An early false leaves the builder partly configured. The reset on the next call clears
        // it.
        try {
            // Ensure the RBE is in a new state
            builder.reset()

            // Ensure the feature flags have been set
            featureFlagRepository.refresh()

            // Retrieve the users exemption status
            val userExemption = exemptionUseCase.getUserExemption().getOrElse {
                // Without an exemption result nothing user-specific is set up. A successful null
                // result still continues and is treated as no exemption further down.
                return@withContext false
            }

            // Get the total free status based on the given medications
            val isTotalFree = priceParser.isTotalFree(medications)

            // Gather the previous order information
            val previousOrder = previousOrderHandler.load()

            // Check that we get the user type correctly
            val userTypeSeccess = builder.setupUserType()

            // A failed user type stops setup before drug warnings are requested.
            when {
                !userTypeSeccess -> return@withContext false
            }

            // Set drug warnings
            val drugWarningDrugNames = medications.map { it.title }
            val drugWarnings = getDrugWarningsUseCase.execute(drugWarningDrugNames)
            // Warnings reach the builder only on success. A failure still returns false below, so
            // the builder never continues without them.
            drugWarnings.onSuccess {
                builder.setDrugWarnings(it)
            }

            when {
                drugWarnings.isFailure -> return@withContext false
            }

            // Perform each setup step individually ensuring each step succeeds before continuing
            builder.medications = medications
            // The return inside onFailure leaves withContext, so the onSuccess setter runs only
            // for a successful check.
            getGPNotesSupportedUseCase.check().onFailure {
                return@withContext false
            }.onSuccess {
                builder.setMarketingUser(it)
            }
            getGPNotesMandatoryUseCase.check().onFailure {
                return@withContext false
            }.onSuccess {
                builder.setOneClick(it)
            }

            // Uses the value computed before the previous order and user type steps.
            builder.setExemptionRequired(isTotalFree)

            // HRT exemptions are treated as if the user has no exemption
            val exemptionDetails = if (userExemption == null || userExemption.exemptionType == ExemptionType.HRT) {
                null
            } else {
                userExemption
            }
            builder.exemption = exemptionDetails

            // The overall result is this step's success, using the previous order gathered
            // earlier.
            oneClickUseCase.execute(previousOrder, googlePayWrapper).isSuccess
        } catch (e: ResponseError) {
            // Only ResponseError is turned into false. Any other exception thrown by a step
            // propagates to the caller.
            false
        }
    }
}
