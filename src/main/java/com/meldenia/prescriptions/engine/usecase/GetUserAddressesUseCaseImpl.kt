/*
 * Gives the user's saved addresses as one suspend call: it asks the address repository to refresh,
 * then observes its resource stream. It returns the first Success or Failure as a Result and skips
 * Loading emissions.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.AddressRepository2 as UserAddressRepository
import com.meldenia.prescriptions.model.user.UserAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource
import resource.Resource.Loading

class GetUserAddressesUseCaseImpl(
    private val userAddressRepository: UserAddressRepository,
) : UserAddressListUseCase {
    /**
     * Only the first finished emission is returned; if the flow ends having emitted nothing but
     * Loading, first() throws NoSuchElementException instead of returning a Result.
     */
    override suspend fun getUserAddresses(): Result<List<UserAddress>> {
        userAddressRepository.refreshAddresses()
        // Skip loading states and return the first finished result
        return userAddressRepository.observeAddresses().mapNotNull { resource ->
            when (resource) {
                is Loading -> null
                is Resource.Success -> Result.success(resource.data)
                is Resource.Failure -> Result.failure(resource.error)
            }
        }.first()
    }
}
