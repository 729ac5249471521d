/*
 * Serves pharmacy service types from the repository's observed flow and, when one is picked,
 * decides whether the user goes straight to a pharmacy selector or first picks an option.
 * setLoading(true) clears the stored types and setLoading(false) refreshes them. Lookup by id
 * reads the same flow.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.ServiceTypesRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import com.meldenia.prescriptions.utils.async.fromThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import org.openapitools.client.models.ServiceCategoryOptions
import resource.Resource

class ServiceTypeUseCaseImpl(
    private val servicesRepository: ServiceTypesRepository,
    private val pharmacyAvailabilityRepository: AvailableDatesRepository,
    private val timeSlotsRepository: TimeSlotRepository
) : PharmacyServiceTypeUseCase {

    private val servicesFlow = servicesRepository.observeServiceTypes()

    override suspend fun setLoading(loading: Boolean) {
        if (loading) {
            servicesRepository.clearServiceTypes()
        } else {
            servicesRepository.refreshServiceTypes()
        }
    }

    override fun getServiceTypes(): Flow<Resource<List<PharmacyServiceTypeDTO>>> = servicesFlow

    override suspend fun selectServiceType(
        serviceTypeDTO: PharmacyServiceTypeDTO,
        home: Boolean
    ): PharmacyServiceTypeUseCase.ServiceTypeSelection {
        // Cached availability and time slots are invalidated on every selection.
        pharmacyAvailabilityRepository.invalidate()
        timeSlotsRepository.invalidate()
        // Flattens the services of all categories into one list, so categories holding 1 and 2
        // services give 3.
        val services = mutableListOf<ServiceCategoryOptions>().apply {
            serviceTypeDTO.categories.forEach {
                addAll(
                    it.services
                )
            }
        }
        // Exactly one service and no additional info skip the option step, sending that service's
        // id to PharmacySelector. 2 services, or 1 with additional info, go to OptionSelector.
        // home is passed on as isInStoreFlow.
        return if (services.size == 1 && serviceTypeDTO.additionalInfo.isEmpty()) {
            val serviceId = services.first().id
            PharmacyServiceTypeUseCase.ServiceTypeSelection.PharmacySelector(
                serviceTypeID = serviceId,
                serviceTypeTitle = serviceTypeDTO.title,
                isInStoreFlow = home
            )
        } else {
            PharmacyServiceTypeUseCase.ServiceTypeSelection.OptionSelector(
                serviceTypeDTO,
                home
            )
        }
    }

    override suspend fun getServiceTypeById(serviceTypeId: Int): Result<PharmacyServiceTypeDTO?> {
        // Loading emissions are dropped, so first() suspends until a Success or Failure arrives. A
        // Failure returns early from the whole method through the inline fold, mapped by
        // fromThrowable.
        val services = getServiceTypes().mapNotNull {
            when (it) {
                is Resource.Success -> Result.success(it.data)
                is Resource.Failure -> Result.failure(it.error)
                is Resource.Loading -> null
            }
        }.first().fold(
            onSuccess = { it },
            onFailure = { return Result.failure(it.fromThrowable()) }
        )
        // An unknown id yields a success holding null, not a failure.
        return Result.success(services.firstOrNull {
            it.id == serviceTypeId
        })
    }
}
