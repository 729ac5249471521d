/*
 * Contract for loading a single user address inside a Result.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface UserAddressUseCase {
    suspend fun getUserAddress():Result<UserAddress>
}
