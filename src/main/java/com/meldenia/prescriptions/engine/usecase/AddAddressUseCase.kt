/*
 * Adds one UserAddress and reports success or failure through a Unit Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface AddAddressUseCase {
    suspend fun addAddress(
        address: UserAddress
    ): Result<Unit>
}
