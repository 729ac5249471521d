/*
 * Looks up addresses for a postcode by asking the address repository to refresh with the postcode
 * as search text, then reading the repository's address flow until it settles. The refresh is
 * requested before collecting so that the flow can reflect this search.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.AddressRepository
import com.meldenia.prescriptions.model.Address
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

internal class GetAddressesFromPostcodeUseCaseImpl(
    private val addressesRepository: AddressRepository,
) : com.meldenia.prescriptions.engine.usecase.AddressRepository {
    /**
     * Suspends until the flow emits a Success or Failure. If the flow completes having emitted
     * only Loading states, first() throws NoSuchElementException.
     */
    override suspend fun findAddresses(postcode: String): Result<List<Address>> {
        addressesRepository.refresh(
            force = false,
            searchText = postcode,
        )
        // Loading states are skipped; the first success or failure is returned
        return addressesRepository.getAddressesFlow()
            .mapNotNull { resource ->
                when (resource) {
                    is Resource.Success -> Result.success(resource.data)
                    is Resource.Failure -> Result.failure(resource.error)
                    is Resource.Loading -> null
                }
            }
            .first()
    }
}
