package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param linkageKey Linkage token
 * @param accountId Account ID
 * @param surname Patient surname
 * @param dateOfBirth Patient date of birth
 * @param gpOdsCode GP practice ODS code
 */


data class SignupPost (

    @SerializedName("linkage_key")
    val linkageKey: kotlin.String,

    @SerializedName("account_id")
    val accountId: kotlin.String,

    @SerializedName("surname")
    val surname: kotlin.String,

    @SerializedName("date_of_birth")
    val dateOfBirth: OffsetDateTime,

    @SerializedName("gp_ods_code")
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
