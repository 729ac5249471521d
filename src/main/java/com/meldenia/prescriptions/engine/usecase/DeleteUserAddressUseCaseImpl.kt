/*
 * Runs the update command on the given address and, only when its Result is a success, calls
 * syncAddresses on the repository; the command's Result is returned unchanged either way.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.address.UpdateUserAddressCommand
import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.model.user.UserAddress

class DeleteUserAddressUseCaseImpl(
    private val userAddressRepository: AddressRepository2,
    private val deleteUserAddressCommand: UpdateUserAddressCommand
) : AddAddressUseCase {
    override suspend fun addAddress(address: UserAddress): Result<Unit> =
        deleteUserAddressCommand.update(address).also { result ->
            if (result.isSuccess) {
                userAddressRepository.syncAddresses()
            }
        }
}
