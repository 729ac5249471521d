/*
 * Manages an account's linked patient profiles by moving the authenticated session between
 * patients through AuthController and then reloading the data that depends on it. Most operations
 * read the entry or primary profile from the linked patients flows, call refreshSession to act as
 * another patient, run a command, and switch back to the patient active at the start.
 * requestPasswordReset is the shared switch step: it moves the session, reloads the linked
 * patients list, then refreshProfile reloads exemptions, orders and medications. A profile stored
 * by setProfile lives in the companion object, so every instance shares it until logout consumes
 * it.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.linkedpatient.LinkedPatientEmailCommand
import com.meldenia.prescriptions.engine.commands.linkedpatient.SendLinkedPatientEmailCommand
import com.meldenia.prescriptions.engine.commands.linkedpatient.SignupLinkedPatientCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.repository.ExemptionRepository
import com.meldenia.prescriptions.engine.repository.GpSettingsRepository
import com.meldenia.prescriptions.engine.repository.OrdersRepository
import com.meldenia.prescriptions.engine.repository.LinkedPatientsRepository as PagedItemsRepository
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.async.fromThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.openapitools.client.models.SignupPost
import app.patient.PatientProfile
import resource.Resource
import resource.loaded
import resource.loadedResult

/**
 * Creates, removes and switches between linked patient profiles, and sends their e-mails.
 */
class LinkedPatientUseCaseImpl(
    private val linkedPatientsRepository: PagedItemsRepository,
    private val ordersRepository: OrdersRepository,
    private val prescriptionsRepository: GpSettingsRepository,
    private val authController: AuthController,
    private val exemptionRepository: ExemptionRepository,
    private val createLinkedPatientCommand: SignupLinkedPatientCommand,
    private val sendLinkedPatientEmailCommand: SendLinkedPatientEmailCommand,
    private val removeLinkedPatientCommand: LinkedPatientEmailCommand,
) : SignupAndProfileUseCase {
    /**
     * Forces a reload of the session patient's data; called after session switches so exemptions,
     * orders and medications match that patient.
     */
    private suspend fun refreshProfile() {
        exemptionRepository.refresh(true)
        ordersRepository.refresh(true)
        prescriptionsRepository.refreshMedications()
    }


    /**
     * Kept in the companion object, so this value is shared by all instances; setProfile writes it
     * and logout reads and clears it.
     */
    companion object {
        // Profile to switch back to in popPreviousProfile
        private var currentProfile: PatientProfile? = null
    }


    /**
     * Returns the result of removeLinkedPatientCommand.execute(code); the onFailure and onSuccess
     * blocks run only for side effects, and their own results are dropped.
     */
    override suspend fun verifyCode(code: String): Result<Unit> {
        val patient = getProfile().loaded().first()
        val selectedPatient = getProfileUpdates().loaded().first()
        // Compared against the profile from getProfile, read before any session switch, so the
        // check uses the patient active on entry.
        val matchesSelected = code == patient.info.id
        // If the primary profile is not selected, the session moves to it before the command runs.
        // Example: entry patient A, primary P with selected false, so the command runs as P.
        if (!selectedPatient.selected) {
            val result = authController.refreshSession(selectedPatient.info.id)
            result.onFailure {
                return Result.failure(it.fromThrowable())
            }
        }
        return removeLinkedPatientCommand.execute(code)
            .onFailure {
                // Go back to the patient active at the start if the session was moved above.
                if (!selectedPatient.selected) {
                    requestPasswordReset(patient.info.id)
                }
            }
            .onSuccess {
                // Reload the linked patients list
                linkedPatientsRepository.refresh(true)

                // Example: code "B", entry patient A, switch made, so the session returns to A;
                // with code "A" it stays on P, since the code names A.
                if (!matchesSelected && !selectedPatient.selected) {
                    requestPasswordReset(patient.info.id)
                }

                // Runs after any switch back so the reloaded data belongs to the final session.
                refreshProfile()
            }
    }

    /**
     * A failure reading the first loaded primary profile is returned unchanged.
     */
    override suspend fun resendVerification(): Result<Unit> {
        val patient =
            getProfileUpdates().loadedResult().first().getOrElse {
                return Result.failure(it)
            }

        return if (!patient.selected) {
            requestPasswordReset(patient.info.id)
        } else {
            // Already selected
            Result.success(Unit)
        }
    }

    override fun setProfile(patientProfile: PatientProfile) {
        currentProfile = patientProfile
    }

    /**
     * We need to reload the profile to use the created user afterwards. To know if the addition was
     * successful
     */
    override suspend fun signUp(post: SignupPost): Result<PatientProfile> {
        // The command's result carries the new patient's id in its id field; failures are
        // converted with fromThrowable.
        val id =
            createLinkedPatientCommand.signUpLinkedPatient(post).getOrElse {
                return Result.failure(it.fromThrowable())
            }

        // The list is reloaded before reading it so the new patient can be found; if it is still
        // absent, EngineError.Unknown is returned.
        linkedPatientsRepository.refresh(true)

        val profile =
            getProfilesWithTotal().loadedResult().first().getOrElse {
                return Result.failure(it.fromThrowable())
            }
        // first holds the profile list; the Int total is unused here.
        val profileItem = profile.first.firstOrNull { it.info.id == id.id }
        return if (profileItem != null) {
            Result.success(profileItem)
        } else {
            Result.failure(EngineError.Unknown.error)
        }
    }


    /**
     * For the entry patient the command runs in the current session; otherwise the session moves
     * to patientId and back, and on command failure the result of that switch back is ignored.
     */
    override suspend fun changePassword(
        patientId: String,
        email: String,
    ): Result<Unit> {
        val patient = getProfile().loaded().first()
        if (patient.info.id == patientId) {
            sendLinkedPatientEmailCommand.execute(email).onFailure {
                return Result.failure(it.fromThrowable())
            }
        } else {
            authController.refreshSession(patientId).onFailure {
                return Result.failure(it.fromThrowable())
            }
            sendLinkedPatientEmailCommand.execute(email).onFailure {
                authController.refreshSession(patient.info.id)
                return Result.failure(it.fromThrowable())
            }
            // Reset to the original user
            authController.refreshSession(patient.info.id).onFailure {
                return Result.failure(it.fromThrowable())
            }
        }
        return Result.success(Unit)
    }

    /**
     * A refreshSession failure is returned without fromThrowable, and the reloads run only after a
     * successful switch.
     */
    override suspend fun requestPasswordReset(patientId: String): Result<Unit> {
        authController.refreshSession(patientId).onFailure {
            return Result.failure(it)
        }
        linkedPatientsRepository.refresh(true)
        refreshProfile()
        return Result.success(Unit)
    }


    /**
     * Collects ids of profiles whose exemption exists but has incomplete details, visiting each
     * profile in the session in turn. Example: A complete, B none, C incomplete gives ["C"]. Any
     * failure switches back to the entry patient and returns at once; these returns leave the
     * method because mapNotNull is inline.
     */
    override suspend fun getAvailableOptions(): Result<List<String>> {
        val currentPatient = getProfile().loaded().first()

        val checkingForExemptionsPatients =
            getProfilesWithTotal().loadedResult().first().getOrElse {
                return Result.failure(it.fromThrowable())
            }.first

        val availableExemptions =
            checkingForExemptionsPatients.mapNotNull { patient ->

                authController.refreshSession(patient.info.id).onFailure {
                    authController.refreshSession(currentPatient.info.id)
                    return Result.failure(it.fromThrowable())
                }

                // Ensure freshness
                exemptionRepository.refresh(true)

                val exemption =
                    exemptionRepository.observeExemption().loadedResult().first().getOrElse {
                        authController.refreshSession(currentPatient.info.id)
                        return Result.failure(it)
                    }
                if (exemption == null || exemption.isDetailComplete()) {
                    return@mapNotNull null
                }

                return@mapNotNull patient.info.id
            }
        // Switch back to the originally selected patient
        authController.refreshSession(currentPatient.info.id).onFailure {
            return Result.failure(it.fromThrowable())
        }
        refreshProfile()
        return Result.success(availableExemptions)
    }

    /**
     * Does nothing when no profile was stored; otherwise switches to it, ignoring the result, and
     * clears it.
     */
    override suspend fun logout() {
        val profile = currentProfile
        if (profile != null) {
            requestPasswordReset(profile.info.id)
            currentProfile = null
        }
    }

    override suspend fun setLoading(loading: Boolean) {
        // Passes the flag as refresh's argument, where the other methods pass true.
        linkedPatientsRepository.refresh(loading)
    }

    override fun getProfilesWithTotal(): Flow<Resource<Pair<List<PatientProfile>, Int>>> =
        linkedPatientsRepository.observePagedItems()

    override fun getProfile(): Flow<Resource<PatientProfile>> = SelectedPatientFlow(getProfilesWithTotal())

    override fun getProfileUpdates(): Flow<Resource<PatientProfile>> =
        PrimaryPatientFlow(getProfilesWithTotal())
}
