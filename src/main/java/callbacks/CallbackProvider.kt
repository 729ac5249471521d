/*
 * Lets a fragment reach the permission requesters its host activity holds; every host must supply
 * the notification requester, while the calendar requester stays null unless a host overrides it.
 */
package callbacks

import permission.CalendarPermissionRequester
import permission.NotificationPermissionRequester

/**
 * An activity that lends its fragments the notification permission requester it registered at
 * construction (a result launcher can only be registered before the activity starts).
 */
interface CallbackProvider {
    val notificationPermissionRequester: NotificationPermissionRequester

    /** The calendar permission requester, on the hosts that register one (the dashboard). */
    val navigationCallbackProvider: CalendarPermissionRequester? get() = null
}
