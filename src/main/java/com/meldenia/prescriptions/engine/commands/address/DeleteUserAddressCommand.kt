/*
 * Contract for removing a stored user address and reporting the outcome as a Result.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.model.user.UserAddress

interface DeleteUserAddressCommand {
    suspend fun delete(userAddress: UserAddress) : Result<Unit>
}
