/*
 * Keyboard show or hide, with layout heights after and before.
 */
package com.meldenia.prescriptions.utils.fluidresize

data class KeyboardVisibilityChanged(
    val visible: Boolean,
    val contentHeight: Int,
    val contentHeightBeforeResize: Int,
    val canScroll: Boolean
)
