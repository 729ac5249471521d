/*
 * Declares an address source that refreshes by search text (optionally forced), exposes results as
 * a Resource flow and can be invalidated.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.Address
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface AddressRepository {
    suspend fun refresh(
        force: Boolean,
        searchText: String,
    )

    fun getAddressesFlow(): Flow<Resource<List<Address>>>

    fun invalidate()
}
