/*
 * Covers the account lifecycle: signup, code verification and resend, password change and reset
 * request, and logout. It also covers profile access through Resource flows, a loading toggle, a
 * non-suspending profile setter, and a Result list of available option strings.
 */
package com.meldenia.prescriptions.engine.usecase

import app.patient.PatientProfile
import kotlinx.coroutines.flow.Flow
import org.openapitools.client.models.SignupPost
import resource.Resource

interface SignupAndProfileUseCase {

    suspend fun setLoading(
        loading: Boolean
    )

    fun getProfile(): Flow<Resource<PatientProfile>>

    /**
     * Each emission pairs the list of profiles with an Int total.
     */
    fun getProfilesWithTotal(): Flow<Resource<Pair<List<PatientProfile>, Int>>>

    suspend fun verifyCode(code: String): Result<Unit>

    suspend fun resendVerification(): Result<Unit>

    fun setProfile(
        profile: PatientProfile
    )

    suspend fun signUp(signupPost: SignupPost): Result<PatientProfile>

    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>

    suspend fun requestPasswordReset(email: String): Result<Unit>

    fun getProfileUpdates(): Flow<Resource<PatientProfile?>>

    suspend fun getAvailableOptions(): Result<List<String>>

    suspend fun logout()

}
