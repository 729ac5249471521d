package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionRequestContract

/**
 * Helper class for requesting notification permissions.
 */
class NotificationPermissionRequester(
    activity: FragmentActivity
) {

    private var callback: ((Boolean) -> Unit)? = null

    private val permissionLauncher = activity.registerForActivityResult(
        PermissionRequestContract()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    /**
     * Handle the result of a request to [Manifest.permission.POST_NOTIFICATIONS].
     *
     * @param isGranted Whether the permission was granted or denied.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        callback?.invoke(isGranted)
        // Cleared so a later result cannot invoke a stale callback.
        callback = null
    }

    /**
     * Request the [Manifest.permission.POST_NOTIFICATIONS] permission if
     * the device API level is >= [Build.VERSION_CODES.TIRAMISU], and otherwise treat it as granted.
     *
     * @param callback Optional callback that will be invoked with the result of the request
     * if the device API level is >= [Build.VERSION_CODES.TIRAMISU], otherwise
     * will invoke with true.
     */
    fun requestNotificationPermission(callback: ((isGranted: Boolean) -> Unit)? = null) {
        this.callback = callback
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report it
        // as granted without prompting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            callback?.invoke(true)
            // No launcher result will arrive on this path, so the pending callback is cleared
            // here.
            this.callback = null
        }
    }
}
