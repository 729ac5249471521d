/*
 * Pairs an optional system with an optional value, both mapped by Gson to JSON keys of the same
 * names. Equality compares both fields and hashCode combines them.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptIdentifier(
    @field:SerializedName(value = "system") val system: kotlin.String? = null,
    @field:SerializedName(value = "value") val value: kotlin.String? = null
) : Serializable {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptIdentifier) {
            return false
        }

        val identifier = o
        return this.system == identifier.system &&
            this.value == identifier.value
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so system null and value "a" give 31 * 0 + 97 = 97.
        var result = system?.hashCode() ?: 0
        result = (31 * result) + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProscriptIdentifier(system=$system, value=$value)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
