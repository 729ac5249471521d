package com.meldenia.prescriptions.engine.commands.linkedpatient

import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.SignupPost

/**
 * Signs up a linked patient from the payload; success holds that patient's info.
 */
interface SignupLinkedPatientCommand {
    suspend fun signUpLinkedPatient(signupPost: SignupPost): Result<LinkedPatientInfo>
}
