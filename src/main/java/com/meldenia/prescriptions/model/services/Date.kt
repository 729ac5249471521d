/*
 * Holds a calendar date as separate day, month and year integers.
 */
package com.meldenia.prescriptions.model.services

import java.io.Serializable

data class Date(val day: Int, val month: Int, val year: Int): Serializable
