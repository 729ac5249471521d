/*
 * Wraps a value so that getContentIfNotHandled returns it once and null afterwards; isHandled
 * reports whether that has happened.
 */
package com.meldenia.prescriptions.utils

open class Event2<T>(private val content: T) {

    private var handled = false

    val isHandled: Boolean
        get() = handled

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
