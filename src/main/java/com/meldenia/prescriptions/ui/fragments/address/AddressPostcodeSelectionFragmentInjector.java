/*
 * Component contract for AddressPostcodeSelectionFragment injection, invoked once per instance by
 * HiltAddressPostcodeSelectionFragment.
 */
package com.meldenia.prescriptions.ui.fragments.address;

public interface AddressPostcodeSelectionFragmentInjector {

    void injectFragment(AddressPostcodeSelectionFragment fragment);

}
