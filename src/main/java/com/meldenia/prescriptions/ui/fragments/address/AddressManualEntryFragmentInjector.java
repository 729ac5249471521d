/*
 * Component contract that fills an AddressManualEntryFragment's dependencies;
 * HiltAddressManualEntryFragment calls it on attach.
 */
package com.meldenia.prescriptions.ui.fragments.address;

public interface AddressManualEntryFragmentInjector {

    void injectFragment(AddressManualEntryFragment fragment);

}
