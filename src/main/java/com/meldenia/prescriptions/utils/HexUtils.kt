/*
 * Turns a byte array into uppercase hex, two characters per byte, so an empty array yields an
 * empty string.
 */
package com.meldenia.prescriptions.utils

class HexUtils {

    companion object {
        private val hexDigits = "0123456789ABCDEF".toCharArray()
        fun toHexString(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 0xFF drops sign extension: byte -1 becomes 255, whose high nibble
                // 15 and low nibble 15 give "FF"; byte 10 gives "0A".
                val b = bytes[i].toInt() and 0xFF
                hexChars[i * 2] = hexDigits[b ushr 4]
                hexChars[i * 2 + 1] = hexDigits[b and 0x0F]
            }
            return String(hexChars)
        }
    }

}
