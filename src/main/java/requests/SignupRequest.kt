package requests

import java.time.LocalDate

/**
 * The account details entered to link a GP account, in the order SignupCommand sends them on.
 */
data class SignupRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val dateOfBirth: LocalDate,
    val mobileNumber: String,
)
