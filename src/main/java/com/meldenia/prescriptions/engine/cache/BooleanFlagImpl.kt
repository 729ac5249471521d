/*
 * Holds the boolean in a plain field that starts as false until a caller sets it.
 */
package com.meldenia.prescriptions.engine.cache

class BooleanFlagImpl : BooleanFlag {
    override var flag: Boolean = false
}
