/*
 * Describes one pharmacy service type: its id, title, description, icon, categories, an optional
 * heading and extra information. It reuses the API client's generated models for icon, categories
 * and additional information.
 */
package com.meldenia.prescriptions.model.services

import java.io.Serializable
import org.openapitools.client.models.PharmacyServices
import org.openapitools.client.models.ServiceAdditionalInfo
import org.openapitools.client.models.ServiceCategory

data class PharmacyServiceTypeDTO(
    val id: Int,
    val title: String,
    val description: String,
    val icon: PharmacyServices.Icon,
    val categories: List<ServiceCategory>,
    val serviceHeadingText: String?,
    val additionalInfo: List<ServiceAdditionalInfo>,
) : Serializable
