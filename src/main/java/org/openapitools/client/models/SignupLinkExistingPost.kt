/*
 * Wraps one required GP ODS code under the JSON key gp_ods_code, and equality, hashing and
 * toString all rest on that single value.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The property is a private var, so only this class could change it, and no member here does,
 * which keeps the hash stable while an instance sits in a hash set.
 */
class SignupLinkExistingPost (

    @SerializedName("gp_ods_code")
        private var gpOdsCode: String

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    
    

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SignupLinkExistingPost) return false
        
        if (this.gpOdsCode != other.gpOdsCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.gpOdsCode.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("SignupLinkExistingPost(")
        sb.append("gpOdsCode=").append(this.gpOdsCode)
        sb.append(")")
        return sb.toString()
    }
}
