/*
 * Two separate reminder flags: push notifications and emails.
 */
package app.order

data class OrderReminderSettings(
    val pushNotificationsEnabled: Boolean,
    val emailsEnabled: Boolean
)
