package com.meldenia.prescriptions.ui.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Filter used to validate each input character against a given [Pattern]. Any character that does not match the pattern will be
 * ignored by the Android's input control.
 */
class PatternInputFilter(private val pattern: Pattern) : InputFilter {

    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned?,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        if (source == null) {
            return null
        }

        // matches() requires the entire inserted span to fit the pattern. If a pasted chunk has
        // one bad character, the whole chunk is rejected.
        val matcher = pattern.matcher(source.subSequence(sourceStart, sourceEnd))
        return if (!matcher.matches()) {
            // Returning the replaced dest range keeps the existing text unchanged. Returning null
            // accepts the source as typed.
            dest?.subSequence(destStart, destEnd)
        } else null
    }

}
