package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommand
import com.meldenia.prescriptions.engine.commands.signup.ResendMobileCodeCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import org.openapitools.client.models.ConsentV2

/**
 * Invokes [execute] methods
 *
 * @property linkNewAccountCommand links the new account
 */
class LinkNewAccountUseCaseImpl(
    private val linkNewAccountCommand: ResendMobileCodeCommand,
    private val sendConsentCommand: SendConsentCommand,
    private val authController: AuthController,
): DeleteByIdUseCase {
    override suspend fun deleteById(id: String): Result<Unit> {
        // Each step returns on failure, so consent is only sent once linking succeeds and the
        // session is only refreshed once consent succeeds.
        linkNewAccountCommand.execute(id).onFailure { return Result.failure(it) }

        // Consent sent after linking the account
        val consent = ConsentV2(false, false, true, false, false, false, false, false, false, false)
        // A failure here is returned after the account has already been linked.
        sendConsentCommand.execute(consent).onFailure { return Result.failure(it) }

        // Refresh the session and report its outcome
        return authController.refreshSession().map { }

    }
}
