/*
 * Records one audited change: when it happened, which system, user and address caused it, and what
 * action touched which entity, with the value before and after as options. Equality and hashing
 * are written by hand over all nine fields. Two events match only if every field matches, and two
 * nulls in an optional value count as a match.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

class Event(

    @SerializedName("created_at")
    var createdAt: OffsetDateTime,

    @SerializedName("source_system")
    var sourceSystem: String,

    @SerializedName("source_user")
    var sourceUser: String,

    @SerializedName("source_ip")
    var sourceIp: String,

    @SerializedName("action")
    var action: String,

    @SerializedName("entity_type")
    var entityType: String,

    @SerializedName("entity_id")
    var entityId: String,

    @SerializedName("old_value")
    var oldValue: String? = null,

    @SerializedName("new_value")
    var newValue: String? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        // OffsetDateTime equality compares the local time and the offset. The same instant written
        // with different offsets therefore counts as a different event.
        if (createdAt != other.createdAt) return false
        if (sourceSystem != other.sourceSystem) return false
        if (sourceUser != other.sourceUser) return false
        if (sourceIp != other.sourceIp) return false
        if (action != other.action) return false
        if (entityType != other.entityType) return false
        if (entityId != other.entityId) return false
        if (oldValue != other.oldValue) return false
        if (newValue != other.newValue) return false

        return true
    }

    /**
     * Every field is mutable. Changing one after the event goes into a hash set or becomes a map
     * key changes this hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + sourceSystem.hashCode()
        result = 31 * result + sourceUser.hashCode()
        result = 31 * result + sourceIp.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + entityType.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + (oldValue?.hashCode() ?: 0)
        result = 31 * result + (newValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(createdAt=$createdAt, sourceSystem=$sourceSystem, sourceUser=$sourceUser, sourceIp=$sourceIp, action=$action, entityType=$entityType, entityId=$entityId, oldValue=$oldValue, newValue=$newValue)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
