/*
 * Holds the registration form values and exposes each one again under a second name through a
 * getter.
 */
package requests

import java.time.LocalDate

/**
 * The GP linkage details entered at registration. The linkage screen names them as its fields were
 * named (gp_id: the linkage key, account_number: the account id, postcode: the GP practice's ODS
 * code, dob, phone_number: the surname); SignupCommand reads them under the names below, in the
 * order of SignupPost (linkage_key, account_id, surname, date_of_birth, gp_ods_code).
 */
data class SignupRequest(
    val gp_id: String,
    val account_number: String,
    val postcode: String,
    val dob: LocalDate,
    val phone_number: String,
) {
    /**
     * Each getter only returns another field, so changing a field changes what every reader of its
     * getter gets.
     */
    val firstName: String get() = gp_id
    val lastName: String get() = account_number
    val email: String get() = phone_number
    val dateOfBirth: LocalDate get() = dob
    val mobileNumber: String get() = postcode
}
