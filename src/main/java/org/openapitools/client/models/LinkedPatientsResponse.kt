package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here checks the size of patients against maxLinkedPatients.
 */
data class LinkedPatientsResponse (

    @c_2("patients")
    var patients: kotlin.collections.List<LinkedPatientInfo>,

    @c_2("max_linked_patients")
    var maxLinkedPatients: kotlin.Int

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
