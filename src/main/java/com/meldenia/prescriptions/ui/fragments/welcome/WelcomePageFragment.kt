/*
 * Shows one welcome pager page: a title whose first line may be coloured, and a description shown
 * either as bullet text or as HTML whose links all trigger one callback. create puts the page item
 * and position into the arguments and sets that callback. onViewCreated reads the page back from
 * the arguments and fills the binding, which exists only between onCreateView and onDestroyView.
 */
package com.meldenia.prescriptions.ui.fragments.welcome

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenia.prescriptions.ui.adapters.WelcomePagerAdapter
import com.meldenia.prescriptions.utils.HtmlUtils
import app.binding.PrescriptionSummaryBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class WelcomePageFragment : Fragment() {
    companion object {
        /**
         * The callback is kept in a field, not in the arguments. A fragment rebuilt by the system
         * from its arguments therefore has no callback, and its link taps do nothing.
         */
        fun create(
            welcomePage: WelcomePagerAdapter.PageItem,
            position: Int,
            function: (() -> Unit)?,
        ): WelcomePageFragment {
            return WelcomePageFragment().apply {
                Bundle().apply {
                    putParcelable("page", welcomePage)
                    putInt("position", position)
                    arguments = this
                }

                onActionListener = function
            }
        }

        /**
         * Every link tap runs the same callback whatever the link is, and returning true marks the
         * tap as handled.
         */
        private fun onLinkClick(
            thisRef: WelcomePageFragment,
            @Suppress("unused") textView: TextView,
            @Suppress("unused") link: String,
        ): Boolean {
            thisRef.onActionListener?.invoke()

            return true
        }
    }

    private var onActionListener: (() -> Unit)? = null

    private var _binding: PrescriptionSummaryBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding: PrescriptionSummaryBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrescriptionSummaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no page argument is present, both views keep their inflated content.
        val welcomePage = arguments?.getParcelable<WelcomePagerAdapter.PageItem>("page")

        if (welcomePage != null) {
            binding.welcomePageTitle.apply {
                text =
                    with(welcomePage.subtitle) {
                        // A null subtitle turns into the string "null" here, fails the check and
                        // ends up as null text.
                        if (toString().contains("\n")) {
                            // Colour the first line of the title
                            SpannableString(this).apply {
                                // The page's order value is used directly as the colour int of the
                                // span.
                                val color = welcomePage.order

                                // The span runs from 0 up to the first newline, so for "Hi\nthere"
                                // it covers indices 0 to 2, that is "Hi", and leaves the second
                                // line uncoloured.
                                setSpan(
                                    ForegroundColorSpan(color),
                                    0,
                                    welcomePage.subtitle!!.indexOf("\n"),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                        } else {
                            this
                        }
                    }
            }

            // Descriptions with list items are shown as bullet text, others as HTML with links
            welcomePage.description?.apply {
                // Any "<li>" tag switches the whole description to bullet text, and that branch
                // sets up no link handling.
                if ((contains("<li>"))) {
                    val formattedText = HtmlUtils.htmlToBulletText(this.toString())

                    binding.welcomePageDescription.apply {
                        text = formattedText
                    }
                } else {
                    val sequence =
                        HtmlUtils.withLinkHandler(
                            this.toString(),
                        )

                    binding.welcomePageDescription.text = sequence

                    // Links become tappable only in this branch, and the listener ignores the URL
                    // and just forwards the tap to onLinkClick.
                    BetterLinkMovementMethod.linkifyHtml(binding.welcomePageDescription)
                        .setOnLinkClickListener { textView, link -> onLinkClick(this@WelcomePageFragment, textView, link) }
                }
            }
        }
    }
}
