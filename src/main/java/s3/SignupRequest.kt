package s3

import java.time.LocalDate

/**
 * The details sent to create an account.
 */
data class SignupRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val dateOfBirth: LocalDate,
    val mobileNumber: String,
)
