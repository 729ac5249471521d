package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.utils.formatPounds
import org.openapitools.client.models.MedicationCourse
import org.openapitools.client.models.MedicationCoursePrice

fun List<Medication>.sortMedications(): List<Medication> {
    return this.sortedBy { it.title }
}

/**
 * Every field read here must be non-null or a NullPointerException is thrown. Standard-charge
 * prices map to category 1 and all others to 2.
 */
fun MedicationCourse.toMedication(): Medication {
    return Medication(
        courseId = courseId!!,
        itemId = itemId!!,
        title = name!!,
        dosage = dosage!!,
        isContraceptive = isContraceptive!!,
        formattedPrice = price!!.amount!!.formatPounds(),
        fullName = fullName ?: name!!,
        price = MedicationCoursePrice(price!!.amount, price!!.isStandardCharge),
        canBeRequested = canBeRequested!!,
        category = if (price!!.isStandardCharge!!) 1 else 2,
    )
}
