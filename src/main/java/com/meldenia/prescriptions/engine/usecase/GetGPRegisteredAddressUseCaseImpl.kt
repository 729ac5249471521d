package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.user.UserAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

class GetGPRegisteredAddressUseCaseImpl(
    private val userAddressRepository: AddressRepository2
) : UserAddressUseCase {

    /**
     * Suspends until a Success or Failure arrives. If the flow completes having emitted only
     * Loading, first() throws NoSuchElementException instead of returning a failure.
     */
    override suspend fun getUserAddress(): Result<UserAddress> {
        // Asks the repository to refresh the addresses before reading them
        userAddressRepository.refreshAddresses()
        // wait for the flow to emit either Success or Failure, dont wait for loading state
        return userAddressRepository
            .observeAddresses()
            .mapNotNull { resource ->
                when (resource) {
                    is Resource.Success -> Result.success(resource.data)
                    is Resource.Failure -> Result.failure(resource.error)
                    is Resource.Loading -> null
                }
            }
            .first()
            .fold(
                onSuccess = { addresses ->
                    val gpAddress = addresses.firstOrNull { it.isGpRegistered() }

                    if (gpAddress != null) {
                        // When several addresses are GP registered, only the first in list order
                        // is returned. An empty list also ends in the Unknown error below.
                        Result.success(gpAddress)
                    } else {
                        // Success but didn't find a GP address
                        Result.failure(EngineError.Unknown.error)
                    }
                },
                onFailure = { Result.failure(it) }
            )
    }
}
