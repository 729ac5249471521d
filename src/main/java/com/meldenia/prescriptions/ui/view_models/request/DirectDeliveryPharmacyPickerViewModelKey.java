/*
 * Builds the DirectDeliveryPharmacyPickerViewModel key from its class-name string; Dagger's
 * non-null check throws only on null.
 */
package com.meldenia.prescriptions.ui.view_models.request;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class DirectDeliveryPharmacyPickerViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(DirectDeliveryPharmacyPickerViewModelClassName.className());
  }
}
