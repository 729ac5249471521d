/*
 * Contract for loading every saved address of the user inside a Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface UserAddressListUseCase {
    suspend fun getUserAddresses():Result<List<UserAddress>>
}
