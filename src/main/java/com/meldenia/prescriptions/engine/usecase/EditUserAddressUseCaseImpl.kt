/*
 * Passes the address to the command's delete call and, only when that Result is a success, calls
 * syncAddresses on the repository; that delete Result is what updateAddress returns.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.address.DeleteUserAddressCommand
import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.model.user.UserAddress

class EditUserAddressUseCaseImpl(
    private val userAddressRepository: AddressRepository2,
    private val editUserAddressCommand: DeleteUserAddressCommand
) : EditAddressUseCase {
    override suspend fun updateAddress(address: UserAddress): Result<Unit> =
        editUserAddressCommand.delete(address).also { result ->
            if (result.isSuccess) {
                userAddressRepository.syncAddresses()
            }
        }
}
