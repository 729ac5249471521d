/*
 * Builds the LoginEmailNoCodeViewModel key from its class-name string; Dagger's non-null check
 * returns the string unchanged.
 */
package com.meldenia.prescriptions.ui.view_models.login;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class LoginEmailNoCodeViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(LoginEmailNoCodeViewModelClassName.className());
  }
}
