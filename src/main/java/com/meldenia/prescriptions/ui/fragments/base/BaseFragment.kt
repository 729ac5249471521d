/*
 * Provides a base for screens. When the view is created, it sets the toolbar title from
 * getToolbarTitle and names the screen tracker. On each resume, it dismisses any loading dialog
 * and logs the screen to analytics. A single loading dialog is held in loadingDialog: showLoading
 * builds one only when none exists, and hideLoading dismisses and clears it, then runs the
 * caller's callback. Navigation goes through the host BaseActivity's NavController. It quietly
 * does nothing when there is no controller, when the id has no action, or when the current
 * destination differs from the one required. screenTracker and analyticsProvider must be set
 * before onViewCreated and onResume run.
 */
package com.meldenia.prescriptions.ui.fragments.base

import android.app.AlertDialog
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import base.BaseActivity
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.ui.util.ToolbarWrapper
import com.meldenia.prescriptions.utils.runOnMainThread

open class BaseFragment : InjectableFragment() {

    lateinit var screenTracker: NamedAnalytics

    lateinit var analyticsProvider: AnalyticsProvider

    private var loadingDialog: AlertDialog? = null

    lateinit var intercomAPI: IntercomApi

    open fun getToolbarTitle(): Int? {
        return null
    }

    open fun getScreenName(): String {
        return "Unnamed"
    }

    open fun onScreenReady() {
    }

    open fun isCancelableOnBack(): Boolean {
        return false
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Clears a loading dialog left from before the pause, with no callback.
        hideDialog()
        analyticsProvider.logScreen(getScreenName())
    }

    /**
     * Null when the host activity is not a BaseActivity, so title updates are skipped.
     */
    fun getToolbar(): ToolbarWrapper? = (activity as? BaseActivity)?.getToolbarWrapper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getToolbarTitle()
        if (title != null) {
            // The title is a string resource id; nothing is set when the host activity has no
            // toolbar.
            getToolbar()?.setTitle(getString(title))
        }
        screenTracker.name = getScreenName()
    }

    /**
     * onDismiss runs in one of three ways. If the dialog's window is attached, it runs through the
     * dismiss listener. If the dialog is not attached, it runs directly after dismiss. If there is
     * no dialog, it runs straight away.
     */
    private fun hideDialog(onDismiss: (() -> Unit)? = null) {
        loadingDialog?.let { dialog ->
            // The dismiss callback is only attached while the dialog is still attached to a window
            val attached = dialog.window?.decorView?.windowToken != null
            if (attached) {
                dialog.setOnDismissListener {
                    onDismiss?.invoke()
                }
            }
            dialog.dismiss()
            // Cleared at once, so a later showLoading can build a fresh dialog.
            loadingDialog = null
            if (!attached) {
                onDismiss?.invoke()
            }
        } ?: onDismiss?.invoke()
    }

    private fun createLoadingDialog(onShow: () -> Unit, statusBarColor: Int, navBarColor: Int) {
        // Only one loading dialog exists at a time; a second request is ignored and its onShow
        // never runs.
        if (loadingDialog != null) {
            return
        }
        // With no host activity, nothing is shown and onShow is not called.
        val act = activity ?: return
        AlertDialog.Builder(act, R.style.TransparentDialog).apply {
            val view = layoutInflater.inflate(R.layout.dialog, null)
            setView(view)
            setCancelable(false)
            val dialog = create()
            // Must come before show, because window features cannot be requested once the content
            // has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setOnShowListener {
                onShow()
            }
            dialog.show()
            // Both colour parameters are colour resource ids, resolved here into colour values.
            dialog.window?.setStatusBarColor(
                ContextCompat.getColor(requireContext(), statusBarColor)
            )
            dialog.window?.setNavigationBarColor(
                ContextCompat.getColor(requireContext(), navBarColor)
            )
            val dialogParent = dialog.findViewById<FrameLayout>(R.id.dialog_parent)
            dialogParent.viewTreeObserver.addOnGlobalLayoutListener(
                ScreenSizeLayoutListener(act, dialogParent)
            )
            loadingDialog = dialog
        }
    }

    // Stretches the dialog's root to the full display size after the first layout pass
    private class ScreenSizeLayoutListener constructor(
        private val activity: FragmentActivity,
        private val dialogParent: FrameLayout,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Example: a display reported as 1080 by 2340 gives dialogParent layout params of 1080 by
         * 2340. The listener then removes itself, so the size is set on the first layout only.
         */
        override fun onGlobalLayout() {
            val size = Point()
            activity.windowManager?.defaultDisplay?.getSize(size)
            dialogParent.layoutParams = FrameLayout.LayoutParams(
                size.x,
                size.y,
            )
            dialogParent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * When currentDestinationCondition is given, it must equal the current destination's id, or
     * the call is dropped.
     */
    fun navigate(id: Int, bundle: Bundle? = null, currentDestinationCondition: Int? = null) {

        val navController = getNavController() ?: return

        // The action is looked up on the current destination, or on the graph when there is none;
        // an id with no action returns without navigating.
        val action = (navController.currentDestination ?: navController.graph).getAction(id) ?: return

        // Actions whose destination id is 0 are skipped, even though the action exists.
        if (action.destinationId == 0) return

        if (currentDestinationCondition != null &&
            navController.currentDestination?.id != currentDestinationCondition
        ) {
            return
        }

        runOnMainThread {
            // Navigation uses the action id, not the destination id, and passes the bundle as its
            // arguments.
            navController.navigate(id, bundle)
        }
    }

    /**
     * Pops the back stack back to popTo (which stays), then navigates as above, so the new
     * destination goes on top of popTo.
     */
    fun navigate(id: Int, popTo: Int) {
        // The popBackStack result is ignored, so navigate still runs even when popTo is not on the
        // back stack.
        getNavController()?.popBackStack(popTo, false)
        navigate(id)
    }

    fun getNavController(): NavController? {
        // Null unless the host activity is a BaseActivity, and then every navigate call does
        // nothing.
        return (activity as? BaseActivity)?.getNavController()
    }

    fun showLoadingDialog(
        statusBarColor: Int = R.color.loading_status_bar,
        navigationBarColor: Int = R.color.loading_navigation_bar,
        onShow: () -> Unit,
    ) {
        createLoadingDialog(onShow, statusBarColor, navigationBarColor)
    }

    fun dismissDialog(onDismiss: () -> Unit) {
        hideDialog(onDismiss)
    }

    // The names the screens use for the loading dialog.
    fun showLoading(onShow: () -> Unit = {}) = showLoadingDialog(onShow = onShow)

    fun hideLoading(onDismiss: () -> Unit = {}) = dismissDialog(onDismiss)

    /**
     * Keyed by view id and emptied in onDestroyView; entries must not be used once the view is
     * gone.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
