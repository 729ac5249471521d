/*
 * Caches user addresses from GetUserAddressesCommand in a single state flow, using the same
 * Loading then Success-or-Failure cycle inside update. Success is stamped with the long cache
 * lifetime. refreshAddresses reloads only on expiry, while syncAddresses reloads whenever no load
 * is in progress. observeAddresses hides the initial and invalidated null state.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.address.GetUserAddressesCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource
import resource.isLoading

class UserAddressRepositoryImpl(
    private val getUserAddressesCommand: GetUserAddressesCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : AddressRepository2 {

    private val addressesState = MutableStateFlow<Resource<List<UserAddress>>?>(null)
    private val addressesFlow: StateFlow<Resource<List<UserAddress>>?> = addressesState.asStateFlow()

    private suspend fun update() {
        addressesState.emit(Resource.Loading())
        val result = getUserAddressesCommand.execute()

        result.onSuccess { addresses ->
            val cacheExpiration = cacheExpirationHandler.getLifetimeSeconds(
                CacheExpirationHandler.CacheDuration.Long,
            )
            addressesState.emit(Resource.Success(addresses, cacheExpiration))
        }

        // The throwable is converted with ResponseErrors.fromThrowable, so observers receive the
        // error detail rather than only a failed state.
        result.exceptionOrNull()?.let { error ->
            addressesState.emit(Resource.Failure(ResponseErrors.fromThrowable(error)))
        }
    }

    override suspend fun refreshAddresses() {
        if (cacheExpirationHandler.isExpired(addressesState.value)) {
            update()
        }
    }

    /**
     * The Loading check keeps this call from starting a load while another is still in flight;
     * expiry is not consulted here.
     */
    override suspend fun syncAddresses() {
        if (addressesState.value.isLoading.not()) {
            update()
        }
    }

    override fun observeAddresses(): Flow<Resource<List<UserAddress>>> {
        return addressesFlow.filterNotNull()
    }

    /**
     * Because filterNotNull drops this null, collectors keep the last non-null value until update
     * emits again.
     */
    override fun invalidate() {
        addressesState.value = null
    }
}
