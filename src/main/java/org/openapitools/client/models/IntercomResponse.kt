/*
 * Carries a single required key string from the JSON field key, and it stays mutable after
 * construction.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IntercomResponse (

    @SerializedName("key")
    var key: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
