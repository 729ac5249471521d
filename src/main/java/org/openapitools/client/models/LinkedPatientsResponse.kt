/*
 * Lists linked patients as LinkedPatientInfo entries together with the integer read from
 * max_linked_patients. Both properties are required and mutable.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LinkedPatientsResponse (

    @SerializedName("patients")
    var patients: kotlin.collections.List<LinkedPatientInfo>,

    @SerializedName("max_linked_patients")
    var maxLinkedPatients: kotlin.Int

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
