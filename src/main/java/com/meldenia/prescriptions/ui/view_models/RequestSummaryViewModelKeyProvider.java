package com.meldenia.prescriptions.ui.view_models;

import dagger.internal.Preconditions;

import providers.ViewModelKeyProvider;

public final class RequestSummaryViewModelKeyProvider implements ViewModelKeyProvider{
  /**
   * Key is the class name from RequestSummaryViewModelName, passed through Preconditions.c.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(RequestSummaryViewModelName.className());
  }
}
