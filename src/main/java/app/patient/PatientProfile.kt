/*
 * Pairs linked patient information with whether that patient is currently selected.
 */
package app.patient

import org.openapitools.client.models.LinkedPatientInfo

data class PatientProfile(val info: LinkedPatientInfo, val selected: Boolean)
