package com.meldenia.prescriptions.engine.api

/**
 * Constants for HTTP Status code ranges
 */
internal object HttpStatusRanges {

    /**
     * Both bounds are inclusive: 299 is inside the range and 300 is outside.
     */
    private val successRange: IntRange = 200..299

    /** The 4xx class of status code indicates a client error */
    val clientErrorRange: IntRange = 400..499

    /** The 5xx class of status code indicates a server error */
    val serverErrorRange: IntRange = 500..599

}
