/*
 * Returns the DashboardViewModel class-name string as a key, checked non-null by Dagger before it
 * is returned.
 */
package com.meldenia.prescriptions.ui.view_models.home;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class DashboardViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModelClassName.className());
  }
}
