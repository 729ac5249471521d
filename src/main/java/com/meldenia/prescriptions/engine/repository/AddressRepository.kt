package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.Address
import kotlinx.coroutines.flow.StateFlow
import resource.Resource

interface AddressRepository {
    /**
     * Results are read from getAddressesFlow rather than returned.
     */
    suspend fun refresh(
        force: Boolean,
        searchText: String,
    )

    fun getAddressesFlow(): StateFlow<Resource<List<Address>>?>

    fun invalidate()
}
