/*
 * Function object that appends a clickable link to a builder. Both onClick and builderAction must
 * be assigned before it is invoked.
 */
package com.meldenia.prescriptions.ui.util

import android.text.SpannableStringBuilder

private class ServicesTermsLinkAction : (SpannableStringBuilder) -> Unit {

    lateinit var onClick: () -> Unit

    lateinit var builderAction: SpannableStringBuilder.() -> Unit

    override fun invoke(textAppearance: SpannableStringBuilder) {
        textAppearance.appendClickableLink(onClick, builderAction)
    }
}
