/*
 * Contract that turns an optional card number and surname into a membership status: valid,
 * expiring on a date, or expired under a name.
 */
package com.meldenia.prescriptions.engine.usecase

import java.time.LocalDate

interface MemberStatusUseCase {

    sealed class MemberStatus {

        object Valid: MemberStatus()

        data class Expiring(val expiryDate: LocalDate): MemberStatus()

        data class Expired(val name: String): MemberStatus()
    }

    suspend fun getMemberStatus(cardNumber: String?, lastName: String? = null): Result<MemberStatus>
}
