/*
 * Groups a list of service options under an optional title for Gson mapping, with equality,
 * hashing and toString defined over both properties.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ServiceCategory (

    @SerializedName("services")
        var services: List<ServiceCategoryOptions>,

    @SerializedName("title")
    var title: String?

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceCategory) return false
        
        // List equality is order-sensitive and element by element, so it delegates to
        // ServiceCategoryOptions.equals, and the same options in a different order make two
        // categories unequal.
        if (this.services != other.services) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.services.hashCode()
        result = 31 * result + (this.title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ServiceCategory(")
        sb.append("services=").append(this.services).append(", ")
        sb.append("title=").append(this.title)
        sb.append(")")
        return sb.toString()
    }
}
