/*
 * Builds the OrderDetailsViewModel key from its class-name string; Dagger's non-null check returns
 * the string unchanged.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class OrderDetailsViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(OrderDetailsViewModelClassName.className());
  }
}
