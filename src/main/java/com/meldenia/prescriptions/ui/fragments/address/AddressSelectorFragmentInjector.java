/*
 * Component contract for AddressSelectorFragment injection, invoked once per instance by
 * HiltAddressSelectorFragment.
 */
package com.meldenia.prescriptions.ui.fragments.address;

public interface AddressSelectorFragmentInjector {

    void injectFragment(AddressSelectorFragment fragment);

}
