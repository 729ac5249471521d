/*
 * Carries one medication's name, an identified flag and two optional flags, mapped to snake_case
 * JSON keys by Gson's SerializedName.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationInfo(

    @field:SerializedName("name")
    var name: kotlin.String,

    @field:SerializedName("identified")
    var identified: kotlin.Boolean,

    @field:SerializedName("requires_refrigeration")
    var requiresRefrigeration: kotlin.Boolean? = null,

    @field:SerializedName("recommend_collection_controlled_drug")
    var recommendCollectionControlledDrug: kotlin.Boolean? = null

) : Serializable {
    companion object {
        /**
         * Fixed, so Java serialization does not derive its own version ID from the class shape.
         */
        private const val serialVersionUID: Long = 123
    }
}
