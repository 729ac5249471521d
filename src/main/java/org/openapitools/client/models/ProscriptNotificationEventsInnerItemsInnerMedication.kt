/*
 * Names a medication by a required name and a required identifier list, both bound by Gson to
 * same-named JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerItemsInnerMedication(
    @field:SerializedName(
        value =
        "identifier"
    ) val identifier: kotlin.collections.List<ProscriptNotificationEventsInnerItemsInnerMedicationIdentifierInner>,
    @field:SerializedName(value = "name") val name: kotlin.String
) : Serializable {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerItemsInnerMedication) {
            return false
        }

        val proscriptNotificationEventsInnerItemsInnerMedication = o
        // The identifier lists compare in order, so the same codes listed differently make two
        // medications unequal even when their names are equal.
        return this.identifier == proscriptNotificationEventsInnerItemsInnerMedication.identifier &&
            this.name == proscriptNotificationEventsInnerItemsInnerMedication.name
    }

    override fun hashCode(): kotlin.Int {
        // An empty identifier list hashes to 1, so a medication with no identifiers and name n
        // hashes to 31 + n.hashCode().
        var result = identifier.hashCode()
        result = (31 * result) + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerItemsInnerMedication(identifier=$identifier, name=$name)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
