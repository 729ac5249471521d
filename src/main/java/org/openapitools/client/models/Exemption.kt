package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only name is non-null; the other four fields are nullable but have no defaults, so each must be
 * passed.
 */
data class Exemption (

    @c_2("name")
    val name: String,

    @c_2("code")
    val code: String?,

    @c_2("number")
    val number: String?,

    @c_2("expiry_date")
    val expiryDate: OffsetDateTime?,

    @c_2("ni_number")
    val niNumber: String?

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
