/*
 * Runs an email change as a chain of injected commands, each returning a Result<Unit>. selectStore
 * requests the change, selectTimeSlot verifies that request's otp, confirmBooking submits the new
 * email, and cancelTimeSlot verifies the otp for the updated email. Only a successful final
 * verification makes it swap the cached user for a freshly loaded one, so cached profile data
 * shows the new email.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.cache.CacheProvider
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.user.UpdateEmailCommand
import com.meldenia.prescriptions.engine.commands.user.UpdateMobileCommand
import com.meldenia.prescriptions.engine.commands.user.UserIntCommandA as VerifyEmailChangeRequestCommand
import com.meldenia.prescriptions.engine.commands.user.UserIntCommandC as VerifyUpdatedEmailCommand

class ChangeEmailUseCaseImpl(
    private val emailChangeRequestCommand: UpdateMobileCommand,
    private val verifyEmailChangeRequestCommand: VerifyEmailChangeRequestCommand,
    private val updateEmailCommand: UpdateEmailCommand,
    private val verifyUpdatedEmailCommand: VerifyUpdatedEmailCommand,
    private val getUserUseCase: UserUseCase,
    private val cache: CacheProvider,
): BookingSlotUseCase {
    override suspend fun selectStore(email: String): Result<Unit> = emailChangeRequestCommand.execute(email)

    override suspend fun selectTimeSlot(otp: Int): Result<Unit> = verifyEmailChangeRequestCommand.execute(otp)

    override suspend fun confirmBooking(email: String): Result<Unit> = updateEmailCommand.execute(email)

    override suspend fun cancelTimeSlot(otp: Int): Result<Unit> {
        val verificationResult = verifyUpdatedEmailCommand.execute(otp)

        // A failed verification returns here, so the cached user is left as it was.
        if (verificationResult.isFailure) {
            return verificationResult
        }

        // Drop the cached user and reload it so the new email is picked up
        cache.getCacheManager().remove(CacheResourceKey.USER)

        val userResult = getUserUseCase.refreshUser()

        // If the refresh fails, the user entry stays removed instead of stale. The caller still
        // gets the verification success, because the refresh result is never returned.
        if (userResult.isSuccess) {
            cache.getCacheManager().put(userResult.getOrThrow())
        }

        return verificationResult
    }
}
