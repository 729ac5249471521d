/*
 * Builds the OrderReminderManagementViewModel key from its class-name string; Dagger's non-null
 * check throws only on null.
 */
package com.meldenia.prescriptions.ui.view_models.reminders;

import dagger.internal.Preconditions;
import inject.ViewModelKeyProvider;

public final class OrderReminderManagementViewModelKey implements ViewModelKeyProvider {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(OrderReminderManagementViewModelClassName.className());
  }
}
