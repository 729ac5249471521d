/*
 * Declares a single mutable boolean that implementations expose for reading and writing.
 */
package com.meldenia.prescriptions.engine.cache

interface BooleanFlag {
    var flag: Boolean
}
