package com.meldenia.prescriptions.utils

/**
 * The tag Logger writes a caller's lines under: its class's simple name.
 */
fun Any.logTag(): String = javaClass.simpleName
