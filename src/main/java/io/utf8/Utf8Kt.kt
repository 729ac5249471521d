/*
 * Decodes up to 16 code points from a copy of at most 64 leading bytes, leaving the buffer unread,
 * and rejects non-whitespace control characters.
 */
package io.utf8

import java.io.EOFException
import okio.Buffer
import kotlin.ranges.coerceAtMost

/** Heuristic to determine if the Buffer is probably UTF8 text */
fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: EOFException) {
        false
    }
}
