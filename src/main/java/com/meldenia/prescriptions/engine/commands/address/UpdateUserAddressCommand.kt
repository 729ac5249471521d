/*
 * Contract for changing an existing user address and reporting the outcome as a Result.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.model.user.UserAddress

interface UpdateUserAddressCommand {
    suspend fun update(userAddress: UserAddress) : Result<Unit>
}
