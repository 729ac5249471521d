/*
 * Keeps one UserAddress for an address screen: onCreate reads it from the arguments bundle under
 * EXTRA_USER_ADDRESS, falling back to a fresh UserAddress(null, null, null), and createArguments
 * writes the current value back under the same key.
 */
package com.meldenia.prescriptions.ui.fragments.address

import android.os.Bundle
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.ui.fragments.base.BaseFragment

open class AddressFragment : BaseFragment() {

    var userAddress: UserAddress? = null

    /**
     * With no address held yet, any new address counts as a change.
     */
    fun hasChanges(newAddress: UserAddress): Boolean = userAddress?.isDifferentFrom(newAddress) ?: true
    open fun onAddressUpdated() {}
    val isEditing: Boolean get() = userAddress?.id != null
    fun resetInput() { userAddress = UserAddress(null, null, null) }
    /** Whether the host activity has a toolbar to take this screen's title. */
    fun hasToolbarTitle(): Boolean = getToolbar() != null

    fun createArguments(): Bundle = Bundle().apply {
        putSerializable(EXTRA_USER_ADDRESS, userAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userAddress = arguments
            ?.getSerializable(EXTRA_USER_ADDRESS) as? UserAddress ?: UserAddress(null, null, null)
    }

    companion object {
        const val EXTRA_USER_ADDRESS = "EXTRA_USER_ADDRESS"
    }
}
