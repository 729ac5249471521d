/*
 * Request body that names the medication to delete by its id, which defaults to null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class DeleteMedicationRequest (
    @SerializedName("id")
    private val id: kotlin.String? = null
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
