/*
 * Shows a three-button rating sheet. The top rating opens the app's store page and the middle one
 * only closes the sheet. The lowest closes it and asks the host activity for notification
 * permission, passing the help center opening as the callback. Each dismissal made while a context
 * is still available records that the rating prompt was shown, so the flag is set whichever
 * button, or none, closed the sheet.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RatingFacesBinding
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import callbacks.CallbackProvider
import javax.inject.Inject

/**
 * Bottom sheet that shows a 3-face rating with actions depending on the selected rating.
 * After a click, the sheet dismisses itself.
 */
class RatingFacesBottomSheetFragment : InjectableBottomSheetFragment() {

    private var _binding: RatingFacesBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var intercomAPI: IntercomApi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RatingFacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // context is null once the fragment is detached, and in that case the shown flag is not
        // saved.
        val ctx = context ?: return
        PreferenceUtils.setHasShownRatingPrompt(ctx, true)
    }

    override fun onResume() {
        super.onResume()
        // The listeners are set in onResume, so each resume replaces them instead of adding new
        // ones.
        binding.perfectRatingButton.setOnClickListener { view ->
            openPlayStore(view.context)
        }

        binding.goodRatingButton.setOnClickListener {
            dismiss()
        }

        binding.badRatingButton.setOnClickListener {
            onBadClick()
        }
    }

    private fun onBadClick() {
        dismiss()
        (activity as CallbackProvider).notificationPermissionRequester?.requestNotificationPermission {
            intercomAPI.openHelpCenter()
        }
    }

    private fun openPlayStore(context: Context) {
        dismiss()
        val pkg = context.packageName
        val marketIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$pkg")
        }
        // Falls back to the web store page when no installed app handles the market scheme, as on
        // devices without the store app.
        if (context.packageManager.resolveActivity(marketIntent, 0) != null) {
            context.startActivity(marketIntent)
        } else {
            val webIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
            }
            context.startActivity(webIntent)
        }
    }
}
