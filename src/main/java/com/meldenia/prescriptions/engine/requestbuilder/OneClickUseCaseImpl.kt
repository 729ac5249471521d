/*
 * Runs an ordered chain of gates over the request builder's state, the previous order and the
 * Google Pay check to decide whether one-click ordering is offered. A denial marks the exemption
 * as checked on the builder and still returns success. A pharmacy-collection user who passes gets
 * collect selected, and a previous order that passes is handed to the builder's
 * enableOneClickForPrevious. Failures come only from a member-status lookup or from that enable
 * call. Each member-status lookup also writes any returned status into the builder's date
 * selection, even when that status then leads to denial.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapper
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCase
import com.meldenia.prescriptions.engine.usecase.MemberStatusUseCase
import org.openapitools.client.models.Fulfillment

/**
 * Decides whether one-click ordering is allowed for the current request and
 * updates the [RequestBuilder] accordingly.
 */
class OneClickUseCaseImpl internal constructor(
    private val builder: RequestBuilder,
    private val featureFlagRepository: FeatureFlagRepository,
    private val expiringMemberPharmacyUseCase: MemberStatusUseCase,
): OneClickUseCase {
    override suspend fun execute(previousOrder: PreviousOrderData?, googlePayWrapper: GooglePayWrapper): Result<Unit> {
        // Pharmacy choices on the builder end the chain before any lookup, so neither member
        // status nor the previous order is consulted.
        if (builder.hasPharmacyChoices()) {
            return denyOneClick()
        }

        // Pharmacy collection flow
        val user = builder.user
        if (user is FulfilmentOption.PharmacyCollection) {
            val memberStatusResult = checkPharmacyMemberStatus(odsCode = user.odsCode)
            // The Expired test comes first. A failed lookup gives getOrNull null, so it falls
            // through and its error is returned on the next line.
            if (memberStatusResult.getOrNull() is MemberStatusUseCase.MemberStatus.Expired) {
                return denyOneClick()
            }
            memberStatusResult.exceptionOrNull()?.let { return Result.failure(it) }
            return completeAllowed()
        }

        // Previous-order gating
        if (previousOrder == null) {
            return denyOneClick()
        }

        if (previousOrder.deliveryType == Fulfillment.DeliveryType.pharmacyDelivery) {
            return denyOneClick()
        }

        // FGF90 pharmacy that is not selected
        if (previousOrder.odsCode == "FGF90" && previousOrder.deliveryType != Fulfillment.DeliveryType.homeDelivery && !user.selected) {
            return denyOneClick()
        }

        if (previousOrder.isHistoric) {
            return denyOneClick()
        }

        // Non-home-delivery pharmacy flows
        if (previousOrder.deliveryType != Fulfillment.DeliveryType.homeDelivery) {
            val memberStatusResult = checkPharmacyMemberStatus(
                odsCode = previousOrder.odsCode,
                pharmacyName = previousOrder.pharmacyName,
            )
            if (memberStatusResult.getOrNull() is MemberStatusUseCase.MemberStatus.Expired) {
                return denyOneClick()
            }
            memberStatusResult.exceptionOrNull()?.let { return Result.failure(it) }

            if (previousOrder.deliveryType == Fulfillment.DeliveryType.collectFromPharmacy) {
                return allowedWithPrevious(previousOrder)
            }

            return denyOneClick()
        }

        // --- Home-delivery previous-order gates ---

        // drug warnings
        if (builder.getDrugWarnings() != GetDrugWarningsUseCase.DrugWarnings.NONE) {
            return denyOneClick()
        }

        // feature flag
        if (!featureFlagRepository.isOneClickEnabled()) {
            return denyOneClick()
        }

        // exemption gates
        val exemption = builder.exemption
        // A present exemption must have complete details, and an absent one needs a stored card or
        // Google Pay on the previous order; marketing users bypass both checks.
        if (exemption != null && !exemption.isDetailComplete() && !builder.isMarketingUser) {
            return denyOneClick()
        }
        if (exemption == null && !hasPreviousRestriction(previousOrder) && !builder.isMarketingUser) {
            return denyOneClick()
        }

        // no matched address
        if (previousOrder.address == null) {
            return denyOneClick()
        }

        // Google Pay
        if (previousOrder.usedGooglePay) {
            // A failed Google Pay availability check counts as not allowed, so it denies one-click
            // rather than failing the request.
            val googlePayButtonAllowed = googlePayWrapper.isGooglePayButtonAllowed().getOrElse {
                false
            }
            if (!googlePayButtonAllowed) {
                return denyOneClick()
            }
            return allowedWithPrevious(previousOrder)
        }

        return allowedWithPrevious(previousOrder)
    }

    private fun completeAllowed(): Result<Unit> {
        builder.selectCollect()
        return Result.success(Unit)
    }

    /**
     * Denial is not an error: callers get success, and the builder only records that the exemption
     * check is done.
     */
    private fun denyOneClick(): Result<Unit> {
        builder.markExemptionChecked()
        return Result.success(Unit)
    }

    private suspend fun allowedWithPrevious(previousOrder: PreviousOrderData?): Result<Unit> {
        return builder.enableOneClickForPrevious(previousOrder)
    }

    private suspend fun checkPharmacyMemberStatus(odsCode: String?, pharmacyName: String? = null): Result<MemberStatusUseCase.MemberStatus> {
        val memberStatusResult = expiringMemberPharmacyUseCase.getMemberStatus(odsCode, pharmacyName)
        if (memberStatusResult.isSuccess) {
            builder.setDateSelection(memberStatusResult.getOrThrow())
        }
        return memberStatusResult
    }

    /**
     * True when the previous order was paid with a stored card or through Google Pay.
     */
    private fun hasPreviousRestriction(previousOrder: PreviousOrderData): Boolean {
        return previousOrder.card != null || previousOrder.usedGooglePay
    }
}
