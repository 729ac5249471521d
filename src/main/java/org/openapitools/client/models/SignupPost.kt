package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName as c_2

/**
 * 
 * @param linkageKey Linkage token
 * @param accountId Account ID
 * @param surname Patient surname
 * @param dateOfBirth Patient date of birth
 * @param gpOdsCode GP practice ODS code
 */


data class SignupPost (

    @c_2("linkage_key")
    val linkageKey: kotlin.String,

    @c_2("account_id")
    val accountId: kotlin.String,

    @c_2("surname")
    val surname: kotlin.String,

    @c_2("date_of_birth")
    val dateOfBirth: OffsetDateTime,

    @c_2("gp_ods_code")
    val gpOdsCode: kotlin.String

) : Serializable {
    /**
     * Java serialization rejects a stream whose stored value differs from this one, so change it
     * only when old serialized signups may be discarded.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
