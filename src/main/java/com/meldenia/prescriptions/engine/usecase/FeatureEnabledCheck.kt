/*
 * Contract for a synchronous check of whether a feature is turned on.
 */
package com.meldenia.prescriptions.engine.usecase

interface FeatureEnabledCheck {
    fun execute(): Boolean
}
