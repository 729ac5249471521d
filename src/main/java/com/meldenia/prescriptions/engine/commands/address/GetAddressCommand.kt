/*
 * Contract for looking up addresses by postcode, returning them as domain addresses.
 */
package com.meldenia.prescriptions.engine.commands.address

import com.meldenia.prescriptions.model.Address

interface GetAddressCommand {
    suspend fun execute(postcode: String): Result<List<Address>>
}
