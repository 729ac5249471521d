/*
 * Tells whether a Reminder's status is exactly the string "sent".
 */
package app.reminder

fun Reminder.isSent() = status == "sent"
