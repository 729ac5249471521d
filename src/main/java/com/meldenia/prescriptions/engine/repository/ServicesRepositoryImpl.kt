/*
 * Caches pharmacy service types in one MutableStateFlow and exposes it read-only with nulls
 * filtered out. Every load runs through update, which publishes Loading, runs the command, then
 * replaces it with mapped Success data stamped with the long cache lifetime, or with Failure.
 * refreshServiceTypes reloads only when the cached value is expired; clearServiceTypes reloads
 * unless a load is already running; invalidate drops the cache to null.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.booking.GetPharmacyServicesCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.openapitools.client.models.PharmacyServices
import resource.Resource
import resource.isLoading

class ServicesRepositoryImpl(
    private val getPharmacyServicesCommand: GetPharmacyServicesCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : ServiceTypesRepository {

    private val servicesState = MutableStateFlow<Resource<List<PharmacyServiceTypeDTO>>?>(null)
    private val servicesFlow: StateFlow<Resource<List<PharmacyServiceTypeDTO>>?> = servicesState.asStateFlow()

    private suspend fun update() {
        servicesState.emit(Resource.Loading())
        val result = getPharmacyServicesCommand.execute()

        result.onSuccess { services ->

            val pharmacyServices = services.map {
                PharmacyServiceTypeDTO(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    icon = it.icon ?: PharmacyServices.Icon.CLIPBOARD,
                    categories = it.categories,
                    serviceHeadingText = it.serviceHeadingText,
                    additionalInfo = it.additionalInfo ?: emptyList(),
                )
            }

            val cacheExpiration = cacheExpirationHandler.getLifetimeSeconds(
                CacheExpirationHandler.CacheDuration.Long,
            )
            servicesState.emit(Resource.Success(pharmacyServices, cacheExpiration))
        }

        // A Result is either success or failure, so exactly one of this branch and onSuccess runs;
        // this Failure carries no error detail.
        result.exceptionOrNull()?.let {
            servicesState.emit(Resource.Failure())
        }
    }

    override suspend fun refreshServiceTypes() {
        if (cacheExpirationHandler.isExpired(servicesState.value)) {
            update()
        }
    }

    /**
     * Skipping while the state is Loading avoids starting a second overlapping load from this
     * call.
     */
    override suspend fun clearServiceTypes() {
        if (servicesState.value.isLoading.not()) {
            update()
        }
    }

    override fun observeServiceTypes(): Flow<Resource<List<PharmacyServiceTypeDTO>>> {
        return servicesFlow.filterNotNull()
    }

    /**
     * Current collectors see no change because the exposed flow filters null out; they keep the
     * last value until update emits again.
     */
    override fun invalidate() {
        servicesState.value = null
    }
}
