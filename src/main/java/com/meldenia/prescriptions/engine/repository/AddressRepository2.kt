/*
 * Declares the address contract: suspend refresh and sync calls, an observable Resource-wrapped
 * address list, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.user.UserAddress
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface AddressRepository2 {
    suspend fun refreshAddresses()

    suspend fun syncAddresses()

    fun observeAddresses(): Flow<Resource<List<UserAddress>>>

    fun invalidate()
}
