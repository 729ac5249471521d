/*
 * Saves one UserAddress and reports success or failure through a Unit Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface SaveUserAddressUseCase {
    suspend fun saveAddress(address: UserAddress): Result<Unit>
}
