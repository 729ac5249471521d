/*
 * Contract for fetching the user's saved addresses as domain UserAddress objects.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.model.user.UserAddress

interface GetUserAddressesCommand {
    suspend fun execute(): Result<List<UserAddress>>
}
