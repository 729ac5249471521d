/*
 * Saves a user address through SaveUserAddressCommand, and only when that save succeeds asks the
 * address repository to sync its addresses.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.address.SaveUserAddressCommand
import com.meldenia.prescriptions.engine.repository.AddressRepository2 as AddressRepository
import com.meldenia.prescriptions.model.user.UserAddress

class AddUserAddressUseCaseImpl(
    private val userAddressRepository: AddressRepository,
    private val addUserAddressCommand: SaveUserAddressCommand
) : SaveUserAddressUseCase {

    override suspend fun saveAddress(address: UserAddress): Result<Unit> {
        val result = addUserAddressCommand.save(address)
        if (result.isSuccess) {
            userAddressRepository.syncAddresses()
        }

        // Returns the outcome of the save; the result of the sync is not passed back.
        return result
    }
}
