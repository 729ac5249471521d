/*
 * Works out a pharmacy's MemberStatus. A null ODS code or a 404 lookup gives Expired, and other
 * lookup failures are returned as failures. Otherwise the later of the close and merge dates
 * decides: no date gives Valid, a date before today gives Expired, and today or later gives
 * Expiring with that date.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.pharmacy.GetPharmacyCloseDetailsCommand
import com.meldenia.prescriptions.utils.async.fromThrowable
import com.meldenia.prescriptions.utils.UtcClock

class ExpiringMemberPharmacyUseCaseImpl(
    private val getPharmacyCloseDetailsCommand: GetPharmacyCloseDetailsCommand,
    private val timeProvider: UtcClock,
) : MemberStatusUseCase {
    override suspend fun getMemberStatus(
        pharmacyOdsCode: String?,
        defaultPharmacyName: String?,
    ): Result<MemberStatusUseCase.MemberStatus> {
        val pharmacyName = defaultPharmacyName.orEmpty()

        pharmacyOdsCode
            ?: return Result.success(MemberStatusUseCase.MemberStatus.Expired(pharmacyName))

        val response = getPharmacyCloseDetailsCommand.execute(pharmacyId = pharmacyOdsCode)

        response
            .onFailure {
                val error = it.fromThrowable()
                // An unknown pharmacy is treated as no longer a member
                return if (error.code == 404) {
                    Result.success(MemberStatusUseCase.MemberStatus.Expired(pharmacyName))
                } else {
                    Result.failure(error)
                }
            }

        // Failures have already returned inside onFailure, so this only unwraps a success.
        val pharmacy = response.getOrThrow()
        // For example, a close date last week and no merge date give last week, so the status is
        // Expired; no dates at all give null and Valid.
        val expiryDate = pharmacy.closeDate.max(pharmacy.mergeDate)
        // The earlier Expired results use only the caller's name or an empty string, but this one
        // falls back to the pharmacy's name.
        val displayName = defaultPharmacyName
            ?: pharmacy.name.orEmpty()

        return when {
            expiryDate == null -> Result.success(MemberStatusUseCase.MemberStatus.Valid)
            expiryDate.isBefore(timeProvider.dateNow()) -> Result.success(MemberStatusUseCase.MemberStatus.Expired(displayName))
            else -> Result.success(
                MemberStatusUseCase.MemberStatus.Expiring(
                    expiryDate,
                ),
            )
        }
    }

    private fun <T : Comparable<T>> T?.max(other: T?): T? = when {
        this == null && other == null -> null
        this == null -> other
        other == null -> this
        else -> maxOf(this, other)
    }
}
