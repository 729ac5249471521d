package com.meldenia.prescriptions.ui.view_models;

import dagger.internal.Preconditions;

import providers.ViewModelKeyProvider;

public final class CollectionPharmacyPickerViewModelKeyProvider implements ViewModelKeyProvider{
  /**
   * Key is the class name from CollectionPharmacyPickerViewModelName, passed through
   * Preconditions.c.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(CollectionPharmacyPickerViewModelName.className());
  }
}
