/*
 * Contract for storing a new user address and reporting the outcome as a Result.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.model.user.UserAddress

interface SaveUserAddressCommand {
    suspend fun save(userAddress: UserAddress) : Result<Unit>
}
