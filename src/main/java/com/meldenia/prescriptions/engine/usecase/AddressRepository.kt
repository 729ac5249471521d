/*
 * Contract for a suspending lookup of all addresses matching a post code, returned inside a
 * Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.Address

interface AddressRepository {
    suspend fun findAddresses(postCode: String): Result<List<Address>>
}
