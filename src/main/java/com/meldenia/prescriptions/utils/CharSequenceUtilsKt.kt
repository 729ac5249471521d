/*
 * Treats null, empty and whitespace-only text alike as blank.
 */
package com.meldenia.prescriptions.utils

fun CharSequence?.isBlankText(): Boolean = isNullOrBlank()
