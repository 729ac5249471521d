/*
 * Describes one selectable service option with an id, a name, a numeric position and an optional
 * description, mapped by Gson, and compares, hashes and prints it field by field.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class ServiceCategoryOptions (

    @SerializedName("description")
    var description: String?,

    @SerializedName("id")
        var id: String,

    @SerializedName("name")
        var name: String,

    @SerializedName("position")
        var position: BigDecimal

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
    


    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceCategoryOptions) return false
        
        if (this.id != other.id) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        // BigDecimal equality counts scale, so a position of 1.0 and one of 1.00 are unequal;
        // hashCode uses BigDecimal.hashCode, which is also scale-sensitive, so the two stay
        // consistent.
        if (this.position != other.position) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.position.hashCode()
        result = 31 * result + (this.description?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints in the order id, name, position, description, which differs from the constructor's
     * order, and a null description prints as null.
     */
    override fun toString(): String {
        val sb = StringBuilder("ServiceCategoryOptions(")
        sb.append("id=").append(this.id).append(", ")
        sb.append("name=").append(this.name).append(", ")
        sb.append("position=").append(this.position).append(", ")
        sb.append("description=").append(this.description)
        sb.append(")")
        return sb.toString()
    }
}
