/*
 * Holds a session id and a version string for Gson mapping; both are private and expose no getter,
 * so their values surface in toString output and take part in equals and hashCode.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class Session (

    @SerializedName("id")
        private var id: String,

    @SerializedName("version")
        private var version: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
   

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false
        
        // Kotlin private members are visible across instances of the same class, so other.id can
        // be read here.
        if (this.id != other.id) {
            return false
        }
        if (this.version != other.version) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.version.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("Session(")
        sb.append("id=").append(this.id).append(", ")
        sb.append("version=").append(this.version)
        sb.append(")")
        return sb.toString()
    }
}
