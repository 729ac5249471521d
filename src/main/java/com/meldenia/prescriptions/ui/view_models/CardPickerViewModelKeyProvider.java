package com.meldenia.prescriptions.ui.view_models;

import dagger.internal.Preconditions;

import inject.ViewModelKeyProvider;

public final class CardPickerViewModelKeyProvider implements ViewModelKeyProvider{
  /**
   * Key is the class name from CardPickerViewModelName, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(CardPickerViewModelName.className());
  }
}
