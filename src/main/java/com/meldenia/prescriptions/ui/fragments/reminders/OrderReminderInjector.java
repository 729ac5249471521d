package com.meldenia.prescriptions.ui.fragments.reminders;

/**
 * Injects the dependencies of {@link OrderReminderManagementFragment}.
 */
public interface OrderReminderInjector {
  /**
   * Fills the fragment's injected members. Called once, from injectIfNeeded.
   */
  void inject(OrderReminderManagementFragment instance);
}
