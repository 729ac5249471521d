/*
 * Returns the AddressSelectorViewModel class name as its key; Dagger's checkNotNullFromProvides
 * throws only if that string is null.
 */
package com.meldenia.prescriptions.ui.view_models.address;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class AddressSelectorViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(AddressSelectorViewModelClassName.className());
  }
}
