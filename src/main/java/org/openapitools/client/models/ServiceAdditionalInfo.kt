/*
 * Carries a required content string and an optional link text for a service, mapped to JSON keys
 * by Gson, with value equality, hashing and toString over both.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ServiceAdditionalInfo (

    @SerializedName("content")
        var content: String,

    @SerializedName("link_text")
    var linkText: String?

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceAdditionalInfo) return false
        
        if (this.content != other.content) {
            return false
        }
        if (this.linkText != other.linkText) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // content is non-null, so its hash is used directly, while a null linkText contributes 0;
        // for example, a content hash of h with no link gives 31*h.
        var result = this.content.hashCode()
        result = 31 * result + (this.linkText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ServiceAdditionalInfo(")
        sb.append("content=").append(this.content).append(", ")
        sb.append("linkText=").append(this.linkText)
        sb.append(")")
        return sb.toString()
    }
}
