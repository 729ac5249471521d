/*
 * Gathers the details of one service booking. Every field is nullable or has a default, so a
 * summary can be created with any subset of values.
 */
package com.meldenia.prescriptions.model.services

import java.io.Serializable

/**
 * Both flow flags default to false. The time slot uses TimeSlotDTO, while the date uses this
 * package's Date.
 */
data class ServiceSummary(
    val serviceTypeTitle: String? = null,
    val serviceName: String? = null,
    val pharmacyName: String? = null,
    val contactInfo: String? = null,
    val price: Double? = null,
    val bookingId: String? = null,
    val date: Date? = null,
    val time: TimeSlotDTO? = null,
    val serviceId: String? = null,
    val pharmacyId: String? = null,
    val isRescheduleFlow: Boolean = false,
    val bookingIdForReschedule: String? = null,
    val isInStoreFlow: Boolean = false
): Serializable
