package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * name and identified are required; the two nullable flags may be null, which is not the same as
 * false.
 */
data class MedicationInfo(

    @field:c_2("name")
    var name: kotlin.String,

    @field:c_2("identified")
    var identified: kotlin.Boolean,

    @field:c_2("requires_refrigeration")
    var requiresRefrigeration: kotlin.Boolean? = null,

    @field:c_2("recommend_collection_controlled_drug")
    var recommendCollectionControlledDrug: kotlin.Boolean? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
