/*
 * Component contract for AddressSearchFragment injection, invoked once per instance by
 * HiltAddressSearchFragment.
 */
package com.meldenia.prescriptions.ui.fragments.address;

public interface AddressSearchFragmentInjector {

    void injectFragment(AddressSearchFragment fragment);

}
