/*
 * Returns the MedicationViewModel class-name string as a key, checked non-null by Dagger before it
 * is returned.
 */
package com.meldenia.prescriptions.ui.view_models.home;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class MedicationViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(MedicationViewModelClassName.className());
  }
}
