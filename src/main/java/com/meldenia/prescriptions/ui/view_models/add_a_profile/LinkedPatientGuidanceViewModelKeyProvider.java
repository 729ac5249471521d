package com.meldenia.prescriptions.ui.view_models.add_a_profile;

import dagger.internal.Preconditions;

import inject.ViewModelKeyProvider;

public final class LinkedPatientGuidanceViewModelKeyProvider implements ViewModelKeyProvider{
  /**
   * Key is the class name from LinkedPatientGuidanceViewModelName, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(LinkedPatientGuidanceViewModelName.className());
  }
}
