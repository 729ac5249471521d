package org.openapitools.client.models

import java.io.Serializable

/**
 * Every field defaults to null, so an empty NumarkPharmacy() is valid. The service dates are
 * LocalDate values, with no time or zone.
 */
data class NumarkPharmacy (
    @pb.c_2("ods_code") 
    val odsCode: kotlin.String? = null,
    @pb.c_2("numark_reference") 
    val numarkReference: kotlin.String? = null,
    @pb.c_2("numark_email") 
    val numarkEmail: kotlin.String? = null,
    @pb.c_2("service_start_date") 
    val serviceStartDate: java.time.LocalDate? = null,
    @pb.c_2("service_end_date") 
    val serviceEndDate: java.time.LocalDate? = null,
    @pb.c_2("brand") 
    val brand: kotlin.String? = null
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
