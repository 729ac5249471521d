package permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as MultiplePermissionsRequestContract

/**
 * Helper class for requesting Calendar permissions.
 */
class CalendarPermissionRequester(activity: FragmentActivity) {

    /**
     * Holds the pending request's callback until the result arrives.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * AndroidX requires registration before the activity is started, so this requester has to be
     * constructed early.
     */
    private val permissionLauncher = activity.registerForActivityResult(
        MultiplePermissionsRequestContract()
    ) { result ->
        onPermissionsResult(result)
    }

    /**
     * Handle the result of a request to the [Manifest.permission.READ_CALENDAR]
     * and [Manifest.permission.WRITE_CALENDAR] permissions.
     *
     * @param result An association between permissions and whether each of them was granted.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Reports true only when every requested permission in the result was granted.
        val allGranted = result.isNotEmpty() && result.all { it.value }
        callback?.invoke(allGranted)
        // Cleared so the same callback fires at most once.
        callback = null
    }

    /**
     * Request the Calendar permissions without checking whether they have been granted.
     *
     * @param callback Optional callback that will be invoked with the result of the request.
     */
    fun requestCalendarPermissions(callback: ((Boolean) -> Unit)?) {
        // A second request before the first result replaces the earlier callback, which then never
        // fires.
        this.callback = callback
        permissionLauncher.launch(
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        )
    }
}
