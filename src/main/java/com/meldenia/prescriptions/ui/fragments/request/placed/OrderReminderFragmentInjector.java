/*
 * Contract that OrderReminderFragmentBase calls, once per instance, to inject an
 * OrderReminderFragment.
 */
package com.meldenia.prescriptions.ui.fragments.request.placed;

public interface OrderReminderFragmentInjector {
    void injectOrderReminder(OrderReminderFragment orderReminderFragment);
}
