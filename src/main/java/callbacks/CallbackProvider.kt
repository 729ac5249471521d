package callbacks

import permission.NotificationPermissionRequester

/**
 * An activity that lends its fragments the notification permission requester it registered at
 * construction (a result launcher can only be registered before the activity starts).
 */
interface CallbackProvider {
    val notificationPermissionRequester: NotificationPermissionRequester
}
