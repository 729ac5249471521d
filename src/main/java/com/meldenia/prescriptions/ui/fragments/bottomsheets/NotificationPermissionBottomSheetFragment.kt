/*
 * Shows a full-height sheet that explains how to turn notifications back on, with one button that
 * opens the system notification settings and two that only close it. Each time the fragment
 * resumes, including on return from settings, it checks both the notification permission and the
 * reminder channel and dismisses itself once both are enabled. Callers can register one callback
 * that runs from show and another that runs from onDismiss.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DetailScrollBinding2 as DetailScrollBinding
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.base.FullHeightBottomSheetFragment
import com.meldenia.prescriptions.utils.ConversionReminder
import com.meldenia.prescriptions.utils.checkNotificationPermission
import com.meldenia.prescriptions.utils.openNotificationSettings

/**
 * Bottom sheet for disabled app or channel notifications.
 * If notifications are already enabled, the sheet dismisses automatically.
 */
class NotificationPermissionBottomSheetFragment : FullHeightBottomSheetFragment() {

    private var _binding: DetailScrollBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailScrollBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            dismiss()
        }

        binding.secondaryButton.setOnClickListener {
            activity?.let { it.openNotificationSettings() }
        }

        // Notification channels exist from API 26 (O), so devices at or above that level get
        // different text from older ones.
        binding.bulletText.text = getString(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StringResourceIds.notificationPermissionTextOreo
            } else {
                StringResourceIds.notificationPermissionText
            },
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the automatic one from onResume and the two close
        // buttons.
        dismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        val permissionState = requireActivity().checkNotificationPermission()
        val channelEnabled = ConversionReminder.isChannelEnabled(requireActivity())
        // Both conditions must hold, so a granted permission with the channel turned off keeps the
        // sheet open.
        if (permissionState == PackageManager.PERMISSION_GRANTED && channelEnabled) {
            dismiss()
        }
    }

    override fun getTheme(): Int = AppConstants.bottomSheetTheme

    private var dismissCallback: (() -> Unit)? = null
    private var showCallback: (() -> Unit)? = null

    fun setOnDismissCallback(onDismiss: () -> Unit) = apply {
        dismissCallback = onDismiss
    }

    fun setOnShowCallback(onShow: () -> Unit) = apply {
        showCallback = onShow
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "bs_notification_permission")
        // DialogFragment.show commits its transaction without running it at once, so this callback
        // can run before the sheet's view exists.
        showCallback?.invoke()
    }

    companion object
}
