/*
 * Lists pharmacy service types as a Resource flow with a loading toggle, and looks one up by Int
 * id. It also turns a chosen type plus an in-store flag into a ServiceTypeSelection.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface PharmacyServiceTypeUseCase {

    suspend fun setLoading(loading: Boolean)

    fun getServiceTypes(): Flow<Resource<List<PharmacyServiceTypeDTO>>>

    suspend fun selectServiceType(
        serviceType: PharmacyServiceTypeDTO,
        isInstore: Boolean,
    ): ServiceTypeSelection

    suspend fun getServiceTypeById(serviceTypeId: Int): Result<PharmacyServiceTypeDTO?>

    /**
     * A selection resolves to one of two outcomes, and both carry the in-store flag through
     * unchanged.
     */
    sealed class ServiceTypeSelection {
        data class OptionSelector(
            val serviceTypeDTO: PharmacyServiceTypeDTO,
            val isInStoreFlow: Boolean,
        ) : ServiceTypeSelection()

        // Holds only the id, as a String, and the title, unlike OptionSelector which keeps the
        // whole DTO.
        data class PharmacySelector(
            val serviceTypeID: String,
            val serviceTypeTitle: String,
            val isInStoreFlow: Boolean,
        ) : ServiceTypeSelection()
    }
}
