package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * id and serviceTypeId have no default; all fields are var, so equals and hashCode change after
 * mutation.
 */
data class PharmacyServiceCategoryEntity (

    @c_2("id")
    private var id: String,

    @c_2("service_type_id")
    private var serviceTypeId: String,

    @c_2("title")
    private var title: String? = null,

    @c_2("description")
    private var description: String? = null,

    @c_2("last_updated")
    private var lastUpdated: String? = null,

    @c_2("last_updated_by")
    private var lastUpdatedBy: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
