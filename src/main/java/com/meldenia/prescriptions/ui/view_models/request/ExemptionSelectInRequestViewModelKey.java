/*
 * Builds the ExemptionSelectInRequestViewModel key from its class-name string; Dagger's non-null
 * check throws only on null.
 */
package com.meldenia.prescriptions.ui.view_models.request;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class ExemptionSelectInRequestViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(ExemptionSelectInRequestViewModelClassName.className());
  }
}
