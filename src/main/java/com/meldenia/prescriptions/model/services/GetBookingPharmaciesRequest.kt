/*
 * Carries a service id plus an optional address id, which defaults to null.
 */
package com.meldenia.prescriptions.model.services

import java.io.Serializable

data class GetBookingPharmaciesRequest(val serviceId: String, val addressId: Long? = null) : Serializable
