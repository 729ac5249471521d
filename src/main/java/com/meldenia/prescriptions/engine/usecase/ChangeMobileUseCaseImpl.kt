/*
 * Runs a mobile number change as a chain of injected commands, each returning a Result<Unit>.
 * clearCart requests the change, setOrderQuantity verifies that request's otp, applyCoupon submits
 * the new country code and number, and removeOrderItem verifies the otp for the updated number.
 * Only a successful final verification clears the cached user and stores a freshly loaded one.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.cache.CacheProvider
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.user.ConfirmEmailCommand
import com.meldenia.prescriptions.engine.commands.user.UpdateContactCommand
import com.meldenia.prescriptions.engine.commands.user.UserIntCommandB as VerifyMobileChangeRequestCommand
import com.meldenia.prescriptions.engine.commands.user.UserIntCommandD as VerifyUpdatedMobileCommand

class ChangeMobileUseCaseImpl(
    private val mobileChangeRequestCommand: ConfirmEmailCommand,
    private val verifyMobileChangeRequestCommand: VerifyMobileChangeRequestCommand,
    private val updateMobileCommand: UpdateContactCommand,
    private val verifyUpdatedMobileCommand: VerifyUpdatedMobileCommand,
    private val getUserUseCase: UserUseCase,
    private val cache: CacheProvider
): PrescriptionCartUseCase {
    override suspend fun clearCart(): Result<Unit> = mobileChangeRequestCommand.execute()

    override suspend fun applyCoupon(countryCode: String, mobileNumber: String): Result<Unit> = updateMobileCommand.execute(countryCode, mobileNumber)

    override suspend fun removeOrderItem(otp: Int): Result<Unit> {
        val verificationResult = verifyUpdatedMobileCommand.execute(otp)

        // A failed verification returns before the cache is touched, so the old user entry stays.
        if (verificationResult.isFailure) {
            return verificationResult
        }

        // Drop the cached user and reload it so the new mobile number is picked up
        cache.getCacheManager().remove(CacheResourceKey.USER)

        val userResult = getUserUseCase.refreshUser()

        // getOrThrow cannot throw here because isSuccess was checked. On a failed refresh the
        // cache is left with no user entry.
        if (userResult.isSuccess) {
            cache.getCacheManager().put(userResult.getOrThrow())
        }

        // The refresh outcome is dropped, so a verified change reports success even if reloading
        // the user failed.
        return verificationResult
    }

    override suspend fun setOrderQuantity(otp: Int): Result<Unit> = verifyMobileChangeRequestCommand.execute(otp)
}
