/*
 * Orders medications by title and maps API courses onto the app's Medication model.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.utils.formatPounds
import org.openapitools.client.models.MedicationCourse
import org.openapitools.client.models.MedicationCoursePrice

fun List<Medication>.sortMedications(): List<Medication> {
    return this.sortedBy { it.title }
}

fun MedicationCourse.toMedication(): Medication {
    // Any missing required field throws NullPointerException; fullName falls back to name, and
    // multiplier is 1 for a standard charge, otherwise 2.
    return Medication(
        id = courseId!!,
        itemId = itemId!!,
        title = name!!,
        description = dosage!!,
        isContraceptive = isContraceptive!!,
        price = formatPounds(price!!.amount!!),
        fullName = fullName ?: name!!,
        medicationCoursePrice = MedicationCoursePrice(price!!.amount, price!!.isStandardCharge),
        canBeRequested = canBeRequested!!,
        multiplier = if (price!!.isStandardCharge!!) 1 else 2,
    )
}
