package com.meldenia.prescriptions.ui.view_models;

import dagger.internal.Preconditions;

import inject.ViewModelKeyProvider;

public final class CollectionPharmacyPickerViewModelKeyProvider implements ViewModelKeyProvider{
  /**
   * Key is the class name from CollectionPharmacyPickerViewModelName, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(CollectionPharmacyPickerViewModelName.className());
  }
}
