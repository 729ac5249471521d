package org.openapitools.client.models

import java.io.Serializable

/**
 * Only text may be null. Type, start and end must be set at construction.
 */
data class Message (
    @pb.c_2("type") 
    var type: kotlin.String,
    @pb.c_2("start") 
    var start: java.time.OffsetDateTime,
    @pb.c_2("end") 
    var end: java.time.OffsetDateTime,
    @pb.c_2("text") 
    var text: kotlin.String?
) : Serializable{
    /**
     * Changing this id breaks deserialization of earlier serialized messages.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
