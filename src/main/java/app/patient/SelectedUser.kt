/*
 * Flattens linked patient information into a selected-user record. The factory derives
 * collectionOnly with the same under-16, non-primary rule that isDependentPatient uses.
 */
package app.patient

import org.openapitools.client.models.LinkedPatientInfo

data class SelectedUser(val firstName: String, val surname: String, val linkedPatientId: String, val isPrimaryPatient: Boolean, val collectionOnly: Boolean) {
    companion object {
        fun create(linkedPatientInfo: LinkedPatientInfo): SelectedUser {
            return linkedPatientInfo.let {
                SelectedUser(it.firstName, it.lastName, it.id, it.primaryPatient, it.under16 && !it.primaryPatient)
            }
        }
    }
}
