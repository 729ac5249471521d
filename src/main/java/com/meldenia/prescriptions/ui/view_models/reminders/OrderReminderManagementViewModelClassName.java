/*
 * Supplies the fully qualified OrderReminderManagementViewModel class name as a fixed string
 * constant each call.
 */
package com.meldenia.prescriptions.ui.view_models.reminders;

public final class OrderReminderManagementViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.reminders.OrderReminderManagementViewModel";
  }
}
