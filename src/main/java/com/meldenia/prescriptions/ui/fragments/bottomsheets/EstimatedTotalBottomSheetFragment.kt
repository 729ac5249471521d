/*
 * Shows a full-height bottom sheet whose one text view holds eight resource strings, built once in
 * onCreateView into a single styled span in which the fifth and seventh strings use the link text
 * appearance. show attaches the sheet under a fixed tag.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentManager
import app.binding.ScrollContentBinding2 as ScrollContentBinding
import com.meldenia.prescriptions.AppConstants
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.ui.fragments.base.FullHeightBottomSheetFragment
import com.meldenia.prescriptions.ui.util.appendParagraph
import com.meldenia.prescriptions.ui.util.textAppearance

class EstimatedTotalBottomSheetFragment : FullHeightBottomSheetFragment() {
    private var _binding: ScrollContentBinding? = null
    /**
     * Non-null access to _binding, valid only after onCreateView has assigned it; reading it
     * earlier makes the !! throw.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = AppConstants.bottomSheetTheme

    companion object

    fun show(manager: FragmentManager) {
        super.show(manager, "EstimatedTotalBottomSheet")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ScrollContentBinding.inflate(inflater, container, false)
        val ctx = requireContext()
        binding.titleText.text = buildSpannedString {
            appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew1))
            appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew2))
            appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew3))
            appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew4))
            // Only text appended inside this block gets the link style, so this one paragraph is
            // styled and the strings around it stay plain.
            textAppearance(ctx, AppConstants.linkTextAppearance) {
                appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew5))
            }
            appendParagraph(ctx.getString(StringResourceIds.estimatedTotalTextNew6))
            textAppearance(ctx, AppConstants.linkTextAppearance) {
                // The last two strings are added with appendLine, which ends each with a single
                // newline, rather than with the appendParagraph helper used above.
                appendLine(ctx.getString(StringResourceIds.estimatedTotalTextNew7))
            }
            appendLine(ctx.getString(StringResourceIds.estimatedTotalTextNew8))
        }
        return binding.root
    }
}
