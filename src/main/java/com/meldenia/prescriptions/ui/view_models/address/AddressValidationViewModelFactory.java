/*
 * Creates an AddressValidationViewModel from the given Application; the use-case fields are
 * assigned by the members injector's methods, not here.
 */
package com.meldenia.prescriptions.ui.view_models.address;

import android.app.Application;
import inject.ViewModelKeyProvider;

public final class AddressValidationViewModelFactory implements ViewModelKeyProvider {
  public static AddressValidationViewModel newInstance(Application application) {
    return new AddressValidationViewModel(application);
  }
}
