/*
 * Static helper that sets an AddressSearchFragment's address repository field, replacing any value
 * already assigned there.
 */
package com.meldenia.prescriptions.ui.fragments.address;

import com.meldenia.prescriptions.engine.usecase.AddressRepository;

public final class AddressSearchFragmentMembersInjector {
    public static void injectMembers(AddressSearchFragment instance, AddressRepository useCase) {
        instance.getAddressesFromPostcodeUseCase = useCase;
    }
}
