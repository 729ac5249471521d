/*
 * Updates one UserAddress and reports the outcome through a Unit Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface EditAddressUseCase {
    suspend fun updateAddress(
        address: UserAddress
    ): Result<Unit>
}
