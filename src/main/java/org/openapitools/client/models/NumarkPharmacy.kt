/*
 * Holds pharmacy service details that Gson maps from JSON. Every field is nullable and defaults to
 * null, so an instance can be built with no arguments, and any key that is absent stays null.
 */
package org.openapitools.client.models

import java.io.Serializable

/**
 * The two LocalDate fields give the service period as dates with no time or zone.
 */
data class NumarkPharmacy (
    @com.google.gson.annotations.SerializedName("ods_code") 
    val odsCode: kotlin.String? = null,
    @com.google.gson.annotations.SerializedName("numark_reference") 
    val numarkReference: kotlin.String? = null,
    @com.google.gson.annotations.SerializedName("numark_email") 
    val numarkEmail: kotlin.String? = null,
    @com.google.gson.annotations.SerializedName("service_start_date") 
    val serviceStartDate: java.time.LocalDate? = null,
    @com.google.gson.annotations.SerializedName("service_end_date") 
    val serviceEndDate: java.time.LocalDate? = null,
    @com.google.gson.annotations.SerializedName("brand") 
    val brand: kotlin.String? = null
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
