/*
 * Builds the AddressPickerViewModel key from its class-name string, passed through Dagger's
 * non-null check, which returns it unchanged.
 */
package com.meldenia.prescriptions.ui.view_models.address;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class AddressPickerViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(AddressPickerViewModelClassName.className());
  }
}
