/*
 * Builds the RegisterMobileViewModel key from its class-name string; Dagger's non-null check
 * returns the string unchanged.
 */
package com.meldenia.prescriptions.ui.view_models.register;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class RegisterMobileViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(RegisterMobileViewModelClassName.className());
  }
}
