/*
 * Holds one opening window for a day as optional open and close time strings plus an open flag.
 * Equality is written by hand, so two ranges are equal when all three fields match.
 */
package com.meldenia.prescriptions.model.pharmacy

import java.io.Serializable

class OpeningTimeRange(val openTime: String?, val closeTime: String?, val isOpen: Boolean): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is OpeningTimeRange)
            return false
        if (this.openTime != other.openTime)
            return false
        if (this.closeTime != other.closeTime)
            return false
        if (this.isOpen != other.isOpen)
            return false

        return true
    }

    /**
     * Hashes the same three fields as equals with the 31-multiplier scheme, using 0 for a null
     * time, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = this.openTime?.hashCode() ?: 0
        result = 31 * result + (this.closeTime?.hashCode() ?: 0)
        result = 31 * result + if (this.isOpen) 1 else 0

        return result
    }

    override fun toString(): String {
        return "OpeningTimeRange(openTime=${this.openTime}, closeTime=${this.closeTime}, isOpen=${this.isOpen})"
    }
}
