package org.openapitools.client.models

import java.io.Serializable

/**
 * Every field is non-null and mutable. Data-class equality compares id, code and displayText
 * together.
 */
data class NominationExemption (
    @pb.c_2("id") 
    var id: kotlin.Int,
    @pb.c_2("code") 
    var code: kotlin.String,
    @pb.c_2("display_text") 
    var displayText: kotlin.String
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
