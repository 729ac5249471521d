package app.listener

import com.meldenia.prescriptions.model.user.UserAddress

/**
 * Receives the taps on an address row of AddressAdapter.
 */
interface AddressClickListener {
    /**
     * The row or its edit button was tapped in a list where addresses can be opened.
     */
    fun onAddressClicked(address: UserAddress)

    /**
     * The row was tapped in a list where an address is chosen.
     */
    fun onAddressToggled(address: UserAddress)
}
